/*
 * Binds MyMoneryActiviy to its layout. One view is stored in the activity's field, and three
 * views, including that one, send clicks to onViewclick. Each clickable view is also kept here so
 * that unbind, which may run only once, can detach its listener after clearing the field.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class MyMoneryActiviy_ViewBinding implements Unbinder {
  private MyMoneryActiviy target;

  private View view7f0802f2;

  private View view7f080178;

  private View view7f08017a;

  public MyMoneryActiviy_ViewBinding(MyMoneryActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneryActiviy_ViewBinding(final MyMoneryActiviy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvtitlebarleft' and method 'onViewclick'");
    target.tvtitlebarleft = Utils.castView(view, R.id.tv_titlebar_left, "field 'tvtitlebarleft'", LinearLayout.class);
    view7f0802f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclick(clicked);
      }
    });
    // ll_shouyi has no matching field, so it is looked up only to attach the listener; the
    // description names only the method, for use in the error message.
    view = Utils.findRequiredView(source, R.id.ll_shouyi, "method 'onViewclick'");
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclick(clicked);
      }
    });
    // Same as the entry above: a listener only, with no field to fill.
    view = Utils.findRequiredView(source, R.id.ll_yinhangka, "method 'onViewclick'");
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyMoneryActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitlebarleft = null;

    // Each listener captures the final target, so removing it drops that listener's reference to
    // the activity.
    view7f0802f2.setOnClickListener(null);
    view7f0802f2 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
  }
}
