/*
 * Binds MyTaskFragment's list, tab group and refresh layout from the root view in the constructor,
 * and each lookup fails if its id is missing or its type does not match. unbind clears those three
 * fields and throws if it is called a second time.
 */
package com.telvenia.manage.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class MyTaskFragment_ViewBinding implements Unbinder {
    private MyTaskFragment target;

    public MyTaskFragment_ViewBinding(MyTaskFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.rg_tab_bar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rg_tab_bar'", RadioGroup.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the check above fail on any later call.
        this.target = null;

        target.list = null;
        target.rg_tab_bar = null;
        target.swipeLayout = null;
    }
}
