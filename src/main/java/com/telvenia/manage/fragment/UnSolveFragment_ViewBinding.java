/*
 * Butter Knife binding for UnSolveFragment: the constructor looks up list_solv and swipeLayout in
 * the source view, throwing if either is missing or of the wrong type, and unbind clears both
 * fields.
 */
package com.telvenia.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class UnSolveFragment_ViewBinding implements Unbinder {
  private UnSolveFragment target;

  public UnSolveFragment_ViewBinding(UnSolveFragment target, View source) {
    this.target = target;

    target.list_solv = Utils.findRequiredViewAsType(source, R.id.list_solv, "field 'list_solv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnSolveFragment target = this.target;
    // Unbinding twice throws since the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_solv = null;
    target.swipeLayout = null;
  }
}
