/*
 * Binds InterriityRuleH5Activity by filling its back and send fields and attaching debounced
 * listeners that call onViewclick. Listeners go on send and on the view with id R.id.back. The
 * R.id.back view is looked up only for its listener and is not stored on the activity. unbind
 * reverses all of this and may run only once.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class InterriityRuleH5Activity_ViewBinding implements Unbinder {
  private InterriityRuleH5Activity target;

  private View view2131231329;

  private View view2131230814;

  public InterriityRuleH5Activity_ViewBinding(InterriityRuleH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterriityRuleH5Activity_ViewBinding(final InterriityRuleH5Activity target, View source) {
    this.target = target;

    View view;
    // back is taken from tv_titlebar_left and gets no listener here.
    target.back = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_left, "field 'back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewclick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // This lookup only attaches a listener; view2131230814 is its sole reference, kept so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewclick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterriityRuleH5Activity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.send = null;

    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
