/*
 * Binds RuleActivity's back, send and telephone fields to their views. Clicks on back and send
 * both go to the activity's single onViewclick method through debouncing listeners, so that method
 * must tell the two apart by the view it receives. Unbind nulls the fields, then detaches both
 * listeners.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  private View backClickView;

  private View sendClickView;

  public RuleActivity_ViewBinding(RuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleActivity_ViewBinding(final RuleActivity target, View source) {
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
    // The same local variable is reused for the second clickable view, whose own reference is kept
    // in sendClickView.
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
    RuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, so each listener is detached only once.
    this.target = null;

    target.back = null;
    target.send = null;
    target.telephone = null;

    // Both listeners capture the target activity, so each is removed from its view before the view
    // references are dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
