/*
 * Connects MyWorkTeamActivity's views to its fields and sends clicks on back, right and add to
 * onViewclick through ButterKnife's debouncing click listener. The one-argument constructor binds
 * against the activity's decor view, so the layout must already be set. unbind clears every field
 * and detaches all three listeners; it works once, and a second call throws IllegalStateException.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class MyWorkTeamActivity_ViewBinding implements Unbinder {
  private MyWorkTeamActivity target;

  /**
   * Each of the three view fields keeps a clicked view so unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View view2131230814;

  private View view2131231279;

  private View view2131230799;

  public MyWorkTeamActivity_ViewBinding(MyWorkTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkTeamActivity_ViewBinding(final MyWorkTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id, so every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewclick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // workList and swipeLayout are only looked up and cast; they get no click listener.
    target.workList = Utils.findRequiredViewAsType(source, R.id.workList, "field 'workList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewclick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkTeamActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from dereferencing
    // the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.right = null;
    target.workList = null;
    target.add = null;
    target.swipeLayout = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
