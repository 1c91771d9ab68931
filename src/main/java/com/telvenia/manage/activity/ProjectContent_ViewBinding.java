/*
 * Binds ProjectContent's back image and its twelve text view fields to the views with matching
 * IDs, looked up in the window's decor view unless a source view is given. No click listeners are
 * set here, so the activity wires its own. Unbind nulls every field after checking that the
 * binding has not already been cleared.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class ProjectContent_ViewBinding implements Unbinder {
  private ProjectContent target;

  public ProjectContent_ViewBinding(ProjectContent target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectContent_ViewBinding(ProjectContent target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type, and the string names the
    // field in any failure message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mianji = Utils.findRequiredViewAsType(source, R.id.mianji, "field 'mianji'", TextView.class);
    target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", TextView.class);
    target.duif = Utils.findRequiredViewAsType(source, R.id.duif, "field 'duif'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.zhaomu = Utils.findRequiredViewAsType(source, R.id.zhaomu, "field 'zhaomu'", TextView.class);
    target.jinx = Utils.findRequiredViewAsType(source, R.id.jinx, "field 'jinx'", TextView.class);
    target.wanc = Utils.findRequiredViewAsType(source, R.id.wanc, "field 'wanc'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectContent target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.name = null;
    target.mianji = null;
    target.monery = null;
    target.duif = null;
    target.address = null;
    target.man = null;
    target.phone = null;
    target.content = null;
    target.count = null;
    target.zhaomu = null;
    target.jinx = null;
    target.wanc = null;
  }
}
