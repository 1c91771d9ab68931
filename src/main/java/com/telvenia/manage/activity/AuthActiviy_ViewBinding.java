/*
 * The lookup happens once in the constructor. The two tappable views are also held here so that
 * unbind, which may run only once, can detach their listeners after nulling every activity field.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

/**
 * Binds AuthActiviy's five fields; back and sure go to onViewclick.
 */
public class AuthActiviy_ViewBinding implements Unbinder {
  private AuthActiviy target;

  private View backClickView;

  private View sureClickView;

  public AuthActiviy_ViewBinding(AuthActiviy target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AuthActiviy_ViewBinding(final AuthActiviy target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is missing, with the description string in the message; castView
    // then checks the declared type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled on the main
    // thread after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_idcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'ed_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActiviy target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.status = null;
    target.ed_name = null;
    target.ed_idcard = null;
    target.sure = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
