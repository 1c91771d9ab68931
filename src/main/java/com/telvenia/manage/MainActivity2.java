/*
 * Builds the four tab fragments once in setupView and registers this activity as the click
 * listener for every tab view. A tab change shows up both as the visible fragment and as the
 * selected state of the matching tab view. setFragmentPage changes what is shown but leaves
 * mCurTabIndex alone, so the caller must record the new index afterwards, as setFragmentPageForOut
 * does.
 */
package com.telvenia.manage;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.fragment.FourFragment;
import com.telvenia.manage.fragment.HomeFragment;
import com.telvenia.manage.fragment.ThreeFragment;
import com.telvenia.manage.fragment.TowFragment;
import com.telvenia.manage.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts four tab fragments and switches between them by hiding the current one and showing the
 * chosen one, adding it to ly_content the first time. mCurTabIndex is the index of the tab that
 * is currently shown.
 */
public class MainActivity2 extends BaseNewActivity {
    private  HomeFragment mainNewFragment;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private View[] mTabs;
    private int mCurTabIndex = 0;
    @Override
    protected void setupView() {
        StatusBarUtils.changeToTrans(this);
        // Tab views and mFragmentList share the indexes 0 to 3, so the order of these ids must
        // match the order in which the fragments are added below.
        mTabs = new View[]{findViewById(R.id.rb_channel), findViewById(R.id.rb_message), findViewById(R.id.rb_better), findViewById(R.id.rb_setting)};
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setOnClickListener(this);
        }
        mainNewFragment = new HomeFragment();
        mFragmentList.add(mainNewFragment);
        mFragmentList.add(new TowFragment());
        mFragmentList.add(new ThreeFragment());
        mFragmentList.add(new FourFragment());
        // mCurTabIndex is still 0 here, so the first call hides the home fragment and then adds
        // and shows it in the same transaction.
        setFragmentPage(mCurTabIndex);
    }

    /**
     * Runs no transaction when the requested tab is already current, and records the new index
     * only after the switch.
     */
    public void setFragmentPageForOut(int index) {
        if (mCurTabIndex != index) {

            setFragmentPage(index);
            mCurTabIndex = index;
        }
    }

    public void setFragmentPage(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Hides the fragment at mCurTabIndex, so that index must still name the previous tab when
        // this runs.
        ft.hide(mFragmentList.get(mCurTabIndex));
        if (!mFragmentList.get(index).isAdded()) ft.add(R.id.ly_content, mFragmentList.get(index));
        ft.show(mFragmentList.get(index)).commitAllowingStateLoss();

        if (mCurTabIndex >= 0) {
            mTabs[mCurTabIndex].setSelected(false);
        }
        mTabs[index].setSelected(true);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main2;
    }
}
