/*
 * Connects EditCardMsg's annotated fields and click handler to the inflated layout, in the manner
 * of a Butter Knife binder. The constructor finds each view by id, casts it and stores it in the
 * activity's field. For the four clickable ids, it also attaches a debouncing listener that
 * forwards the view to onViewclick. unbind reverses this: it nulls the fields, detaches those
 * listeners, and throws if it is called a second time.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class EditCardMsg_ViewBinding implements Unbinder {
  private EditCardMsg target;

  /**
   * These four views are kept only so that unbind can remove the listeners set on them.
   */
  private View backView;
  private View sureView;
  private View delView;
  private View bankChooseView;

  public EditCardMsg_ViewBinding(EditCardMsg target) {
    // With no source view given, the activity window's decor view is searched, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public EditCardMsg_ViewBinding(final EditCardMsg target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // missing. castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on sure or del
    // starts one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // These views get no listener and only need lookup and casting, so the combined helper is
    // used.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_tel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'ed_tel'", EditText.class);
    target.ed_card = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'ed_card'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewclick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", Button.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_choose, "field 'bank_choose' and method 'onViewclick'");
    target.bank_choose = Utils.castView(view, R.id.bank_choose, "field 'bank_choose'", RelativeLayout.class);
    bankChooseView = view;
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
    // target is read into a local and the field is cleared first, so a second call to unbind sees
    // null and throws.
    EditCardMsg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.sure = null;
    target.ed_name = null;
    target.ed_tel = null;
    target.ed_card = null;
    target.ed_address = null;
    target.del = null;
    target.bank_choose = null;
    target.telephone = null;

    // Listeners are removed as well as the fields being nulled, so the views no longer hold a
    // reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    delView.setOnClickListener(null);
    delView = null;
    bankChooseView.setOnClickListener(null);
    bankChooseView = null;
  }
}
