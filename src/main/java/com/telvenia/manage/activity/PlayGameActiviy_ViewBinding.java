/*
 * Binds PlayGameActiviy's back field to the view with ID R.id.back and clears it again on unbind.
 * The view is looked up in the activity window's decor view unless a source view is given.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class PlayGameActiviy_ViewBinding implements Unbinder {
  private PlayGameActiviy target;

  public PlayGameActiviy_ViewBinding(PlayGameActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayGameActiviy_ViewBinding(PlayGameActiviy target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayGameActiviy target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
