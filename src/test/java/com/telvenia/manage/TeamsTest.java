/*
 * Drives the work-team screens (team list, create, edit, member removal and invite) with
 * Robolectric against the in-process backend that TestBackend starts and resets before each test.
 * Each test logs in with a seeded phone, builds an activity, clicks its views, and uses
 * TestBackend.waitFor to run the main looper until server answers reach the views. It then checks
 * both the views and the server's Store directly. The store field is the same object the server
 * reads and writes, so a test can seed data before opening a screen and inspect what a save wrote.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvenia.manage.activity.AddWorkTeam;
import com.telvenia.manage.activity.MyWorkTeamActivity;
import com.telvenia.manage.activity.WorkTeamContentActivity;
import com.telvenia.manage.activity.WorkerTeamRlue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Store;

/** Work teams: list and default, create, edit, remove members, invite (against the backend stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    /**
     * The server's live store. It is read after start(), so it holds the freshly reset seed, and
     * changes made here are seen by the app's next request.
     */
    private Store store;

    @Before
    public void setUp() {
        // start() must run before server(), which returns the static server that start() creates.
        TestBackend.start();
        store = TestBackend.server().store();
    }

    private static void click(View v) {
        // performClick runs the listener, and idle then drains tasks it posted (dialogs, started
        // activities, view updates); replies from the network thread still need waitFor.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ListView list, int i) {
        // Passing no convertView builds a fresh row view apart from what the ListView shows, so
        // clicks on it act on that standalone view.
        return list.getAdapter().getView(i, null, list);
    }

    private static WorkTeamContentActivity openTeam() {
        Intent intent = new Intent().putExtra("gId", "1").putExtra("catId", "101");
        WorkTeamContentActivity a = Robolectric.buildActivity(WorkTeamContentActivity.class, intent).setup().get();
        // The sure button turning visible is the sign that the team's details arrived; without
        // this wait, later lookups would read empty fields.
        TestBackend.waitFor(() -> a.findViewById(R.id.sure).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void listShowsMyTeamsAndSetsTheDefault() {
        TestBackend.login("13800000001");
        // Clearing the default first means a 1 seen after the moRen click must have been written
        // by that click's request.
        store.user(101).default_group_id = 0;
        MyWorkTeamActivity a = Robolectric.buildActivity(MyWorkTeamActivity.class).setup().get();
        ListView list = a.findViewById(R.id.workList);
        // The adapter is set only after the list answer arrives, so null means still loading.
        TestBackend.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("队长:张建国", ((TextView) row.findViewById(R.id.duty)).getText().toString());
        assertEquals("2人", ((TextView) row.findViewById(R.id.count)).getText().toString());
        // With one team already, the add button is hidden; the create test waits for the same GONE
        // state once its user has a team.
        assertEquals(View.GONE, a.findViewById(R.id.add).getVisibility());

        // The default change reloads the list with a new adapter, so comparing identity with the
        // old one tells when the reload has finished.
        Object before = list.getAdapter();
        click(row.findViewById(R.id.moRen));
        TestBackend.waitFor(() -> list.getAdapter() != before);
        assertEquals(1, store.user(101).default_group_id);

        click(a.findViewById(R.id.right));
        // Robolectric records the started intent without launching it, so the rules screen is
        // built from that intent by hand.
        WorkerTeamRlue rules = Robolectric.buildActivity(WorkerTeamRlue.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) rules.findViewById(R.id.telephone)).getText().toString().startsWith("或者直接拨打客服热线咨询:"));
    }

    @Test
    public void createdTeamIsStoredAndListed() {
        TestBackend.login("13800000003");
        MyWorkTeamActivity list = Robolectric.buildActivity(MyWorkTeamActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewById(R.id.add));
        Intent started = shadowOf(list).getNextStartedActivity();
        AddWorkTeam a = Robolectric.buildActivity(AddWorkTeam.class, started).setup().get();

        click(a.findViewById(R.id.lay_kind));
        TestBackend.waitFor(() -> a.findViewById(R.id.kind_lin).getVisibility() == View.VISIBLE);
        ListView kinds = a.findViewById(R.id.kind_list);
        // Row 4 of the kind list is expected to show this name and, at the store check below, to
        // be saved as category 5.
        kinds.performItemClick(row(kinds, 4), 4, 4);
        assertEquals("水电工", ((TextView) a.findViewById(R.id.kind)).getText().toString());
        click(a.findViewById(R.id.layEare));
        // Accepting the area dialog without changing it keeps its initial province, city and
        // district, which the address line then shows joined.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("福建省福州市鼓楼区", ((TextView) a.findViewById(R.id.address)).getText().toString());
        ((EditText) a.findViewById(R.id.content)).setText("水电安装");
        click(a.findViewById(R.id.sure));
        // The screen finishes only after the server answered the create, so isFinishing is the
        // wait condition.
        TestBackend.waitFor(a::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        Store.Group g = Store.find(store.groups, x -> x.creator_id == 103);
        assertEquals(5, g.category_id);
        assertEquals(Arrays.asList("福建省", "福州市", "鼓楼区", "水电安装"), Arrays.asList(g.province, g.city, g.district, g.introduce));
        // Robolectric does not deliver the result to the list by itself; once it is handed over,
        // the list reloads and the wait checks for rows and a hidden add button.
        shadowOf(list).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        ListView rows = list.findViewById(R.id.workList);
        TestBackend.waitFor(() -> rows.getAdapter() != null && list.findViewById(R.id.add).getVisibility() == View.GONE);
        assertEquals("工种:水电工", ((TextView) row(rows, 0).findViewById(R.id.kind)).getText().toString());
    }

    @Test
    public void editIsStored() {
        TestBackend.login("13800000001");
        WorkTeamContentActivity a = openTeam();
        assertEquals("福建省福州市鼓楼区", ((TextView) a.findViewById(R.id.address)).getText().toString());
        assertEquals("泥水工", ((TextView) a.findViewById(R.id.kind)).getText().toString());
        click(a.findViewById(R.id.lay_kind));
        TestBackend.waitFor(() -> a.findViewById(R.id.kind_lin).getVisibility() == View.VISIBLE);
        ListView kinds = a.findViewById(R.id.kind_list);
        kinds.performItemClick(row(kinds, 1), 1, 1);
        ((EditText) a.findViewById(R.id.content)).setText("承接墙板安装");
        click(a.findViewById(R.id.sure));
        TestBackend.waitFor(a::isFinishing);
        // The save reports result code 407 to the screen that opened it.
        assertEquals(407, shadowOf(a).getResultCode());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Store.Group g = store.group(1);
        assertEquals(2, g.category_id);
        assertEquals(Arrays.asList("福州市", "鼓楼区", "承接墙板安装"), Arrays.asList(g.city, g.district, g.introduce));
    }

    @Test
    public void removingMarkedMembersTwiceInOneVisitLeavesTheOthers() throws InterruptedException {
        TestBackend.login("13800000001");
        // Adding user 103 before opening gives the grid three members.
        store.group(1).members.add(103);
        WorkTeamContentActivity a = openTeam();
        GridView grid = a.findViewById(R.id.member);
        // Five cells: the three members, then the add cell and the delete cell. That is why delete
        // sits at index 4, then at 3 and 2 after each removal.
        assertEquals(5, grid.getAdapter().getCount());
        // Clicking member cell 1 marks it; the delete cell removes only marked members.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        click(grid.getAdapter().getView(4, null, grid).findViewById(R.id.del));
        TestBackend.waitFor(() -> grid.getAdapter().getCount() == 4);
        assertEquals(Arrays.asList(101, 103), store.group(1).members);

        // The second round runs in the same visit: only the newly marked member may go, and 101
        // stays.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        click(grid.getAdapter().getView(3, null, grid).findViewById(R.id.del));
        TestBackend.waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList(101), store.group(1).members);

        // 103 rejoins by the invite; delete with nobody marked removes nobody
        store.group(1).members.add(103);
        // The grid still shows three cells because 103 was added only in the store, and nobody is
        // marked before delete is pressed.
        click(grid.getAdapter().getView(2, null, grid).findViewById(R.id.del));
        // No view changes when no request is sent, so there is nothing to wait on; the sleep gives
        // any stray request time to reach the server before the store is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(101, 103), store.group(1).members);
    }

    @Test
    public void aCellReusedForAnotherKindShowsOnlyItsOwnViews() {
        TestBackend.login("13800000001");
        GridView grid = openTeam().findViewById(R.id.member);
        ListAdapter cells = grid.getAdapter();
        // as the grid hands back a scrapped cell: add cell -> delete cell -> member
        View cell = cells.getView(3, cells.getView(2, null, grid), grid);
        assertEquals(View.GONE, cell.findViewById(R.id.add).getVisibility());
        cell = cells.getView(0, cell, grid);
        assertEquals(View.GONE, cell.findViewById(R.id.del).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.head).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void inviteSendsAMiniProgramRequestToWeChat() {
        TestBackend.login("13800000001");
        WorkTeamContentActivity a = openTeam();
        GridView grid = a.findViewById(R.id.member);
        // Clearing first means the match below only sees log lines from the invite click.
        ShadowLog.clear();
        click(grid.getAdapter().getView(2, null, grid).findViewById(R.id.add));
        // No WeChat here: the real SDK refuses the request it was handed, and nothing is started.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
