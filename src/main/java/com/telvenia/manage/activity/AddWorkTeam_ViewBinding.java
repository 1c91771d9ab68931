/*
 * Finds AddWorkTeam's nine views in a view tree and assigns them to its fields. The five tappable
 * ones (back, lay_kind, kind_lin, layEare, sure) also get a debouncing listener that forwards to
 * onViewclick, which switches on the view id. Each tappable view is also kept in a field of its
 * own so unbind can remove its listener. unbind drops every reference and may be called only once.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class AddWorkTeam_ViewBinding implements Unbinder {
  private AddWorkTeam target;

  /**
   * Holds the back view so unbind can detach its listener; each of the four fields below does the
   * same for one other tappable view.
   */
  private View view2131230814;

  private View view2131231065;

  private View view2131231044;

  private View view2131231063;

  private View view2131231386;

  public AddWorkTeam_ViewBinding(AddWorkTeam target) {
    // Searching the decor view means the content view must be set first; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkTeam_ViewBinding(final AddWorkTeam target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230814 = view;
    // ButterKnife's debouncing listener ignores a tap that comes before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap runs onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.layEare, "field 'layEare' and method 'onViewclick'");
    target.layEare = Utils.castView(view, R.id.layEare, "field 'layEare'", RelativeLayout.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewclick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkTeam target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.kind = null;
    target.lay_kind = null;
    target.kind_lin = null;
    target.kind_list = null;
    target.layEare = null;
    target.address = null;
    target.content = null;
    target.sure = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
  }
}
