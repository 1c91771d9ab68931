/*
 * Binds the views of a HuZhuActivity layout to the activity's fields and wires its click handlers,
 * then undoes both in unbind. The constructor looks up each id under source through ButterKnife's
 * Utils and casts it to the widget type the field expects. Five of those views (back, cou_k, pic2,
 * pic1, phone) also get a debounced click listener that forwards to target.onViewclick. Each of
 * those five views is kept in a private field so unbind can detach its listener. unbind clears
 * every field and listener and can run only once.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class HuZhuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; nulling it in unbind is what marks the binding as
   * cleared.
   */
  private HuZhuActivity target;

  /**
   * Keeps the back view so unbind can remove its listener without another lookup; the four view
   * fields below do the same for cou_k, pic2, pic1 and phone.
   */
  private View view2131230814;

  private View view2131230889;

  private View view2131231212;

  private View view2131231211;

  private View view2131231206;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * findRequiredView throws when an id is not found under source.
   */
  public HuZhuActivity_ViewBinding(HuZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuZhuActivity_ViewBinding(final HuZhuActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the message thrown when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230814 = view;
    // A debounced listener filters rapid repeated taps before forwarding the view to onViewclick,
    // which tells the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cou_k, "field 'cou_k' and method 'onViewclick'");
    target.cou_k = Utils.castView(view, R.id.cou_k, "field 'cou_k'", TextView.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2' and method 'onViewclick'");
    target.pic2 = Utils.castView(view, R.id.pic2, "field 'pic2'", TextView.class);
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1' and method 'onViewclick'");
    target.pic1 = Utils.castView(view, R.id.pic1, "field 'pic1'", TextView.class);
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // These views are bound as fields only, with no listener, so unbind just nulls them.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", GridView.class);
    target.gvImage2 = Utils.findRequiredViewAsType(source, R.id.gvImage2, "field 'gvImage2'", GridView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", EditText.class);
    target.sick = Utils.findRequiredViewAsType(source, R.id.sick, "field 'sick'", EditText.class);
    target.you_name = Utils.findRequiredViewAsType(source, R.id.you_name, "field 'you_name'", EditText.class);
    target.you_phone = Utils.findRequiredViewAsType(source, R.id.you_phone, "field 'you_phone'", EditText.class);
    target.you_guax = Utils.findRequiredViewAsType(source, R.id.you_guax, "field 'you_guax'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.you_content = Utils.findRequiredViewAsType(source, R.id.you_content, "field 'you_content'", EditText.class);
    target.prograss = Utils.findRequiredViewAsType(source, R.id.prograss, "field 'prograss'", ProgressBar.class);
    target.pro_lay = Utils.findRequiredViewAsType(source, R.id.pro_lay, "field 'pro_lay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewclick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
  }

  @Override
  public void unbind() {
    HuZhuActivity target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.cou_k = null;
    target.pic2 = null;
    target.pic1 = null;
    target.gvImage = null;
    target.gvImage2 = null;
    target.name = null;
    target.id_card = null;
    target.sick = null;
    target.you_name = null;
    target.you_phone = null;
    target.you_guax = null;
    target.money = null;
    target.you_content = null;
    target.prograss = null;
    target.pro_lay = null;
    target.phone = null;
    target.telephone = null;

    // Removing each anonymous listener drops its captured reference to the activity, so the views
    // no longer hold onto it.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
  }
}
