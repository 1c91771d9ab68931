/*
 * Hosts two tabs in a pager, UnSolveFragment first and SolveFragment second, and closes the screen
 * when the back view is tapped. The back view is looked up by hand in setupView instead of being
 * bound, so the binding class fills only the pager and tab fields.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.TabFragmentAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.fragment.SolveFragment;
import com.telvenia.manage.fragment.UnSolveFragment;

import java.util.ArrayList;

public class shuQiuActivity extends BaseNewActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private LinearLayout back;

    public shuQiuActivity() {

    }

    @Override
    protected void setupView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        initScrollviewList();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shu_qiu_activity;
    }

    /**
     * 初始化滑动列表
     */
    private void initScrollviewList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new UnSolveFragment());
        fragmentList.add(new SolveFragment());

        // Titles are matched to fragmentList by index, so "未解決" labels UnSolveFragment and "已解決"
        // labels SolveFragment; reordering one list without the other mislabels the tabs.
        String[] titleArray = {"未解決", "已解決"};
        TabFragmentAdapter adapter = new TabFragmentAdapter(fragmentList, titleArray, getSupportFragmentManager(), this);
        viewpager.setAdapter(adapter);
        // Opens on the unresolved tab.
        viewpager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewpager);
    }
}
