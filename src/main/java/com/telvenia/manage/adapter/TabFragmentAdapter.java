/*
 * Gives a view pager a caller-built fragment list and a titles array. The pager asks getCount for
 * the number of pages and then calls getItem and getPageTitle with the same position, so both
 * collections are read with one shared index.
 */
package com.telvenia.manage.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fixed fragments, one tab title each (titles in the same order as the fragments).
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;
    private Context mContext;

    public TabFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from the fragment list alone, so the titles array needs at least as
        // many entries as there are fragments; for example, 3 fragments with 2 titles fails at
        // position 2.
        return titles[position];
    }
}
