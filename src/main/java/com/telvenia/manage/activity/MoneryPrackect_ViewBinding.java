/*
 * Fills the four view fields of a MoneryPrackect from its layout and clears them again on unbind.
 * Each lookup throws if the id is missing or the view has another type, and unbind throws if it is
 * called a second time.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class MoneryPrackect_ViewBinding implements Unbinder {
  private MoneryPrackect target;

  public MoneryPrackect_ViewBinding(MoneryPrackect target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MoneryPrackect_ViewBinding(MoneryPrackect target, View source) {
    this.target = target;

    target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoneryPrackect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used up before the fields are nulled.
    this.target = null;

    target.monery = null;
    target.back = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
