/*
 * Connects ZhongCaiOnLineAct's view fields to the views in its layout and sends clicks on the back
 * and search views to onViewclick; unbind undoes both. It must be built after the activity's
 * content view is set, because every lookup is required and a missing id throws instead of leaving
 * a field null.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvenia.manage.R;

public class ZhongCaiOnLineAct_ViewBinding implements Unbinder {
    private ZhongCaiOnLineAct target;

    /**
     * Kept so unbind can detach the click listeners attached here after it has nulled the target's
     * fields.
     */
    private View viewSearch;
    private View viewBack;

    /**
     * Looks views up in the window's decor view, which contains the activity's whole content.
     */
    public ZhongCaiOnLineAct_ViewBinding(ZhongCaiOnLineAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhongCaiOnLineAct_ViewBinding(final ZhongCaiOnLineAct target, View source) {
        this.target = target;
        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.search_tv_search = Utils.findRequiredViewAsType(source, R.id.search_tv_search, "field 'search_tv_search'", EditText.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        view=Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewclick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        viewSearch = view;
        // The debouncing listener ignores clicks that arrive before the main thread's next
        // message, so a burst of taps on search calls onViewclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewclick(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view=Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewclick(clickedView);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZhongCaiOnLineAct target=this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.viewpager=null;
        target.tabLayout=null;
        target.search_tv_search=null;
        target.search=null;
        target.title=null;
        target.back=null;
        target.list=null;
        viewSearch.setOnClickListener(null);
        viewSearch=null;
        viewBack.setOnClickListener(null);
        viewBack=null;
    }
}
