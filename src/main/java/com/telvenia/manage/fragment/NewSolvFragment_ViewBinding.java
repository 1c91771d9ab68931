/*
 * Looks up the RecyclerView and SwipeRefreshLayout by id in the given root view and stores them in
 * NewSolvFragment's fields; findRequiredViewAsType fails if either is missing or of another type.
 * unbind nulls those fields and the target.
 */
package com.telvenia.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class NewSolvFragment_ViewBinding implements Unbinder {
  private NewSolvFragment target;

  public NewSolvFragment_ViewBinding(NewSolvFragment target, View source) {
    this.target = target;

    target.list_solv = Utils.findRequiredViewAsType(source, R.id.list_solv, "field 'list_solv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewSolvFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_solv = null;
    target.swipeLayout = null;
  }
}
