/*
 * Fills shuQiuActivity's viewpager and tabLayout from the layout and fails at construction if
 * either id is missing; unbind clears them. No click handlers are attached, so unbind has only the
 * two fields and the target reference to drop.
 */
package com.telvenia.manage.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvenia.manage.R;

public class shuQiuActivity_ViewBinding implements Unbinder {
    private shuQiuActivity target;

    public shuQiuActivity_ViewBinding(shuQiuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public shuQiuActivity_ViewBinding(shuQiuActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        shuQiuActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tabLayout = null;
    }
}
