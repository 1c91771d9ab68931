/*
 * Tests the Home tab of MainActivity against TestBackend. openHome builds MainActivity, keeps its
 * controller and activity in fields and finds HomeFragment in ly_content. started takes the next
 * queued intent from that activity and checks its class, so every test calls openHome before
 * started. The tests cover the banner, the notice marquee and the order counts, the category grid
 * with and without login, and the latest-task list. They also cover article tabs with paging and a
 * failed load-more, a login arriving while MainActivity is stopped, and the search bar and service
 * icon.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.Permission;
import com.lzj.gallery.library.views.BannerViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.NewsDedateilActivity;
import com.telvenia.manage.activity.TaskInfoAct;
import com.telvenia.manage.adapter.HomeListVAdater;
import com.telvenia.manage.event.LoginEvent;
import com.telvenia.manage.fragment.HomeFragment;
import com.telvenia.manage.fragment.NewsFragment;
import com.telvenia.manage.fragment.TopFragment;
import com.telvenia.manage.weight.MarqueeView;

import backend.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Home tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Kept so a test can later pause and stop MainActivity, as the login test does.
     */
    private ActivityController<MainActivity> main;
    private FragmentActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private View openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        // The cast expects HomeFragment in ly_content right after setup and fails with
        // ClassCastException or NullPointerException otherwise.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ly_content);
        return home.getView();
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns only laid-out rows and gives null for a row
        // that isn't laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent started(Class<?> screen) {
        // Removes the intent it returns from the queue, so the next started call checks the next
        // start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void dashboardShowsBannersNoticesAndMyOrderCounts() {
        TestBackend.login("13800000001");
        View root = openHome();
        BannerViewPager banner = root.findViewById(R.id.banner);
        MarqueeView notices = root.findViewById(R.id.mv);
        TextView taken = root.findViewById(R.id.get_order);
        // The three pieces arrive through separate loads, so the wait covers the banner adapter,
        // the marquee children and the taken count.
        TestBackend.waitFor(() -> banner.getAdapter() != null && notices.getChildCount() > 0 && taken.length() > 0);

        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(4, notices.getChildCount());
        assertEquals("仓山万达广场B区开始招募墙板工[ 查看详情 ]", ((TextView) notices.getChildAt(0)).getText().toString());
        assertEquals("张**接了粉刷工", ((TextView) notices.getChildAt(2)).getText().toString());
        // The counts are the logged-in user's orders: 1 pending and 2 taken.
        assertEquals("待处理:1单", ((TextView) root.findViewById(R.id.search_tv_title)).getText().toString());
        assertEquals("接了:2单", taken.getText().toString());
    }

    @Test
    public void loginUnderLoginScreenKeepsOneBannerSetAndRebuildsTheTabs() {
        View root = openHome();
        BannerViewPager banner = root.findViewById(R.id.banner);
        RecyclerView tabs = root.findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> banner.getAdapter() != null && tabs.getAdapter() != null);
        // The adapter objects are kept so a rebuild can be detected by identity, not by content.
        Object firstBanner = banner.getAdapter(), firstTabs = tabs.getAdapter();

        // Stopping MainActivity reproduces Home being covered by the login screen; the LoginEvent
        // then arrives while it is stopped.
        main.pause().stop();
        TestBackend.login("13800000001");
        EventBus.getDefault().post(new LoginEvent("ok"));
        TestBackend.waitFor(() -> banner.getAdapter() != firstBanner && tabs.getAdapter() != firstTabs);
        // Still three banners after the rebuild, so the new set replaced the old one instead of
        // being added to it.
        assertEquals(3, banner.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Rebuilding the tabs must leave exactly one TopFragment among Home's child fragments.
        assertEquals(1, home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TopFragment).count());
    }

    @Test
    public void failedOrderCallLetsALoggedInUserThrough() throws InterruptedException {
        TestBackend.login("13800000001");
        // Stopping the backend after login makes the start-up requests fail while the stored login
        // remains.
        TestBackend.stop();
        View root = openHome();
        Thread.sleep(1000); // every call of the start fails
        shadowOf(Looper.getMainLooper()).idle();

        root.findViewById(R.id.search_layout).performClick();
        // Even with the order call failed, the logged-in user is sent to their own list (where=my)
        // instead of being blocked.
        assertEquals("my", started(KindActivity.class).getStringExtra("where"));
    }

    @Test
    public void gridTapOpensTheHallOfThatKind() {
        TestBackend.login("13800000001");
        View root = openHome();
        RecyclerView grid = root.findViewById(R.id.list_group);
        TextView taken = root.findViewById(R.id.get_order);
        // The grid holds 10 kinds; also waiting for the taken count ensures the order call has
        // answered before any tap.
        TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == 10 && taken.length() > 0);

        // Position 1 is the second kind, with id 2, and it opens the hall with input 1 and where
        // set to other.
        tapRow(grid, 1);
        Intent intent = started(KindActivity.class);
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("墙板工", intent.getStringExtra("name"));
        assertEquals("1", intent.getStringExtra("input"));
        assertEquals("other", intent.getStringExtra("where"));

        // Position 8 is the team kind, which adds isGruop 1 to the intent.
        tapRow(grid, 8);
        intent = started(KindActivity.class);
        assertEquals("施工队", intent.getStringExtra("name"));
        assertEquals("1", intent.getStringExtra("isGruop"));
    }

    @Test
    public void loggedOutGridTapOpensLogin() {
        View root = openHome();
        RecyclerView grid = root.findViewById(R.id.list_group);
        TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == 10);

        tapRow(grid, 0);
        // When logged out, the tap opens LoginActivity tagged homeFragment instead of
        // KindActivity.
        assertEquals("homeFragment", started(LoginActivity.class).getStringExtra("tag"));
    }

    @Test
    public void latestTaskTapOpensItsDetail() {
        TestBackend.login("13800000001");
        openHome();
        TestBackend.waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.fragment_container) != null);
        TopFragment top = (TopFragment) home.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = top.getView().findViewById(R.id.rv_list);
        // TopFragment's private loging field is read by reflection, and the value 1 is taken as
        // the sign that its list has finished loading.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0 && (int) ReflectionHelpers.getField(top, "loging") == 1);

        // The id comes from the adapter's first item, so both the intent extra and the Store's
        // details can be matched against it.
        String id = ((HomeListVAdater) list.getAdapter()).getItem(0).getId();
        tapRow(list, 0);
        assertEquals(id, started(TaskInfoAct.class).getStringExtra("id"));
        assertNotNull(TestBackend.server().store().details.stream().filter(d -> String.valueOf(d.id).equals(id)).findFirst().orElse(null));
    }

    @Test
    public void articleTypeListsItsArticlesAndOpensOne() {
        View root = openHome();
        RecyclerView tabs = root.findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);

        // Tab position 1 puts a NewsFragment for that article type into Home's child fragments.
        tapRow(tabs, 1);
        TestBackend.waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsFragment));
        NewsFragment news = (NewsFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFragment).findFirst().get();
        RecyclerView articles = news.getView().findViewById(R.id.new_list);
        TestBackend.waitFor(() -> articles.getAdapter().getItemCount() == 3);

        View row = articles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("福州今年新开工保障房项目超过30个", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        row.findViewById(R.id.detail).performClick();
        Intent intent = started(NewsDedateilActivity.class);
        // The article id travels as an int extra; 0 is the default if it is missing.
        assertEquals(11, intent.getIntExtra("id", 0));

        NewsDedateilActivity detail = Robolectric.buildActivity(NewsDedateilActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        TestBackend.waitFor(() -> title.length() > 0);
        assertEquals("福州今年新开工保障房项目超过30个", title.getText().toString());
        assertEquals("平台资讯", ((TextView) detail.findViewById(R.id.detile_name)).getText().toString());
    }

    private static void addOldArticles() { // 11 articles of type 1: pages of 10 and 1
        // Ids 31 to 38 add eight articles, so with the three seeded ones type 1 holds 11.
        for (int id = 31; id <= 38; id++) {
            Store.Article a = new Store.Article();
            a.id = id;
            a.type_id = 1;
            a.title_name = a.excerpt = a.publish = "旧闻" + id;
            a.created_at = "2020-01-01";
            TestBackend.server().store().articles.add(a);
        }
    }

    /** The layout has no footer to pull up, so the test calls its load-more listener as the gesture would. */
    private static void loadMore(SmartRefreshLayout pull) {
        ((OnLoadMoreListener) ReflectionHelpers.getField(pull, "mLoadMoreListener")).onLoadMore(pull);
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAndAnotherTypeStartsAtItsFirst() {
        addOldArticles();
        View root = openHome();
        RecyclerView tabs = root.findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);
        tapRow(tabs, 1);
        TestBackend.waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsFragment));
        View news = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof NewsFragment).findFirst().get().getView();
        RecyclerView articles = news.findViewById(R.id.new_list);
        SmartRefreshLayout pull = news.findViewById(R.id.smartrefreshlayout);
        // The first page holds 10 of the 11 articles, which leaves 1 for page two.
        TestBackend.waitFor(() -> articles.getAdapter().getItemCount() == 10);

        TestBackend.stop();
        // With the backend down, the load-more fails and its toast carries an error text that
        // contains 127.0.0.1.
        loadMore(pull);
        TestBackend.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1"));
        TestBackend.restart();
        // The restarted server needs the old articles again, or page two would have nothing to
        // return.
        addOldArticles();
        // The retry must ask for page two again, not page three, so exactly one article is
        // appended: 10 + 1 = 11.
        loadMore(pull);
        TestBackend.waitFor(() -> articles.getAdapter().getItemCount() == 11);

        // Switching type must start at page one, so the list is replaced by tab 2's three articles
        // instead of growing.
        tapRow(tabs, 2);
        TestBackend.waitFor(() -> articles.getAdapter().getItemCount() == 3);
        assertEquals("保障农民工工资支付条例要点解读", ((TextView) articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void searchBarOpensHallOrMyTasksAndServiceNeedsWeChat() {
        TestBackend.login("13800000001");
        View root = openHome();
        TextView taken = root.findViewById(R.id.get_order);
        TestBackend.waitFor(() -> taken.length() > 0);

        root.findViewById(R.id.search_tv_search).performClick();
        // search_tv_search opens the hall with input 0. Idling before the next tap keeps its
        // posted work apart from the second start.
        assertEquals("0", started(KindActivity.class).getStringExtra("input"));
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.search_layout).performClick();
        assertEquals("my", started(KindActivity.class).getStringExtra("where"));

        // Phone permission is granted, so the service tap reaches the WeChat version check.
        shadowOf(activity.getApplication()).grantPermissions(Permission.Group.PHONE);
        root.findViewById(R.id.cst_img).performClick();
        // WeChat isn't installed here, so its API level is 0: too low for customer service.
        assertEquals("当前微信版本太低，请重新下载微信新版本进行使用", ShadowToast.getTextOfLatestToast());
    }
}
