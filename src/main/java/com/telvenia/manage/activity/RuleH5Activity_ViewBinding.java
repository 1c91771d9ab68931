/*
 * Binds RuleH5Activity's back, send and telephone fields to their views. Clicks on back and send
 * both reach the activity's one onViewclick method through debouncing listeners, which pass the
 * clicked view along. Unbind nulls all three fields and then detaches both listeners, after
 * checking that it has not already run.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class RuleH5Activity_ViewBinding implements Unbinder {
  private RuleH5Activity target;

  private View backClickView;

  private View sendClickView;

  public RuleH5Activity_ViewBinding(RuleH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleH5Activity_ViewBinding(final RuleH5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // The local view variable is reused here; sendClickView keeps this second view so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewclick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleH5Activity target = this.target;
    // A repeated unbind throws here before touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.send = null;
    target.telephone = null;

    // Removing each listener drops its hold on the captured activity before the view references
    // are cleared.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
