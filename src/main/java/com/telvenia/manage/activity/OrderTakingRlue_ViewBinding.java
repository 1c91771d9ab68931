/*
 * Connects OrderTakingRlue's back, title and telephone views to its fields and sends clicks on
 * back and title to onViewclick through a debouncing listener. Both constructors resolve views
 * from a root view; the one-argument form uses the activity's decor view. unbind nulls the fields,
 * detaches both listeners and throws if called again.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class OrderTakingRlue_ViewBinding implements Unbinder {
  private OrderTakingRlue target;

  private View view2131230814;

  /**
   * Holds the title view so unbind can remove its listener; the back view is kept the same way.
   */
  private View view2131231441;

  public OrderTakingRlue_ViewBinding(OrderTakingRlue target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTakingRlue_ViewBinding(final OrderTakingRlue target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // title gets a click listener even though onViewclick has no branch for it.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewclick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131231441 = view;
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
    OrderTakingRlue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.telephone = null;

    // Listeners are detached through the stored views, because the target's own fields are already
    // null at this point.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}
