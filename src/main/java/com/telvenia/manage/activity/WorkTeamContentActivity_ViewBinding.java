/*
 * Binds WorkTeamContentActivity's annotated fields to the views in its layout and sends clicks on
 * five of them to onViewclick; unbind undoes both. Each clickable view is also kept in a field of
 * its own so that unbind can detach its listener. The listeners are Butterknife's debouncing kind,
 * which drop a second click arriving before the first has been handled.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class WorkTeamContentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks this binding as used up.
   */
  private WorkTeamContentActivity target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131230814;

  private View view2131231065;

  private View view2131231044;

  private View view2131231386;

  private View view2131231063;

  public WorkTeamContentActivity_ViewBinding(WorkTeamContentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkTeamContentActivity_ViewBinding(final WorkTeamContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method
    // from the description string.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    // castView checks the view's type and reports the named field if it does not match.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.kind = Utils.findRequiredViewAsType(source, R.id.kind, "field 'kind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_kind, "field 'lay_kind' and method 'onViewclick'");
    target.lay_kind = Utils.castView(view, R.id.lay_kind, "field 'lay_kind'", RelativeLayout.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kind_lin, "field 'kind_lin' and method 'onViewclick'");
    target.kind_lin = Utils.castView(view, R.id.kind_lin, "field 'kind_lin'", RelativeLayout.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.kind_list = Utils.findRequiredViewAsType(source, R.id.kind_list, "field 'kind_list'", ListView.class);
    target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", GridView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layEare, "field 'layEare' and method 'onViewclick'");
    target.layEare = Utils.castView(view, R.id.layEare, "field 'layEare'", RelativeLayout.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    WorkTeamContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.name = null;
    target.tel = null;
    target.address = null;
    target.kind = null;
    target.lay_kind = null;
    target.kind_lin = null;
    target.kind_list = null;
    target.member = null;
    target.sure = null;
    target.layEare = null;
    target.content = null;
    target.telephone = null;

    // Removing each listener drops its reference to the activity so that it can be collected.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
