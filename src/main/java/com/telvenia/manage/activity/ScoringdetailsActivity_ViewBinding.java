/*
 * Connects ScoringdetailsActivity's annotated fields to their views by ID and sends clicks on the
 * R.id.back view to onViewclick. The one-argument constructor searches the activity's whole
 * window. unbind clears the fields and the listener and may run only once.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class ScoringdetailsActivity_ViewBinding implements Unbinder {
    private ScoringdetailsActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view7f08005e;

    public ScoringdetailsActivity_ViewBinding(ScoringdetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoringdetailsActivity_ViewBinding(final ScoringdetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the ID is missing or the view has another type.
        target.back = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_left, "field 'back'", LinearLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.datall = Utils.findRequiredViewAsType(source, R.id.datall, "field 'datall'", LinearLayout.class);
        target.nodatall = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodatall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewclick'");
        view7f08005e = view;
        // DebouncingOnClickListener ignores a tap that comes right after another, so a fast double
        // tap calls onViewclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ScoringdetailsActivity target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.myRecyclerView = null;
        target.datall = null;
        target.nodatall = null;

        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
    }
}
