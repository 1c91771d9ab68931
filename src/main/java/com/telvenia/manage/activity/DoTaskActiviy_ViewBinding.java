/*
 * Finds the back view in the given view tree, stores it on the activity's field, and clears that
 * field once on unbind.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

/**
 * Binds only back and sets no listener. DoTaskActiviy attaches its own click handler in
 * setupView.
 */
public class DoTaskActiviy_ViewBinding implements Unbinder {
  private DoTaskActiviy target;

  public DoTaskActiviy_ViewBinding(DoTaskActiviy target) {
    // Searches the whole window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DoTaskActiviy_ViewBinding(DoTaskActiviy target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoTaskActiviy target = this.target;
    // target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
