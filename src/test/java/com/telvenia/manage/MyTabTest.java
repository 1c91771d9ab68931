/*
 * Covers the My tab fragment and the screens it leads to, all against the local test backend.
 * MyFragment is hosted in a bare FragmentActivity, and the helper waits until one of two blocks
 * becomes visible: yy once a logged-in user's info has arrived, yyw when no one is logged in.
 * Tests log in account 101, which is verified, or account 103, which is not, and then check both
 * what the screens show and what the backend stored, read through user(). The click, text and
 * opened helpers keep each tap synchronous by draining the main looper before the next step.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvenia.manage.activity.AuthActiviy;
import com.telvenia.manage.activity.BankListActivity;
import com.telvenia.manage.activity.DoTaskActiviy;
import com.telvenia.manage.activity.InterriityRuleH5Activity;
import com.telvenia.manage.activity.InterritysytemActiviy;
import com.telvenia.manage.activity.KindActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.activity.MyMoneryActiviy;
import com.telvenia.manage.activity.MyWorkTeamActivity;
import com.telvenia.manage.activity.PersonMsgActivity;
import com.telvenia.manage.activity.PlayGameActiviy;
import com.telvenia.manage.activity.ScoringdetailsActivity;
import com.telvenia.manage.activity.WatchNewsActiviy;
import com.telvenia.manage.activity.WatchVideosActiviy;
import com.telvenia.manage.activity.shuQiuActivity;
import com.telvenia.manage.fragment.MyFragment;
import com.telvenia.manage.weight.CircularProgressView;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The My tab: summary, profile, avatar, verification, rating and earning screens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * No login here, so the logged-out test can run on a backend with no stored token while the
     * other tests log in their own account.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static Store.User user(int id) {
        // Reads the backend's stored row, so assertions check what the server saved rather than
        // what a screen displays.
        return TestBackend.server().store().user(id);
    }

    /** The My tab in a plain host, after its user info has arrived. */
    private static FragmentActivity myTab(int block) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        TestBackend.waitFor(() -> host.findViewById(block).getVisibility() == View.VISIBLE);
        return host;
    }

    private static Intent opened(FragmentActivity host, int id) {
        click(host.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // started by this tap.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void summaryShowsUserAndOpensItsScreens() {
        TestBackend.login("13800000001");
        FragmentActivity host = myTab(R.id.yy);
        // The nickname arrives asynchronously, so it is waited for before the fields that come
        // with it are read.
        TestBackend.waitFor(() -> "建国".equals(text(host, R.id.name)));
        assertEquals("工号:101", text(host, R.id.no));
        assertEquals("已认证", text(host, R.id.aouth));
        assertEquals(View.GONE, host.findViewById(R.id.yyw).getVisibility());
        // The points text is waited for separately because it may fill in after the name.
        TestBackend.waitFor(() -> "积分:30".equals(text(host, R.id.jifen)));

        // ids and screens are parallel arrays: tapping ids[i] must start screens[i], for example
        // head opens PersonMsgActivity.
        int[] ids = {R.id.head, R.id.bank_card, R.id.qianBao, R.id.integritysystem, R.id.txt_aouth, R.id.project_order, R.id.myworker, R.id.shuqiu};
        Class<?>[] screens = {PersonMsgActivity.class, BankListActivity.class, MyMoneryActiviy.class, InterritysytemActiviy.class, AuthActiviy.class,
                KindActivity.class, MyWorkTeamActivity.class, shuQiuActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), opened(host, ids[i]).getComponent().getClassName());
        }
        // the earning screens open and close with their back view
        int[] earn = {R.id.my_tasks, R.id.my_news, R.id.my_videos, R.id.my_game};
        Class<?>[] earnScreens = {DoTaskActiviy.class, WatchNewsActiviy.class, WatchVideosActiviy.class, PlayGameActiviy.class};
        for (int i = 0; i < earn.length; i++) {
            Intent intent = opened(host, earn[i]);
            assertEquals(earnScreens[i].getName(), intent.getComponent().getClassName());
            // The cast is needed because the array holds Class<?>; each entry is an Activity
            // subclass.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) earnScreens[i], intent).setup().get();
            click(screen.findViewById(R.id.back));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void loggedOutSummaryShowsLoginBlock() {
        // Without a login the fragment shows the login block, so the helper waits on yyw.
        FragmentActivity host = myTab(R.id.yyw);
        assertEquals(View.GONE, host.findViewById(R.id.yy).getVisibility());
        Intent login = opened(host, R.id.yyw);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The tag extra tells the login screen which caller opened it.
        assertEquals("MyFragment", login.getStringExtra("tag"));
        // The wallet entry is also gated: logged out, it opens the login screen instead of the
        // wallet.
        assertEquals(LoginActivity.class.getName(), opened(host, R.id.qianBao).getComponent().getClassName());
    }

    @Test
    public void unverifiedWorkerIsSentToVerification() {
        TestBackend.login("13800000003");
        FragmentActivity host = myTab(R.id.yy);
        TestBackend.waitFor(() -> "小芳".equals(text(host, R.id.name)));
        assertEquals("未认证", text(host, R.id.aouth));
        click(host.findViewById(R.id.qianBao));
        // For an unverified worker the wallet tap starts no screen and shows a dialog instead;
        // confirming that dialog leads to verification.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals(AuthActiviy.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gatedEntryTappedBeforeUserInfoArrivesOffersBinding() {
        TestBackend.login("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        // No idle before this click, so the fragment still lacks the user info and shows the
        // binding dialog instead of opening the bank list.
        host.findViewById(R.id.bank_card).performClick(); // the user info answer waits in the main looper
        assertEquals("去绑定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_tv_sure)).getText().toString());
    }

    /**
     * Logs in account 101 and returns the profile screen once the nickname field has been filled
     * from the backend.
     */
    private static PersonMsgActivity profile() {
        TestBackend.login("13800000001");
        PersonMsgActivity act = Robolectric.buildActivity(PersonMsgActivity.class).setup().get();
        TestBackend.waitFor(() -> "建国".equals(text(act, R.id.likeName)));
        return act;
    }

    @Test
    public void savedNicknameAndGenderAreStored() {
        PersonMsgActivity act = profile();
        assertEquals("男", text(act, R.id.sex));
        ((EditText) act.findViewById(R.id.likeName)).setText(" 老张 ");
        // The gender row opens the rl_close panel, and picking the gril option closes it; the
        // store then expects gender 2 for that choice.
        click(act.findViewById(R.id.sex));
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_close).getVisibility());
        click(act.findViewById(R.id.gril));
        assertEquals(View.GONE, act.findViewById(R.id.rl_close).getVisibility());
        click(act.findViewById(R.id.save));
        TestBackend.waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老张", user(101).name);
        assertEquals(2, user(101).gender);
    }

    @Test
    public void uploadedAvatarIsStoredAndShown() {
        PersonMsgActivity act = profile();
        ImageView head = act.findViewById(R.id.head);
        // Waits for the first avatar and then clears it, so the final wait can only pass once the
        // uploaded picture has been shown.
        TestBackend.waitFor(() -> head.getDrawable() != null);
        head.setImageDrawable(null);
        String before = user(101).head_img;

        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted in advance, so choosing the photo option goes straight to
        // ACTION_PICK without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(head);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.photo);
        click(sheet);
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // the gallery hands back a picture
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A real 400 by 300 PNG is registered for the content Uri, so the screen can decode the
        // bytes it reads through the content resolver.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        TestBackend.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(before, user(101).head_img);
        // The new path is checked by prefix only; it must carry the user id 101.
        assertTrue(user(101).head_img.startsWith("uploads/head_101_"));
        TestBackend.waitFor(() -> head.getDrawable() != null);
    }

    @Test
    public void verificationIsStoredAndShown() {
        TestBackend.login("13800000003");
        AuthActiviy act = Robolectric.buildActivity(AuthActiviy.class).setup().get();
        // Idling applies the first status answer; for the unverified account 103 the status line
        // stays hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, act.findViewById(R.id.status).getVisibility());

        ((EditText) act.findViewById(R.id.ed_name)).setText("王小芳");
        // With only the name filled in, the tap must stop at the missing id number toast.
        click(act.findViewById(R.id.sure));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.ed_idcard)).setText("35010219900101123");
        click(act.findViewById(R.id.sure));
        TestBackend.waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user(103).worker_status);

        ((EditText) act.findViewById(R.id.ed_idcard)).setText("35010219900101123x");
        click(act.findViewById(R.id.sure));
        // the stand-in approves an application at once
        TestBackend.waitFor(() -> text(act, R.id.status).startsWith("已认证"));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已认证：王小芳 35010219900101123X", text(act, R.id.status));
        assertEquals(1, user(103).worker_status);
        assertEquals("王小芳", user(103).real_name);
    }

    @Test
    public void ratingShowsSeededRankAndOpensRules() {
        TestBackend.login("13800000001");
        InterritysytemActiviy act = Robolectric.buildActivity(InterritysytemActiviy.class).setup().get();
        // The rating count arrives with the rank data, so it is the signal that the screen has
        // been filled.
        TestBackend.waitFor(() -> "2次".equals(text(act, R.id.cishu_type)));
        assertEquals("张建国", text(act, R.id.real_name));
        assertEquals("施工技术：4.5", text(act, R.id.construction_tv));
        assertEquals(View.GONE, act.findViewById(R.id.tv_nopingfen).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_data).getVisibility());
        // the ring climbs towards the seeded rank (average 4.5 stars)
        CircularProgressView ring = act.findViewById(R.id.ringProgressView);
        TestBackend.waitFor(() -> ring.getProgress() >= 5);

        click(act.findViewById(R.id.tv_rules));
        Intent rules = shadowOf(act).getNextStartedActivity();
        assertEquals(InterriityRuleH5Activity.class.getName(), rules.getComponent().getClassName());
        // The rules page is built from the intent the rating screen sent; its send view must close
        // it.
        Activity rulePage = Robolectric.buildActivity(InterriityRuleH5Activity.class, rules).setup().get();
        click(rulePage.findViewById(R.id.send));
        assertTrue(rulePage.isFinishing());
    }

    @Test
    public void scoringDetailsListSeededRatings() {
        TestBackend.login("13800000001");
        ScoringdetailsActivity act = Robolectric.buildActivity(ScoringdetailsActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // The adapter is waited on until it holds the two seeded ratings, after which the data
        // block is shown and the empty view hidden.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, act.findViewById(R.id.datall).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.nodata).getVisibility());
    }
}
