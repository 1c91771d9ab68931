/*
 * Drives the app through Robolectric with native graphics against the local TestBackend, which
 * setUp starts before each test. The first test follows the launch path: LauncherActivity
 * finishes, the intent it queued is replayed into a fresh MainActivity, and each bottom tab is
 * then clicked and captured through show. show prints the visible texts, any toast and the next
 * started activity, and writes a PNG under target/screens. The other tests check the message tab's
 * login gate and the update dialog, which appears only for a higher server version_code.
 * visibleFragments and collect read state back from the fragment manager and the view tree.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvenia.manage.activity.LauncherActivity;
import com.telvenia.manage.activity.LoginActivity;
import com.telvenia.manage.bean.LoginBean;
import com.telvenia.manage.fragment.FourFragment;
import com.telvenia.manage.fragment.HomeFragment;
import com.telvenia.manage.fragment.TowFragment;
import com.telvenia.manage.tool.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/**
 * The app's start. Run alone it is the README's start command: it starts the backend
 * stand-in, launches LauncherActivity, goes on to MainActivity and prints what each tab shows
 * (pictures in target/screens/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() {
        // Runs before every test, so the tests can read and change backend state through
        // TestBackend.server() and TestBackend.login.
        TestBackend.start();
    }

    @Test
    public void startReachesMainActivityWithHomeTabAndOpensEachTab() throws Exception {
        // setup() drives create, start and resume; the launcher then finishes, and the next line
        // waits for that through isFinishing.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestBackend.waitFor(launcher::isFinishing);
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and passed to MainActivity below, keeping any extras the launcher put on
        // it.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A non-empty stored contact_phone is taken as the sign that MainActivity's start-up
        // answers have arrived and been saved.
        TestBackend.waitFor(() -> !SpUtils.getString(main, "contact_phone").isEmpty());
        // settle then waits about one more second for anything still in flight before the screen
        // is checked.
        settle();
        assertEquals(List.of(HomeFragment.class), visibleFragments(main));
        show(main, "home");
        // tabs and names are parallel arrays: tabs[i] is clicked and saved as names[i]. For
        // example, i=0 clicks rb_message and writes target/screens/tab2.png.
        int[] tabs = {R.id.rb_message, R.id.rb_better, R.id.rb_setting, R.id.rb_my};
        String[] names = {"tab2", "tab3", "tab4", "my"};
        for (int i = 0; i < tabs.length; i++) {
            // Each click is followed by settle, so the tab's requests can finish before show
            // captures the screen.
            main.findViewById(tabs[i]).performClick();
            settle();
            show(main, names[i]);
        }
    }

    @Test
    public void tabTwoWithoutTokenAsksToLogInAndKeepsTheServiceTab() {
        // Built without TestBackend.login, which gives the logged-out case named by the test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the service tab first gives a known checked tab to compare against after the
        // refused switch.
        main.findViewById(R.id.rb_setting).performClick();
        main.findViewById(R.id.rb_message).performClick();
        // Runs the posted main-looper work, so the toast and the activity start are recorded
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("当前还没登录，请先登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The switch is refused: FourFragment stays the only visible fragment and rb_setting stays
        // checked, while LoginActivity is queued.
        assertEquals(List.of(FourFragment.class), visibleFragments(main));
        assertEquals(R.id.rb_setting, ((RadioGroup) main.findViewById(R.id.rg_tab_bar)).getCheckedRadioButtonId());
    }

    @Test
    public void tabTwoWithTokenWechatAndPhoneShowsTowFragment() {
        // The login with a phone number, plus the WechatBean stored next, give the token, WeChat
        // and phone that the test name lists.
        TestBackend.login("13800000001");
        // An empty WechatBean is enough, because only its presence under the WechatBean key is
        // needed for the tab to open.
        SpUtils.putObject(RuntimeEnvironment.getApplication(), "WechatBean", new LoginBean.DataBean.WechatBean());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(TowFragment.class), visibleFragments(main));
    }

    @Test
    public void updateDialogOnlyWhenTheServerOffersAHigherVersion() {
        // The server's version record is changed in place, and the running backend serves it to
        // both MainActivity builds below.
        Store.Version version = TestBackend.server().store().app_version;
        version.download_url = "http://127.0.0.1/app.apk";
        version.update_content = "修复已知问题";
        Robolectric.buildActivity(MainActivity.class).setup();
        // No dialog is expected, so there is nothing to wait for. Instead the test waits until no
        // thread named version-check is alive, then idles the looper to run what that thread
        // posted.
        TestBackend.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("version-check")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // Raising version_code to 11 makes the offered version higher, so the second build must
        // show the dialog with update_content in tv_msg.
        version.version_code = "11";
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertEquals("修复已知问题", msg.getText().toString());
    }

    private static List<Class<?>> visibleFragments(MainActivity main) {
        List<Class<?>> shown = new ArrayList<>();
        // Hidden fragments stay in the manager's list, so isVisible filters them out; the order
        // follows getFragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown.add(f.getClass());
        }
        return shown;
    }

    /** Lets the answers of the stand-in arrive for a moment. */
    private static void settle() {
        // The deadline is one second in nanoseconds. The condition turns true only after it
        // passes, so settle lasts about a second while waitFor keeps running its work.
        long end = System.nanoTime() + 1_000_000_000L;
        TestBackend.waitFor(() -> System.nanoTime() > end);
    }

    /** Prints the visible texts of the screen, the toast and the screen it opened; saves a picture. */
    private static void show(Activity activity, String name) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " / " + name + " ==");
        System.out.println(String.join(" | ", texts));
        // getNextStartedActivity removes the intent it returns, and ShadowToast.reset clears the
        // toast. The next show call therefore sees only what its own tab produced.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) System.out.println("opens: " + started.getComponent().getShortClassName());
        ShadowToast.reset();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size; NATIVE graphics mode lets draw render
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on first use and does nothing when the directory already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void collect(View view, List<String> texts) {
        // A view that isn't shown is skipped with its whole subtree, so texts from hidden tabs
        // never appear.
        if (!view.isShown()) return;
        // Empty texts are left out. Texts are gathered depth-first in child order, which is the
        // order show joins them with " | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
