/*
 * Binds PersonMsgActivity's annotated fields to views found under a root view and routes taps on
 * twelve of them to onViewclick. The one-argument constructor uses the activity window's decor
 * view as that root. Each clickable view gets a DebouncingOnClickListener and is kept in its own
 * field so unbind can detach the listener later. unbind nulls the activity's view fields and may
 * run only once.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;
import com.telvenia.manage.tool.CircleImageView;

/**
 * The target stays set until unbind; a null target is how a repeated unbind is detected.
 */
public class PersonMsgActivity_ViewBinding implements Unbinder {
  private PersonMsgActivity target;

  /**
   * One field per clickable view, assigned in the constructor and cleared in unbind after its
   * listener is removed.
   */
  private View view7f090176;

  private View view7f090268;

  private View view7f0902ca;

  private View view7f090352;

  private View view7f09036f;

  private View view7f0902a1;

  private View view7f0900f5;

  private View view7f09011c;

  private View view7f080106;

  private View view7f0903ce;

  private View view7f090399;

  private View view7f090118;

  /**
   * Binding against the decor view means every id must exist somewhere in the activity's whole
   * window.
   */
  public PersonMsgActivity_ViewBinding(PersonMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when an id is absent from source, using the field and method named in
   * the description string; castView then checks the view against the expected class.
   */
  public PersonMsgActivity_ViewBinding(final PersonMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f090176 = view;
    // The debouncing listener ignores a repeat click until the main thread resets it, so a quick
    // double tap reaches onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewclick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType and get no stored field, because
    // unbind has no listener to remove from them.
    target.likeName = Utils.findRequiredViewAsType(source, R.id.likeName, "field 'likeName'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewclick'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.duty = Utils.findRequiredViewAsType(source, R.id.duty, "field 'duty'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewclick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out, "field 'out' and method 'onViewclick'");
    target.out = Utils.castView(view, R.id.out, "field 'out'", TextView.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewclick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // Taps on the overlay itself also reach onViewclick, which hides it.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onViewclick'");
    target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onViewclick'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", TextView.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gril, "field 'gril' and method 'onViewclick'");
    target.gril = Utils.castView(view, R.id.gril, "field 'gril'", TextView.class);
    view7f080106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baomi, "field 'baomi' and method 'onViewclick'");
    target.baomi = Utils.castView(view, R.id.baomi, "field 'baomi'", TextView.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // wechar gets a typed lookup only; its click listener is set later by the activity in
    // getUserInfo.
    target.appvesion = Utils.findRequiredViewAsType(source, R.id.appvesion, "field 'appvesion'", TextView.class);
    target.wechar = Utils.findRequiredViewAsType(source, R.id.wechar, "field 'wechar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_privacypolicy, "field 'privacypolicy' and method 'onViewclick'");
    target.privacypolicy = Utils.castView(view, R.id.person_privacypolicy, "field 'privacypolicy'", RelativeLayout.class);
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_cancelaccount, "field 'cancelaccount' and method 'onViewclick'");
    target.cancelaccount = Utils.castView(view, R.id.person_cancelaccount, "field 'cancelaccount'", RelativeLayout.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call throws IllegalStateException
   * before touching any view.
   */
  @Override
  public void unbind() {
    PersonMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer points at views from this binding.
    target.back = null;
    target.head = null;
    target.likeName = null;
    target.realName = null;
    target.sex = null;
    target.duty = null;
    target.no = null;
    target.phone = null;
    target.out = null;
    target.save = null;
    target.rl_close = null;
    target.man = null;
    target.gril = null;
    target.baomi = null;
    target.appvesion = null;
    target.wechar = null;
    target.privacypolicy = null;
    target.cancelaccount = null;

    // Listeners are removed through the stored views because the activity's own fields were nulled
    // above; this drops each listener's reference to the activity.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f080106.setOnClickListener(null);
    view7f080106 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
