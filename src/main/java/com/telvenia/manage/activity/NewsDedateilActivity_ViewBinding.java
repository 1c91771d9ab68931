/*
 * Looks up NewsDedateilActivity's five views and assigns them to its fields, each cast to its
 * widget type. No click listeners are attached here, so unbind only nulls those fields.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class NewsDedateilActivity_ViewBinding implements Unbinder {
  private NewsDedateilActivity target;

  /**
   * Binds against the activity's decor view, so setContentView must already have run.
   */
  public NewsDedateilActivity_ViewBinding(NewsDedateilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDedateilActivity_ViewBinding(NewsDedateilActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or its view has the wrong type.
    target.tv_titlebar_left = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_left, "field 'tv_titlebar_left'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.detilename = Utils.findRequiredViewAsType(source, R.id.detile_name, "field 'detilename'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDedateilActivity target = this.target;
    // Rejects a second unbind, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlebar_left = null;
    target.tv_title = null;
    target.detilename = null;
    target.text_time = null;
    target.msg = null;
  }
}
