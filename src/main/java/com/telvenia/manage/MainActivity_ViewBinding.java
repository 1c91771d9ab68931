/*
 * Looks up MainActivity's five radio buttons in a view tree and stores them in its fields, then
 * clears those fields on unbind. No click listeners are attached here, so unbinding only drops
 * references.
 */
package com.telvenia.manage;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * With no source given, the window's decor view is searched, so the activity's content view must
   * already be set or the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbmessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbmessage'", RadioButton.class);
    target.rbchannel = Utils.findRequiredViewAsType(source, R.id.rb_channel, "field 'rbchannel'", RadioButton.class);
    target.rbbetter = Utils.findRequiredViewAsType(source, R.id.rb_better, "field 'rbbetter'", RadioButton.class);
    target.rbmy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbmy'", RadioButton.class);
    target.rbsetting = Utils.findRequiredViewAsType(source, R.id.rb_setting, "field 'rbsetting'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbmessage = null;
    target.rbchannel = null;
    target.rbbetter = null;
    target.rbmy = null;
    target.rbsetting = null;
  }
}
