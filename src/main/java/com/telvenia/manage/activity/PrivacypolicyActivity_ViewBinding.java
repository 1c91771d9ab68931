/*
 * Binds PrivacypolicyActivity's back and tvxieyi fields to their views and routes clicks on back
 * to the activity's onViewclick through a debouncing listener. Unbind nulls both fields and
 * detaches that listener, in that order, after checking that it has not already run.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class PrivacypolicyActivity_ViewBinding implements Unbinder {
  private PrivacypolicyActivity target;

  private View backClickView;

  public PrivacypolicyActivity_ViewBinding(PrivacypolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacypolicyActivity_ViewBinding(final PrivacypolicyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // The clicked view is kept here so unbind can remove its listener after the target's field has
    // been nulled.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.tvxieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvxieyi'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacypolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvxieyi = null;

    // The anonymous listener holds the final target, so the view would keep the activity reachable
    // until the listener is removed.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
