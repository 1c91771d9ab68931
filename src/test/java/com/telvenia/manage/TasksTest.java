/*
 * Drives the task hall, the my-tasks list and the task detail screen against the local test
 * backend, and reads the backend's store to confirm what each action saved. KindActivity holds the
 * hall as fragment 0 when opened with where "other" and the worker's own tasks as fragment 1 when
 * opened with where "my". Tests seed rows straight into the store, such as takes and extra tasks,
 * before building activities, so the first request already sees them. The hall's load-more waits
 * 1000 ms on the main looper, which is why several tests advance that clock, while HTTP answers
 * arrive on real threads and are awaited with waitFor or Thread.sleep.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapsInitializer;
import com.hjq.permissions.Permission;

import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.OrderTakingRlue;
import com.telvenia.manage.activity.ProjectContent;
import com.telvenia.manage.activity.TaskInfoAct;
import com.telvenia.manage.adapter.HomeListVAdater;
import com.telvenia.manage.adapter.MyTaskAdapter;
import com.telvenia.manage.tool.SpUtils;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Task hall, my tasks and the task detail against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // Runs before each test, with the map SDK told not to use the network for the rest of the
        // run.
        MapsInitializer.setNetworkEnable(false); // the map's own key check stays off the network
    }

    /**
     * Builds the extras the hall screen reads; the tests vary only where, and leave id, isGruop
     * and name blank.
     */
    private static Intent hallIntent(String where, String id, String isGruop, String name) {
        return new Intent().putExtra("input", "1").putExtra("where", where).putExtra("id", id)
                .putExtra("isGruop", isGruop).putExtra("name", name);
    }

    private static View fragmentView(KindActivity act, int index) {
        // The index follows the order of getFragments: 0 for the hall and 1 for my tasks in these
        // tests.
        Fragment f = act.getSupportFragmentManager().getFragments().get(index);
        return f.getView();
    }

    private static RecyclerView.Adapter<?> listOf(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /**
     * A non-empty project name shows that the detail answer has been applied to the screen.
     */
    private static TaskInfoAct detail(String id) {
        TaskInfoAct act = Robolectric.buildActivity(TaskInfoAct.class, new Intent().putExtra("id", id)).setup().get();
        TestBackend.waitFor(() -> ((TextView) act.findViewById(R.id.name)).getText().length() > 0);
        return act;
    }

    /** Waits until the worker's verification status (userMsg) has reached the screen. */
    private static void waitWorkerStatus(TaskInfoAct act, int status) throws Exception {
        // workerAuth is a private int, so it is read through reflection on every poll.
        Field f = TaskInfoAct.class.getDeclaredField("workerAuth");
        f.setAccessible(true);
        TestBackend.waitFor(() -> {
            try {
                return f.getInt(act) == status;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity act, int id) {
        click(act.findViewById(id));
    }

    private static Store.Take take(int user, int detail) {
        // Returns the backend's take for that user and task, or the null the tests treat as no
        // take.
        return Store.find(TestBackend.server().store().takes, t -> t.user_id == user && t.detail_id == detail);
    }

    private static void seedTake(int user, int detail) {
        Store.Take t = new Store.Take();
        // The id is 900 plus the task id, so a take seeded for task 1 gets id 901 and seeds for
        // different tasks do not share an id.
        t.id = 900 + detail;
        t.user_id = user;
        t.detail_id = detail;
        t.check_status = 1;
        t.created_at = "2024-01-01 00:00:00";
        TestBackend.server().store().takes.add(t);
    }

    @Test
    public void hallListsFuzhouTasksAndKindFilterNarrows() {
        KindActivity act = Robolectric.buildActivity(KindActivity.class, hallIntent("other", "", "", "")).setup().get();
        View root = fragmentView(act, 0);
        // Nine seeded tasks match the hall's default query.
        TestBackend.waitFor(() -> listOf(root, R.id.list_solv).getItemCount() == 9);

        click(root.findViewById(R.id.gong_zhong));
        AdapterView<?> kinds = root.findViewById(R.id.list_kind);
        TestBackend.waitFor(() -> kinds.getAdapter() != null);
        kinds.performItemClick(null, 0, 0); // 泥水工: details 1 and 8
        click(root.findViewById(R.id.sure));
        // Only two tasks remain after the kind filter, and the kind panel must close.
        TestBackend.waitFor(() -> listOf(root, R.id.list_solv).getItemCount() == 2);
        assertEquals(View.GONE, root.findViewById(R.id.ly_kind).getVisibility());
    }

    @Test
    public void provinceTappedWithoutACityFiltersByThatProvinceAlone() {
        KindActivity act = Robolectric.buildActivity(KindActivity.class, hallIntent("other", "", "", "")).setup().get();
        View root = fragmentView(act, 0);
        TestBackend.waitFor(() -> listOf(root, R.id.list_solv).getItemCount() == 9);

        click(root.findViewById(R.id.quan_guo));
        ListView provinces = root.findViewById(R.id.classify_mainlist);
        // The province list is tapped at position 2 and no city is chosen before the panel closes.
        provinces.performItemClick(null, 2, 2); // 广东省: detail 10, in 深圳市
        click(root.findViewById(R.id.quan_guo)); // panel closed without a city
        click(root.findViewById(R.id.shuai_xuan));
        click(root.findViewById(R.id.sure));
        TestBackend.waitFor(() -> listOf(root, R.id.list_solv).getItemCount() == 1);
        // The one remaining item must be task 10.
        assertEquals("10", ((HomeListVAdater) listOf(root, R.id.list_solv)).getItem(0).getId());
        assertEquals(View.VISIBLE, root.findViewById(R.id.list_solv).getVisibility());
    }

    @Test
    public void twoQuickRefreshesShowPageOneOnce() throws InterruptedException {
        addFuzhouTasks();
        KindActivity act = Robolectric.buildActivity(KindActivity.class, hallIntent("other", "", "", "")).setup().get();
        View root = fragmentView(act, 0);
        TestBackend.waitFor(() -> listOf(root, R.id.list_solv).getItemCount() == 10);
        // Both refresh buttons are tapped without idling, so two page-one requests are in flight
        // at once; if both answers were appended the list would hold 20, so 10 means page one
        // appears once.
        root.findViewById(R.id.sure).performClick();
        root.findViewById(R.id.sure2).performClick();
        // HTTP runs on real threads, so real time must pass before idling the main looper.
        Thread.sleep(1000); // both answers arrive
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, listOf(root, R.id.list_solv).getItemCount());
    }

    @Test
    public void refreshWhileALoadMoreWaitsShowsPageOneOnce() throws InterruptedException {
        addFuzhouTasks();
        KindActivity act = Robolectric.buildActivity(KindActivity.class, hallIntent("other", "", "", "")).setup().get();
        View root = fragmentView(act, 0);
        RecyclerView list = root.findViewById(R.id.list_solv);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last of 10 items schedules the load-more; advancing the clock by its
        // 1000 ms makes it due before the refresh answer arrives, and a final count of 10 means
        // the refresh's page one replaced what the load-more had added.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle(); // the load-more now waits 1000 ms
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000)); // its wait is over before the refresh answers
        root.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000); // the answers arrive
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Adds tasks 11 to 14 to the nine that match the hall by default, giving 13: a first page of
     * 10 and a second page of 3.
     */
    private static void addFuzhouTasks() { // 13 tasks in 福州: pages of 10 and 3
        for (int id = 11; id <= 14; id++) {
            Store.Detail d = new Store.Detail();
            d.id = id;
            d.project_id = 1;
            d.category_id = 2;
            d.status = 1;
            d.area = "100";
            d.begin_at = d.end_at = d.created_at = "2024-01-01";
            TestBackend.server().store().details.add(d);
        }
    }

    @Test
    public void failedSecondPageKeepsTheFirstShown() {
        addFuzhouTasks();
        KindActivity act = Robolectric.buildActivity(KindActivity.class, hallIntent("other", "", "", "")).setup().get();
        RecyclerView list = fragmentView(act, 0).findViewById(R.id.list_solv);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The backend is stopped after page one, so the second page request fails.
        TestBackend.stop();
        list.scrollToPosition(9);
        // 1100 ms of main looper time passes the 1000 ms delay, so the load-more request is
        // actually sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // load-more waits 1000 ms
        TestBackend.waitFor(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The failure leaves the list visible with its first 10 items still in place.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingALoadedDetailThenTheHallPagesEachTaskOnce() {
        addFuzhouTasks();
        TestBackend.login("13800000001");
        ActivityController<TaskInfoAct> detail = Robolectric.buildActivity(TaskInfoAct.class, new Intent().putExtra("id", "1")).setup();
        TestBackend.waitFor(() -> ((TextView) detail.get().findViewById(R.id.name)).getText().length() > 0);
        click(detail.get(), R.id.back);
        // The detail screen is loaded, closed and fully destroyed before the hall opens.
        detail.pause().stop().destroy();

        KindActivity act = Robolectric.buildActivity(KindActivity.class, hallIntent("other", "", "", "")).setup().get();
        RecyclerView list = fragmentView(act, 0).findViewById(R.id.list_solv);
        HomeListVAdater hall = (HomeListVAdater) list.getAdapter();
        TestBackend.waitFor(() -> hall.getItemCount() >= 10);
        // Scrolling to the last item triggers page two; 10 plus 3 gives 13, and a set of 13
        // distinct ids shows that no task was listed twice.
        list.scrollToPosition(hall.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // load-more waits 1000 ms
        TestBackend.waitFor(() -> hall.getItemCount() == 13);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 13; i++) ids.add(hall.getItem(i).getId());
        assertEquals(13, ids.size());
    }

    @Test
    public void hallOpenedWithoutWhereKeepsOneFragmentWhenRecreated() {
        ActivityController<KindActivity> hall = Robolectric.buildActivity(KindActivity.class, new Intent()).setup();
        // With no where extra, recreating the activity must still leave exactly one fragment.
        hall.recreate();
        assertEquals(1, hall.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void myTasksShowTakenTask() {
        TestBackend.login("13800000001");
        seedTake(101, 1);
        KindActivity act = Robolectric.buildActivity(KindActivity.class, hallIntent("my", "", "", "")).setup().get();
        View root = fragmentView(act, 1);
        // The default tab lists 4 items; the rb_wait tab must narrow them to the single take
        // seeded on task 1.
        TestBackend.waitFor(() -> listOf(root, R.id.list).getItemCount() == 4);
        click(root.findViewById(R.id.rb_wait));
        TestBackend.waitFor(() -> listOf(root, R.id.list).getItemCount() == 1);
        assertEquals("1", ((MyTaskAdapter) listOf(root, R.id.list)).getItem(0).getId());
    }

    @Test
    public void detailShowsSeededValues() {
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("1");
        assertEquals("鼓楼花园二期", ((TextView) act.findViewById(R.id.name)).getText().toString());
        assertEquals("泥水工", ((TextView) act.findViewById(R.id.kind)).getText().toString());
        assertEquals("30元/平方米", ((TextView) act.findViewById(R.id.price)).getText().toString());
        assertEquals("福建省福州市鼓楼区五四路88号", ((TextView) act.findViewById(R.id.address)).getText().toString());
        assertEquals("招5人", ((TextView) act.findViewById(R.id.count)).getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.xi_lay).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.get_order).getVisibility());
    }

    @Test
    public void verifiedWorkerTakesTask() throws Exception {
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("2");
        // Taking a task branches on workerAuth, so the test waits until it reads 1 (verified)
        // before tapping.
        waitWorkerStatus(act, 1);
        click(act, R.id.get_order);
        Dialog first = ShadowDialog.getLatestDialog();
        click(first.findViewById(R.id.sure));
        // Confirming the first dialog must open a second, different dialog, and confirming that
        // one sends the take.
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        click(second.findViewById(R.id.sure));
        TestBackend.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(take(101, 2));
        TestBackend.waitFor(() -> act.findViewById(R.id.cancle).getVisibility() == View.VISIBLE);
    }

    @Test
    public void reopenedTakeDialogSendsItsDefaultWorkType() throws Exception {
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("1");
        waitWorkerStatus(act, 1);
        click(act, R.id.get_order);
        Dialog first = ShadowDialog.getLatestDialog();
        // A choice is made in the first dialog and then discarded by closing it; the take sent
        // from the reopened dialog must carry worker_type 0, so the discarded choice is not
        // reused.
        click(first.findViewById(R.id.time_work)); // 小工, then closed
        click(first.findViewById(R.id.rl_close));
        click(act, R.id.get_order);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancle)); // 工人接单 with the checked kind
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        TestBackend.waitFor(() -> take(101, 1) != null);
        assertEquals(0, take(101, 1).worker_type);
    }

    @Test
    public void startedTaskCannotBeTaken() throws Exception {
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("7");
        waitWorkerStatus(act, 1);
        // Task 7 has already started, so the tap only shows the refusal toast and no take is
        // stored.
        click(act, R.id.get_order);
        assertEquals("无法接单", ShadowToast.getTextOfLatestToast());
        assertNull(take(101, 7));
    }

    @Test
    public void unverifiedWorkerIsAskedToVerify() {
        TestBackend.login("13800000003");
        TaskInfoAct act = detail("1");
        // The unverified account 103 gets a dialog whose confirm button opens verification, and no
        // take is stored.
        click(act, R.id.get_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_base_tv_sure));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("com.telvenia.manage.activity.AuthActiviy", next.getComponent().getClassName());
        assertNull(take(103, 1));
    }

    @Test
    public void cancelRemovesTake() {
        TestBackend.login("13800000001");
        seedTake(101, 1);
        TaskInfoAct act = detail("1");
        assertEquals(View.VISIBLE, act.findViewById(R.id.cancle).getVisibility());
        // The seeded take makes the cancel button visible; tapping it must delete the take from
        // the store.
        click(act, R.id.cancle);
        TestBackend.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(take(101, 1));
    }

    @Test
    public void signRecordsListSeededRows() {
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("3");
        assertEquals(View.VISIBLE, act.findViewById(R.id.show_sing).getVisibility());
        // Task 3 shows the sign entry; opening it reveals the record list with the three seeded
        // rows.
        click(act, R.id.txt_sign);
        TestBackend.waitFor(() -> act.findViewById(R.id.jilu).getVisibility() == View.VISIBLE);
        assertEquals(3, ((ListView) act.findViewById(R.id.sign_list)).getAdapter().getCount());
    }

    @Test
    public void projectInfoShowsProjectName() {
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("4");
        // The check view starts the project screen, which is then built from that intent and must
        // load the project name.
        click(act, R.id.check);
        Intent next = shadowOf(act).getNextStartedActivity();
        ProjectContent project = Robolectric.buildActivity(ProjectContent.class, next).setup().get();
        TextView name = project.findViewById(R.id.name);
        TestBackend.waitFor(() -> name.getText().length() > 0);
        assertEquals("仓山万达广场B区", name.getText().toString());
    }

    @Test
    public void detailShowsAndCallsTheHotlineAfterLogin() {
        // Building MainActivity stores the hotline under contact_phone, and the detail screen
        // reads it from there, so this must finish before the detail is built.
        Robolectric.buildActivity(MainActivity.class).setup(); // stores the service hotline
        TestBackend.waitFor(() -> !SpUtils.getString(RuntimeEnvironment.getApplication(), "contact_phone").isEmpty());
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("1");
        assertEquals("联系客服:0591-87110000", ((TextView) act.findViewById(R.id.customer)).getText().toString());
        // The phone permission group is granted first, so the tap starts ACTION_CALL directly.
        shadowOf(act.getApplication()).grantPermissions(Permission.Group.PHONE);
        click(act, R.id.customer);
        Intent call = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0591-87110000", call.getDataString());
    }

    @Test
    public void detailEntriesRulesPhotosShareAndMap() throws Exception {
        TestBackend.login("13800000001");
        TaskInfoAct act = detail("1");
        click(act, R.id.right);
        assertEquals(OrderTakingRlue.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        GridView grid = act.findViewById(R.id.grid);
        // The photo grid holds two pictures; tapping the second one must show the gallery view.
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, act.findViewById(R.id.gallery).getVisibility());

        // Clearing the log first means only lines written by the share tap are searched.
        ShadowLog.clear();
        click(act, R.id.yaoqingshar);
        // No WeChat here: the real SDK refuses the mini-program card it was handed.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

        // A tap on the map (the map SDK's own gesture handling) opens the navigation dialog.
        Method mapTap = TaskInfoAct.class.getDeclaredMethod("showMapDailog");
        mapTap.setAccessible(true);
        mapTap.invoke(act);
        Dialog nav = ShadowDialog.getLatestDialog();
        click(nav.findViewById(R.id.sure));
        // With no map app resolvable, confirming the dialog only shows a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您尚未安装高德地图客户端"));

        // With Amap installed, confirming opens its route plan.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.autonavi.minimap");
        // Registering a launcher entry for that package makes the map app resolvable, so
        // confirming now starts an androidamap route-plan intent.
        shadowOf(act.getPackageManager()).addResolveInfoForIntent(launcher, ShadowResolveInfo.newResolveInfo("高德地图", "com.autonavi.minimap", "Splash"));
        mapTap.invoke(act);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertTrue(shadowOf(act).getNextStartedActivity().getDataString().startsWith("androidamap://route/plan/"));
    }
}
