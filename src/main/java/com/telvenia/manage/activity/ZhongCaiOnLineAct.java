/*
 * Shows a screen titled by the "classType" extra, with a horizontal row of four request types, a
 * search box and a one-tab pager that hosts NewSolvFragment. The screen reaches the fragment only
 * through EventBus. Each edit of the search box posts a FirstEvent with the trimmed text, and each
 * tap on a type posts a SuQiuTypeEvent with its 1-based index. setupView must run after the views
 * are bound, since it reads title, list, viewpager and tabLayout.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.telvenia.manage.R;
import com.telvenia.manage.adapter.TabFragmentAdapter;
import com.telvenia.manage.adapter.ZhaongCaiListAdapter;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.ZhongCaiBean;
import com.telvenia.manage.event.FirstEvent;
import com.telvenia.manage.event.SuQiuTypeEvent;
import com.telvenia.manage.fragment.NewSolvFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhongCaiOnLineAct extends BaseNewActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.search_tv_search)
    EditText search_tv_search;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Paired by index with typeImages; initListData reads both arrays with the same index, so they
     * must keep the same length.
     */
    private String[] typeNames = {"纠纷", "工作","工资","接单"};
    private int[] typeImages = {R.mipmap.jiufen_icon, R.mipmap.gongzuo_icon, R.mipmap.gongzi_icon, R.mipmap.jiedan_icon};
    /**
     * Backing list for the type row; initListData only appends to it, so it has to be cleared
     * before a rebuild.
     */
    private List<ZhongCaiBean> ListType = new ArrayList<>();
    ZhaongCaiListAdapter adapter;

    /**
     * Static, so every instance shares it and it holds the last value read from an intent; 1 picks
     * the "劳动仲裁" title and any other number picks "法律援助".
     */
    public static int cType=1;
    @Override
    protected int getLayoutID() {
        return R.layout.zhong_cai_online_act;
    }

    @Override
    protected void setupView() {

        // The extra must be a decimal integer string; a missing or non-numeric value makes
        // parseInt throw NumberFormatException.
        cType = Integer.parseInt(getIntent().getStringExtra("classType"));
        if(cType==1){
            title.setText("劳动仲裁");
        }else{
            title.setText("法律援助");
        }


        initListData();
        initScrollviewList();


        search_tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including clearing the box, in which case the event
                // carries an empty string.
                EventBus.getDefault().post(new FirstEvent(s.toString().trim()));

            }
        });
    }

    /**
     * 初始化滑动列表
     */
    private void initScrollviewList() {

        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new NewSolvFragment());

        // Titles are matched to fragmentList by index, so this single title labels the single
        // NewSolvFragment tab.
        String[] titleArray = {"最新诉求"};
        TabFragmentAdapter adapter = new TabFragmentAdapter(fragmentList, titleArray, getSupportFragmentManager(), this);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * 初始化诉求类型列表
     */
    private void initListData() {
        for (int i = 0; i < typeNames.length; i++) {
            ZhongCaiBean bean = new ZhongCaiBean();
            bean.setName(typeNames[i]);
            bean.setImg(typeImages[i]);
            ListType.add(bean);
        }
        adapter = new ZhaongCaiListAdapter(R.layout.zhongcai_line_list_item, ListType);
        adapter.openLoadMore(1, false);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(546);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSelection(position);
                // The event carries the position plus one, so tapping "纠纷" at position 0 posts "1"
                // and tapping "接单" at position 3 posts "4".
                EventBus.getDefault().post(new SuQiuTypeEvent(String.valueOf(position+1)));
                // Rebinds the same list so the adapter redraws its rows with the new selection.
                adapter.setNewData(ListType);
            }
        });
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back://返回

                finish();
                break;
            case R.id.search:// opens the new-submission form
                Intent intent=new Intent();
                intent.setClass(this, SolvDescruotiveActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without this clear, initListData would append the four types again and the row would
        // show eight items after the user comes back to the screen.
        ListType.clear();
        // This also replaces the adapter and its click listener with new ones.
        initListData();
    }
}
