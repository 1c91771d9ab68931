/*
 * Shows a paged list of tasks that the user narrows by region, job kind, status, a numeric choice,
 * a team flag and a search keyword. The filter panels and radio groups only store their choices in
 * fields; onRefresh resets paging and calls sendData, which sends those fields with the current
 * page through NetWorks.taskList. Load-more requests reuse sendData, and refreshNo, captured when
 * each request is sent, makes callbacks from before the latest refresh return without effect.
 * setupView reads the starting region from MainActivity's static fields and the starting kind and
 * team selection from KindActivity's. EventBus events, a successful re-login and the confirm
 * buttons all end in onRefresh.
 */
package com.telvenia.manage.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvenia.manage.MainActivity;
import com.telvenia.manage.Model;
import com.telvenia.manage.R;
import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.TaskInfoAct;
import com.telvenia.manage.adapter.ClassifyMainAdapter;
import com.telvenia.manage.adapter.ClassifyMoreAdapter;
import com.telvenia.manage.adapter.HomeListVAdater;
import com.telvenia.manage.adapter.ProductAdapter;
import com.telvenia.manage.base.BaseNewFragment;
import com.telvenia.manage.bean.CategoryBean;
import com.telvenia.manage.bean.HomeListBean;
import com.telvenia.manage.event.FirstEvent;
import com.telvenia.manage.event.TaskinfoEvent;
import com.telvenia.manage.network.NetWorks;
import com.telvenia.manage.weight.MyRadioGroup;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Listens to rg_tab_bar through onCheckedChanged and to the swipe gesture through onRefresh.
 */
public class TaskGroundFragment extends BaseNewFragment implements RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rg_tab_bar)
    RadioGroup rg_tab_bar;
    @BindView(R.id.classify_mainlist)
    ListView mainlist;
    @BindView(R.id.classify_morelist)
    ListView morelist;
    /**
     * One map per entry of Model.LISTVIEWTXT, holding the name under "txt"; it is null until
     * initModle builds it.
     */
    private List<Map<String, String>> mainList;
    ClassifyMainAdapter mainAdapter;
    //地区选择
    @BindView(R.id.ly_chin)
    LinearLayout ly_chin;
    //工种选择
    @BindView(R.id.ly_kind)
    LinearLayout ly_kind;
    @BindView(R.id.list_kind)
    GridView list_kind;
    //筛选
    @BindView(R.id.ly_choose)
    LinearLayout ly_choose;
    @BindView(R.id.ra_choose)
    RadioGroup ra_choose;
    @BindView(R.id.myRa)
    MyRadioGroup myRa;
    //recycleview
    @BindView(R.id.list_solv)
    RecyclerView list_solv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    HomeListVAdater adater;
    /**
     * The page size: given to the adapter for load-more and sent by sendData with each request.
     */
    private int limit = 10;
    /**
     * 1-based page to request next. onRefresh resets it to 1 and each onNext of the latest refresh
     * advances it by one.
     */
    private int currentPage = 1;
    /**
     * Counts the refreshes. An answer to a request sent before the latest refresh is dropped.
     */
    private int refreshNo = 0;
    ClassifyMoreAdapter moreAdapter;
    /**
     * Index of the province last tapped in mainlist, used to pick the city row in
     * Model.MORELISTTXT. It starts at 0, matching the first city list shown.
     */
    int pos = 0;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.sure2)
    Button sure2;
    /**
     * Sent as the choice filter: "" when ra_all is checked, otherwise "1" to "5" or "10".
     */
    private String chooseValue = "";
    /**
     * Sent as the status filter: "1" or "2" from ra_choose, "" after setupView.
     */
    private String status;
    /**
     * Region and keyword filters; an empty province or city is what "全国" and "全部" map to.
     */
    private String province = "";
    private String city = "";
    private String keyword = "";
    /**
     * The list handed to HomeListVAdater when it is built; onRefresh clears it before each
     * first-page request.
     */
    private List<HomeListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Kind ids sent with each request. It stays null until initrecy or a kind tap sets it, and it
     * holds one null element when KindActivity.id is empty.
     */
    private String[] category_id;
    @BindView(R.id.rb_team)
    CheckBox rb_team;
    @BindView(R.id.rb_kind)
    RadioButton rb_kind;
    @BindView(R.id.rb_china)
    RadioButton rb_china;
    @BindView(R.id.quan_guo)
    CheckBox quan_guo;
    @BindView(R.id.gong_zhong)
    CheckBox gong_zhong;
    @BindView(R.id.shuai_xuan)
    CheckBox shuai_xuan;

    /**
     * A TaskinfoEvent, posted while this fragment is registered (a task detail opened from it has
     * loaded), triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void data(TaskinfoEvent event) {
        onRefresh();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.task_ground_fragment;
    }

    @Override
    protected void setupView() {

        //对全局变量进行初始化
        chooseValue = "";
        status = "";
        province = "";
        city = "";
        keyword = "";
        rg_tab_bar.setOnCheckedChangeListener(this);
        // An empty MainActivity.province shows the "全国" label instead of a province name. Either way the
        // region panel starts hidden.
        if ("".equals(MainActivity.province)) {
            quan_guo.setText("全国");
            quan_guo.setTextColor(Color.parseColor("#3382fe"));
            rb_china.setChecked(false);
            ly_chin.setVisibility(View.GONE);
        } else {
            rb_china.setChecked(false);
            quan_guo.setTextColor(Color.parseColor("#3382fe"));
            quan_guo.setText(MainActivity.province);
            ly_chin.setVisibility(View.GONE);
        }

        province = MainActivity.province;
        city = MainActivity.cityStr;
        // initrecy must run before the rest because it sets takeType and category_id and sends the
        // first request. initModle must run before initListView, which builds its adapter from
        // mainList.
        initrecy();
        initModle();
        initListView();
        initGongZ();
        initSelect();
        checkClick();

        // This listener is attached after initrecy, so the setChecked(true) made there does not
        // trigger a second reload. Checking sends takeType "1" and unchecking sends "0", and both
        // reload at once.
        rb_team.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rb_china.setChecked(false);
                takeType = "1";
                onRefresh();
                hidePanels();
            } else {
                takeType = "0";
                onRefresh();
                hidePanels();

            }
        });
    }

    /**
     * The three header checkboxes act as exclusive toggles: checking one unchecks the other two,
     * and their own listeners then hide their panels.
     */
    private void checkClick() {
        quan_guo.setOnCheckedChangeListener((buttonView, b) -> {
            if (b) {
                ly_chin.setVisibility(View.VISIBLE);
                shuai_xuan.setChecked(false);
                gong_zhong.setChecked(false);
            } else {
                ly_chin.setVisibility(View.GONE);
            }
        });

        gong_zhong.setOnCheckedChangeListener((buttonView, b) -> {
            if (b) {
                ly_kind.setVisibility(View.VISIBLE);
                quan_guo.setChecked(false);
                shuai_xuan.setChecked(false);
            } else {
                ly_kind.setVisibility(View.GONE);
            }
        });
        shuai_xuan.setOnCheckedChangeListener((buttonView, b) -> {
            if (b) {
                ly_choose.setVisibility(View.VISIBLE);
                quan_guo.setChecked(false);
                gong_zhong.setChecked(false);
            } else {
                ly_choose.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sent as the task-type argument; initrecy and rb_team set it.
     */
    private String takeType = "0";

    /**
     * Takes the selection made in KindActivity, builds the list adapter with load-more, sends the
     * first request and wires the item and confirm clicks.
     */
    private void initrecy() {
        if (!TextUtils.isEmpty(KindActivity.gruopId)) {
            takeType = "1";//0:正常；1：团队工种
            rb_team.setChecked(true);
        } else {
            takeType = "0";
        }

        // Only a non-empty KindActivity.name turns the selection into a one-element kind filter;
        // the label keeps its text when the name is "施工队".
        if (!TextUtils.isEmpty(KindActivity.name)) {
            if (!"施工队".equals(KindActivity.name))
                rb_kind.setText(KindActivity.name);
            category_id = new String[1];
            if ("".equals(KindActivity.id)) {
                category_id[0] = null;
            } else {
                category_id[0] = KindActivity.id;
            }
        }

        swipeLayout.setOnRefreshListener(this);
        adater = new HomeListVAdater(R.layout.home_grid_item, dataList);
        // The page size passed here is the same limit that sendData requests.
        adater.openLoadMore(limit, true);
        // Each load-more waits 1000 ms, then requests whatever page the previous response left in
        // currentPage; a refresh in that time drops it.
        adater.setOnLoadMoreListener(() -> list_solv.postDelayed(new Runnable() {
            // Copied when the runnable is created, so a refresh during the delay makes run() skip
            // sendData.
            final int no = refreshNo;

            @Override
            public void run() {
                if (no == refreshNo) {
                    sendData();
                }
            }
        }, 1000));
        adater.isFirstOnly(false);
        adater.openLoadAnimation(546);
        list_solv.setAdapter(adater);
        list_solv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The posted call runs after onRefresh's own setRefreshing(false), so the spinner stays
        // until the first page's onNext or onError turns it off.
        swipeLayout.post(() -> swipeLayout.setRefreshing(true));
        onRefresh();
        //列表项按钮进入任务详情
        adater.setOnRecyclerViewItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.txt_check:
                    intent.setClass(getActivity(), TaskInfoAct.class);
                    intent.putExtra("id", adater.getItem(position).getId());
                    startActivity(intent);
                    break;
                case R.id.txt_get:
                    intent.setClass(getActivity(), TaskInfoAct.class);
                    intent.putExtra("id", adater.getItem(position).getId());
                    startActivity(intent);
                    break;
            }
        });
        //查看
        adater.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            // One Intent is created with this listener and reused; each click overwrites its class
            // and "id" extra.
            Intent intent = new Intent();

            @Override
            public void onItemClick(View view, int i) {
                intent.setClass(getActivity(), TaskInfoAct.class);
                intent.putExtra("id", adater.getItem(i).getId());
                startActivity(intent);
            }
        });
        // Both confirm buttons apply whatever the panels stored, reload from page 1 and close
        // every panel.
        sure.setOnClickListener(v -> {
            onRefresh();
            hidePanels();
            setUncheck();
        });
        sure2.setOnClickListener(v -> {
            onRefresh();
            hidePanels();
            setUncheck();
        });
    }

    /**
     * These groups only store values; nothing is requested until a confirm button or another
     * reload runs.
     */
    private void initSelect() {
        ra_choose.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.start:
                    status = "1";
                    break;
                case R.id.working:
                    status = "2";
                    break;
            }
        });
        // For example, checking ra_five makes chooseValue "5", and ra_all clears it to "".
        myRa.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.ra_all:
                    chooseValue = "";
                    break;
                case R.id.ra_one:
                    chooseValue = "1";
                    break;
                case R.id.ra_two:
                    chooseValue = "2";
                    break;
                case R.id.ra_three:
                    chooseValue = "3";
                    break;
                case R.id.ra_four:
                    chooseValue = "4";
                    break;
                case R.id.ra_five:
                    chooseValue = "5";
                    break;
                case R.id.ra_ten:
                    chooseValue = "10";
                    break;
            }
        });
    }

    /**
     * Only visibility changes here; the header checkboxes keep their state.
     */
    private void hidePanels() {
        ly_chin.setVisibility(View.GONE);
        ly_kind.setVisibility(View.GONE);
        ly_choose.setVisibility(View.GONE);
    }

    /**
     * Kinds from the last successful categoryList2 response, in adapter order; empty until then.
     * selectedIds keeps selected ids in tap order.
     */
    private List<CategoryBean.DataBean> kinds = new ArrayList<>();
    List<String> selectedIds = new ArrayList<>();

    /**
     * Loads the kind grid asynchronously and handles taps that change the kind selection.
     */
    private void initGongZ() {
        //工种
        NetWorks.categoryList2(new Observer<CategoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CategoryBean bean) {
                // Only code 0 fills the grid; any other code leaves it as it was.
                if (bean.getCode() == 0) {
                    gongZhongAdapter = new ProductAdapter(getActivity(), bean.getData());
                    list_kind.setAdapter(gongZhongAdapter);
                    kinds = bean.getData();
                    //首页工种选择回传
                    for (int i = 0; i < kinds.size(); i++) {
                        if (!"".equals(KindActivity.id) && kinds.get(i).getId().equals(KindActivity.id)) {
                            selectedIds.add(KindActivity.id);
                            gongZhongAdapter.toggleChoice(i);
                        }
                    }

                }
            }
        });
        // A tap toggles one id in selectedIds. When every kind is already selected, a tap can only
        // deselect. For example, with 3 kinds all selected, tapping one leaves 2, and tapping it
        // again adds it back.
        list_kind.setOnItemClickListener((parent, view, position, id) -> {

            if (selectedIds != null) {
                //包含所有item
                if (selectedIds.size() == kinds.size()) {
                    if (selectedIds.contains(kinds.get(position).getId())) {
                        gongZhongAdapter.toggleChoice(position);
                        selectedIds.remove(kinds.get(position).getId());
                    }
                } else if (selectedIds.size() < kinds.size()) {
                    gongZhongAdapter.toggleChoice(position);
                    if (!selectedIds.contains(kinds.get(position).getId())) {
                        selectedIds.add(kinds.get(position).getId());
                    } else {
                        selectedIds.remove(kinds.get(position).getId());
                    }

                } else {
                    gongZhongAdapter.toggleChoice(position);
                    selectedIds.add(kinds.get(position).getId());
                }
                // Rebuilt after each tap in selectedIds order, e.g. ["a", "c"] becomes {"a", "c"}.
                // The new filter is sent by the next request, not by this tap.
                category_id = new String[selectedIds.size()];
                for (int i = 0; i < selectedIds.size(); i++) {
                    category_id[i] = selectedIds.get(i);
                }
            }
        });
    }

    /**
     * Null until categoryList2 returns code 0.
     */
    ProductAdapter gongZhongAdapter;

    /**
     * Builds the two-column region picker: provinces on the left and the cities of the tapped
     * province on the right.
     */
    private void initListView() {
        mainAdapter = new ClassifyMainAdapter(getActivity(), mainList);
        mainAdapter.setSelectItem(0);
        mainlist.setAdapter(mainAdapter);
        // Tapping a province swaps the city list, sets province and clears the old province's city
        // without requesting. The request is sent once a city is tapped. "全国" maps to an empty
        // province.
        mainlist.setOnItemClickListener((parent, view, pos, id) -> {
            initAdapter(Model.MORELISTTXT[pos]);
            this.pos = pos;
            mainAdapter.setSelectItem(pos);
            mainAdapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), Model.LISTVIEWTXT[TaskGroundFragment.this.pos], Toast.LENGTH_SHORT).show();
            province = Model.LISTVIEWTXT[TaskGroundFragment.this.pos];
            city = "";
            if ("全国".equals(province)) {
                province = "";
            }
        });
        mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//将ListView转为单选模式
        // Starts with the first province's cities, matching pos 0 and setSelectItem(0).
        initAdapter(Model.MORELISTTXT[0]);
        // A city tap completes the region choice. "全国" clears both province and city, "全部" keeps
        // the province with no city and shows it as the label, and any other entry shows the city.
        // It then unchecks the headers and reloads.
        morelist.setOnItemClickListener((parent, view, position, id) -> {
            moreAdapter.setSelectItem(position);
            moreAdapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), Model.MORELISTTXT[pos][position], Toast.LENGTH_SHORT).show();
            hidePanels();
            city = Model.MORELISTTXT[pos][position];
            if ("全国".equals(city)) {
                city = "";
                province = "";
                quan_guo.setText("全国");
            } else if ("全部".equals(city)) {
                city = "";
                quan_guo.setText(province);
            } else {
                quan_guo.setText(city);
            }
            quan_guo.setTextColor(Color.parseColor("#3382fe"));
            setUncheck();
            onRefresh();
        });
    }

    /**
     * Unchecking fires the checkClick listeners, which hide the matching panels.
     */
    private void setUncheck() {
        quan_guo.setChecked(false);
        gong_zhong.setChecked(false);
        shuai_xuan.setChecked(false);
    }

    /**
     * A new adapter is built for each province, so the previous city highlight does not carry
     * over.
     */
    private void initAdapter(String[] cities) {
        moreAdapter = new ClassifyMoreAdapter(getActivity(), cities);
        morelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before initListView, whose adapter is built from mainList.
     */
    private void initModle() {
        mainList = new ArrayList<>();

        for (int i = 0; i < Model.LISTVIEWTXT.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("txt", Model.LISTVIEWTXT[i]);
            mainList.add(map);
        }
    }

    /**
     * Shows the panel for the checked tab and hides the other two; rb_kind and rb_sel also uncheck
     * rb_china.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_china:
                ly_chin.setVisibility(View.VISIBLE);
                ly_kind.setVisibility(View.GONE);
                ly_choose.setVisibility(View.GONE);
                break;
            case R.id.rb_kind:
                //显示工种listview
                ly_kind.setVisibility(View.VISIBLE);
                ly_chin.setVisibility(View.GONE);
                ly_choose.setVisibility(View.GONE);
                rb_china.setChecked(false);
                break;
            case R.id.rb_sel:
                ly_choose.setVisibility(View.VISIBLE);

                rb_china.setChecked(false);
                ly_chin.setVisibility(View.GONE);
                ly_kind.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Restarts paging by resetting to page 1, dropping old items and requesting. Answers to
     * requests sent before are dropped.
     * setRefreshing(false) runs as soon as the request is sent, not when it returns.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        refreshNo++;
        dataList.clear();
        sendData();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Closes every panel and sends the stored filters with currentPage and limit, along with
     * MainActivity's location.
     */
    final void sendData() {
        ly_chin.setVisibility(View.GONE);
        ly_kind.setVisibility(View.GONE);
        ly_choose.setVisibility(View.GONE);
        // Both callbacks compare this copy with refreshNo, so a reply to a request sent before a
        // later refresh changes nothing.
        final int no = refreshNo;
        NetWorks.taskList(category_id, chooseValue, status, keyword, MainActivity.lat, MainActivity.lon,
                province, city, "0", takeType, currentPage, limit, new Observer<HomeListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (no != refreshNo) return;
                        if (e instanceof SocketTimeoutException)//判断超时异常
                        {
                            Toast.makeText(getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException)//判断连接异常，我这里把断网归为连接异常。
                        {
                            Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "服务器连接异常", Toast.LENGTH_SHORT).show();
                        }
                        swipeLayout.setRefreshing(false);
                        // A failed first page hides the list; a failed later page keeps the loaded
                        // items and ends the load-more round.
                        if (currentPage == 1) {
                            list_solv.setVisibility(View.GONE);
                        } else {
                            adater.notifyDataChangedAfterLoadMore(false);
                        }
                    }

                    @Override
                    public void onNext(HomeListBean bean) {
                        if (no != refreshNo) return;
                        // Code 10010 opens LoginActivity for a result with request code 403, and
                        // onActivityResult reloads after a successful login.
                        if (10010 == bean.getCode()) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), LoginActivity.class);
                            intent.putExtra("tag", "TaskGroundFragment");
                            startActivityForResult(intent, 403);
                            swipeLayout.setRefreshing(false);
                        } else {
                            if (bean.getData() != null) {
                                Integer lastPage = bean.getData().getLast_page();
                                // A first page replaces the adapter's items through setNewData,
                                // and an empty first page hides the list.
                                if (currentPage == 1) {
                                    if (bean.getData().getData().size() == 0) {
                                        Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                                        list_solv.setVisibility(View.GONE);
                                    } else {
                                        list_solv.setVisibility(View.VISIBLE);
                                        adater.setNewData(bean.getData().getData());
                                    }
                                    swipeLayout.setRefreshing(false);
                                } else {
                                    // With last_page 3, a request for page 4 ends load-more and
                                    // shows the end toast; pages up to 3 are appended with
                                    // load-more left on.
                                    if (currentPage > lastPage) {
                                        adater.notifyDataChangedAfterLoadMore(false);
                                        Toast.makeText(getActivity(), "到底了，亲", Toast.LENGTH_SHORT).show();
                                    } else {
                                        adater.notifyDataChangedAfterLoadMore(bean.getData().getData(), true);
                                    }
                                    list_solv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A response without a data object is treated like an empty list.
                                list_solv.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Advances after every response to the latest refresh, including the login
                        // redirect and empty data. onError does not advance it.
                        currentPage++;
                    }
                });
    }

    //重新登录后
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying the "loading" extra "ok" reloads; resultCode is not checked.
        if (requestCode == 403 && data != null && "ok".equals(data.getStringExtra("loading"))) {
            onRefresh();
        }
    }

    /**
     * Unlike data(), this subscription is not sticky. Each FirstEvent replaces the keyword and
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FirstEvent event) {
        keyword = event.getStrMsg();
        onRefresh();
    }
}
