/*
 * The constructor looks up nine views and assigns them to BankListActivity's fields. It attaches a
 * debouncing listener to the three tappable ones and keeps those three here. unbind nulls all nine
 * fields, detaches the three listeners and may run only once.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

/**
 * Binds BankListActivity's fields; back, add and sure go to onViewclick.
 */
public class BankListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then marks the binding as spent.
   */
  private BankListActivity target;

  private View backClickView;

  private View addClickView;

  private View sureClickView;

  public BankListActivity_ViewBinding(BankListActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description in the message; castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // Debouncing drops a tap that arrives before the main thread re-enables clicks after the
    // previous one, so a quick double tap calls onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewclick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.add_form = Utils.findRequiredViewAsType(source, R.id.add_form, "field 'add_form'", LinearLayout.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_tel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'ed_tel'", EditText.class);
    target.ed_card = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'ed_card'", EditText.class);
    target.bank_spinner = Utils.findRequiredViewAsType(source, R.id.bank_spinner, "field 'bank_spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // rv_list gets no listener here; its row clicks are set on the adapter in the activity.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.add = null;
    target.add_form = null;
    target.ed_name = null;
    target.ed_tel = null;
    target.ed_card = null;
    target.bank_spinner = null;
    target.sure = null;
    target.rv_list = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
