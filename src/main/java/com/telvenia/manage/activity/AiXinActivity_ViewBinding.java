/*
 * Looks up ten views of AiXinActivity in a view tree and assigns them to its fields. Eight of them
 * also get a debouncing click listener that forwards to the single onViewclick method, and each of
 * those eight is kept in its own field. unbind nulls the ten activity fields, removes the eight
 * listeners and releases the kept views. It throws on a second call.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

/**
 * Binds the mutual-help intro's views and sends taps on its links, buttons and hotline to onViewclick.
 */
public class AiXinActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null afterwards marks the binding as
   * released.
   */
  private AiXinActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View backClickView;

  private View rightClickView;

  private View textloveagreementClickView;

  private View phoneClickView;

  private View couKClickView;

  private View textuseragreementClickView;

  private View privacyagreemenClickView;

  private View layPhoneClickView;

  public AiXinActivity_ViewBinding(AiXinActivity target) {
    // Uses the window's decor view as the search root, so the layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AiXinActivity_ViewBinding(final AiXinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the tree, putting the description string
    // in the message; castView then checks that the view is the declared class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a tap that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap calls onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewclick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textloveagreement, "field 'textloveagreement' and method 'onViewclick'");
    target.textloveagreement = Utils.castView(view, R.id.textloveagreement, "field 'textloveagreement'", TextView.class);
    textloveagreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // telephone is bound with no listener; among the hotline views only phone and lay_phone carry
    // clicks.
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewclick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // choose gets no click listener from this binding.
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cou_k, "field 'cou_k' and method 'onViewclick'");
    target.cou_k = Utils.castView(view, R.id.cou_k, "field 'cou_k'", TextView.class);
    couKClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textuseragreement, "field 'textuseragreement' and method 'onViewclick'");
    target.textuseragreement = Utils.castView(view, R.id.textuseragreement, "field 'textuseragreement'", TextView.class);
    textuseragreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyagreemen, "field 'privacyagreemen' and method 'onViewclick'");
    target.privacyagreemen = Utils.castView(view, R.id.privacyagreemen, "field 'privacyagreemen'", LinearLayout.class);
    privacyagreemenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'lay_phone' and method 'onViewclick'");
    target.lay_phone = Utils.castView(view, R.id.lay_phone, "field 'lay_phone'", LinearLayout.class);
    layPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiXinActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all ten fields means any use of these views in the activity after this point meets
    // null.
    target.back = null;
    target.right = null;
    target.textloveagreement = null;
    target.telephone = null;
    target.phone = null;
    target.choose = null;
    target.cou_k = null;
    target.textuseragreement = null;
    target.privacyagreemen = null;
    target.lay_phone = null;

    // Removing each listener cuts the link from the view to the anonymous class, which holds the
    // final target reference.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    textloveagreementClickView.setOnClickListener(null);
    textloveagreementClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    couKClickView.setOnClickListener(null);
    couKClickView = null;
    textuseragreementClickView.setOnClickListener(null);
    textuseragreementClickView = null;
    privacyagreemenClickView.setOnClickListener(null);
    privacyagreemenClickView = null;
    layPhoneClickView.setOnClickListener(null);
    layPhoneClickView = null;
  }
}
