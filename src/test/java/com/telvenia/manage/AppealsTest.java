/*
 * Exercises the appeal screens against TestBackend, reading and changing its Store directly to set
 * up and check data. The helpers click a view and idle the main looper, build activities, read the
 * title texts of a RecyclerView's attached rows, and find the list inside a shown fragment. The
 * tests cover the public list filtered by class type and chip, the detail screen, submitting an
 * appeal, the user's solved and unsolved lists, the follow-up reply, the five-day alert and the
 * checks on empty input. Most tests log in with the same phone number, and the submitted appeal is
 * expected to carry user_id 101.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.telvenia.manage.activity.SolvContentActivity;
import com.telvenia.manage.activity.SolvContentMsgActivity;
import com.telvenia.manage.activity.SolvDescruotiveActivity;
import com.telvenia.manage.activity.ZhongCaiOnLineAct;
import com.telvenia.manage.activity.shuQiuActivity;
import com.telvenia.manage.fragment.SolveFragment;
import com.telvenia.manage.fragment.UnSolveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Appeals: public list and detail, submit, my appeals, follow-up (against the backend stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AppealsTest {

    /**
     * Set again in setUp from the running server, so each test sees the Store of that backend
     * start.
     */
    private Store store;

    @Before
    public void setUp() {
        TestBackend.start();
        store = TestBackend.server().store();
    }

    private static void click(View v) {
        v.performClick();
        // Idling after the click runs the work the click posted, such as toasts and activity
        // starts, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> l = new ArrayList<>();
        // Reads attached child rows, not adapter items, so the result reflects what is laid out; a
        // list that isn't VISIBLE gives an empty result.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            l.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return l;
    }

    private static RecyclerView listOf(FragmentActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the list of the first fragment of that class; if none is present it fails
            // with AssertionError instead of returning null.
            if (c.isInstance(f)) return f.getView().findViewById(R.id.list_solv);
        }
        throw new AssertionError(c.getSimpleName() + " not shown");
    }

    private Store.Opinion opinion(String title) {
        // Linear search by exact title; returns null when no appeal has that title.
        for (Store.Opinion o : store.opinions) if (o.title.equals(title)) return o;
        return null;
    }

    @Test
    public void publicListByTypeAndChipOpensDetailWithAnswer() {
        // classType 1 selects the type whose header is asserted next. Its list must then hold its
        // two public appeals in the server's order.
        ZhongCaiOnLineAct a = open(ZhongCaiOnLineAct.class, new Intent().putExtra("classType", "1"));
        assertEquals("劳动仲裁", ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.list_solv);
        TestBackend.waitFor(() -> titles(list).equals(Arrays.asList("接单后被无故更换", "工地拖欠三个月工资")));

        // Chip index 2 narrows the list down to the single wage appeal.
        click(((RecyclerView) a.findViewById(R.id.list)).getChildAt(2)); // 工资
        TestBackend.waitFor(() -> titles(list).equals(Arrays.asList("工地拖欠三个月工资")));

        click(list.getChildAt(0));
        // The row tap only queues SolvContentActivity, so it is opened by hand with the same
        // intent to keep the row's extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SolvContentActivity.class.getName(), next.getComponent().getClassName());
        SolvContentActivity d = open(SolvContentActivity.class, next);
        TextView answer = d.findViewById(R.id.bumen_jianyi);
        TestBackend.waitFor(() -> answer.getText().toString().startsWith("经仲裁部门协调"));
        // The name line joins the masked name and the case number with a dot, and the department
        // appears separately in bumen.
        assertEquals("李**.SQ202405060001", ((TextView) d.findViewById(R.id.name)).getText().toString());
        assertEquals("仲裁部门", ((TextView) d.findViewById(R.id.bumen)).getText().toString());
    }

    @Test
    public void secondChipTappedBeforeTheFirstAnswersListsItsOwnAndResumeKeepsOneDivider() {
        ActivityController<ZhongCaiOnLineAct> c = Robolectric.buildActivity(ZhongCaiOnLineAct.class, new Intent().putExtra("classType", "1")).setup();
        RecyclerView list = c.get().findViewById(R.id.list_solv);
        TestBackend.waitFor(() -> titles(list).size() == 2);
        RecyclerView chips = c.get().findViewById(R.id.list);
        // Two chip clicks with no idle between them, so the second request goes out before the
        // first is answered. The list must end with the second chip's result, not the first's late
        // answer.
        chips.getChildAt(3).performClick(); // 4: 接单后被无故更换
        chips.getChildAt(2).performClick(); // 3: 工地拖欠三个月工资
        TestBackend.waitFor(() -> titles(list).equals(Arrays.asList("工地拖欠三个月工资")));

        // Pausing and resuming must not add a second divider, so getItemDecorationCount stays at
        // 1.
        c.pause().resume();
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void refreshAnsweredByAnEmptyPageEmptiesTheList() {
        TestBackend.login("13800000001");
        shuQiuActivity my = open(shuQiuActivity.class, new Intent());
        RecyclerView unsolved = listOf(my, UnSolveFragment.class);
        TestBackend.waitFor(() -> unsolved.getAdapter().getItemCount() == 2);
        // The chained assignment marks both unsolved appeals, 3 and 4, as solved, so the next
        // unsolved page comes back empty.
        store.opinion(3).is_solve = store.opinion(4).is_solve = 1;
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnSolveFragment) ((UnSolveFragment) f).onRefresh(); // as a pull does
        }
        // An empty answer must both show its toast and clear the two old rows, not leave them in
        // place.
        TestBackend.waitFor(() -> "无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unsolved.getAdapter().getItemCount());
    }

    @Test
    public void submittedAppealIsStoredAndListedUnderUnsolved() {
        TestBackend.login("13800000001");
        SolvDescruotiveActivity a = open(SolvDescruotiveActivity.class, new Intent());
        // A location fix with error code 0 is handed straight to the activity's listener, so the
        // appeal carries city and coordinates without a real locator.
        AMapLocation loc = new AMapLocation("gps");
        loc.setLatitude(26.08);
        loc.setLongitude(119.3);
        loc.setProvince("福建省");
        loc.setCity("福州市");
        loc.setDistrict("鼓楼区");
        loc.setErrorCode(0);
        a.onLocationChanged(loc);
        // ra_zixun and ra_close choose what is stored as type 2 and is_open 0, both checked below.
        click(a.findViewById(R.id.ra_zixun));
        click(a.findViewById(R.id.ra_close));
        ((EditText) a.findViewById(R.id.in_title)).setText("工资被克扣");
        ((EditText) a.findViewById(R.id.in_txt)).setText("五月工资少发一千元。");
        click(a.findViewById(R.id.buChong));
        // Success finishes the activity; waiting for that avoids reading the Store before the
        // appeal is saved.
        TestBackend.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Store.Opinion o = opinion("工资被克扣");
        // The stored row must belong to the logged-in user (101) and record the type, the privacy
        // choice and the city from the form and the location.
        assertEquals(101, o.user_id);
        assertEquals(2, o.type);
        assertEquals(0, o.is_open);
        assertEquals("福州市", o.city);

        shuQiuActivity my = open(shuQiuActivity.class, new Intent());
        RecyclerView unsolved = listOf(my, UnSolveFragment.class);
        RecyclerView solved = listOf(my, SolveFragment.class);
        // The two lists load separately, so the wait covers both counts. The new appeal comes
        // first in unsolved, ahead of the two seeded ones.
        TestBackend.waitFor(() -> titles(unsolved).size() == 3 && titles(solved).size() == 1);
        assertEquals(Arrays.asList("工资被克扣", "工地安全防护不到位", "接单后被无故更换"), titles(unsolved));
        assertEquals(Arrays.asList("结算款延迟发放"), titles(solved));
    }

    @Test
    public void followUpReplyIsStoredAndTheButtonGoes() {
        TestBackend.login("13800000001");
        // Appeal 4 has no reply yet, so lay_button becomes visible once its detail has loaded.
        Intent intent = new Intent().putExtra("id", "4");
        SolvContentMsgActivity a = open(SolvContentMsgActivity.class, intent);
        View button = a.findViewById(R.id.lay_button);
        TestBackend.waitFor(() -> button.getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.buChong));
        // The click shows the reply dialog at once, so the latest dialog is the one to fill in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("项目方至今未整改");
        click(dialog.findViewById(R.id.sure));
        TestBackend.waitFor(() -> "追诉成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("项目方至今未整改", store.opinion(4).reply);

        // Reopening with the same id checks that the stored reply now hides the follow-up button.
        // A non-empty title marks the load as finished.
        SolvContentMsgActivity again = open(SolvContentMsgActivity.class, intent);
        TestBackend.waitFor(() -> ((TextView) again.findViewById(R.id.title)).getText().length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.lay_button).getVisibility());
    }

    @Test
    public void fiveDaysWithoutReplyShowsTheAlertOnceAndOffersANewAppeal() {
        TestBackend.login("13800000001");
        // Appeal 3 is the five-days-without-reply case, so the alert dialog opens on load and
        // lay_button stays gone.
        Intent intent = new Intent().putExtra("id", "3");
        SolvContentMsgActivity a = open(SolvContentMsgActivity.class, intent);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, a.findViewById(R.id.lay_button).getVisibility());
        // Confirming the alert queues SolvDescruotiveActivity for a new appeal and makes the
        // server set is_alert to 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals(SolvDescruotiveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestBackend.waitFor(() -> store.opinion(3).is_alert == 1);

        // Dialogs are cleared first, so a null latest dialog proves the second open showed no
        // alert.
        ShadowDialog.reset();
        SolvContentMsgActivity again = open(SolvContentMsgActivity.class, intent);
        TestBackend.waitFor(() -> ((TextView) again.findViewById(R.id.title)).getText().length() > 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyTitleOrContentToastsAndSendsNothing() {
        TestBackend.login("13800000001");
        SolvDescruotiveActivity a = open(SolvDescruotiveActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.in_txt)).setText("内容");
        click(a.findViewById(R.id.buChong));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.in_title)).setText("标题");
        ((EditText) a.findViewById(R.id.in_txt)).setText("");
        click(a.findViewById(R.id.buChong));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The Store still holds its 6 seeded appeals, because neither click sent anything, and the
        // activity stays open.
        assertEquals(6, store.opinions.size());
        assertFalse(a.isFinishing());
    }
}
