/*
 * Binds back, title and telephone into WorkerTeamRlue, forwards clicks on back and title to
 * onViewclick, and releases all of them in unbind. back is cast to ImageView here, so the layout's
 * back view must be one. The two clickable views are kept in fields only so that their listeners
 * can be removed later.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class WorkerTeamRlue_ViewBinding implements Unbinder {
  private WorkerTeamRlue target;

  private View view2131231441;

  private View view2131230814;

  /**
   * Uses the window's decor view as the search root, so the layout must be set first.
   */
  public WorkerTeamRlue_ViewBinding(WorkerTeamRlue target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerTeamRlue_ViewBinding(final WorkerTeamRlue target, View source) {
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

  /**
   * Single-use: a second call throws because target is already null, and each listener is removed
   * so that it no longer holds the activity.
   */
  @Override
  public void unbind() {
    WorkerTeamRlue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.telephone = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}
