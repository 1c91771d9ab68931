/*
 * Starts four screens directly and checks their behaviour against the local test backend.
 * RecycleViewActivity must list its demo items, and when a refresh fails it must end the spinner,
 * show its no-data view and toast the error. MainActivity2 must switch its content fragment and
 * selected tab button. RadioChangeFragemnt must leave exactly one fragment unhidden after a series
 * of radio changes. The library's WebViewActivity must load the URL that its launch call received.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.sdk.android.cloudcode.AdSlot;
import com.alibaba.sdk.android.cloudcode.AdSlotType;
import com.alibaba.sdk.android.cloudcode.webview.WebViewActivity;
import com.telvenia.manage.activity.RadioChangeFragemnt;
import com.telvenia.manage.activity.RecycleViewActivity;
import com.telvenia.manage.fragment.FourFragment;
import com.telvenia.manage.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Screens nothing in the app opens, started directly. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void recycleViewListsTheDemoItems() {
        RecycleViewActivity activity = Robolectric.buildActivity(RecycleViewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The list is filled asynchronously, so the test waits until it holds at least three
        // items.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        // A RecyclerView creates item views only during layout, so measuring and laying it out at
        // 1080 by 1920 is what makes getChildAt(0) return a row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.getChildAt(0).findViewById(R.id.tweetName);
        assertEquals("工地午餐", first.getText().toString());
    }

    @Test
    public void mainActivity2ShowsHomeAndSwitchesTabs() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.ly_content);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        assertTrue(main.findViewById(R.id.rb_channel).isSelected());

        // Index 3 selects the fourth page, which is expected to be FourFragment with rb_setting
        // selected, while the home fragment is hidden.
        main.setFragmentPageForOut(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment four = main.getSupportFragmentManager().findFragmentById(R.id.ly_content);
        assertTrue(four instanceof FourFragment && four.isVisible());
        assertFalse(home.isVisible());
        assertTrue(main.findViewById(R.id.rb_setting).isSelected());
    }

    @Test
    public void recycleViewRefreshEndsItsLoadingWhenTheBackendIsDown() {
        RecycleViewActivity activity = Robolectric.buildActivity(RecycleViewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        // The backend is stopped only after the first load succeeds, so the refresh below is the
        // call that fails.
        TestBackend.stop();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        swipe.setRefreshing(true); // what a pull does before it calls onRefresh
        // onRefresh is called directly, so the activity must turn off the spinner that
        // setRefreshing turned on.
        activity.onRefresh();
        View noData = activity.findViewById(R.id.no_data);
        TestBackend.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertFalse(swipe.isRefreshing());
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void radioSwitchShowsOneFragmentAtATime() {
        RadioChangeFragemnt activity = Robolectric.buildActivity(RadioChangeFragemnt.class).setup().get();
        // Checking ra1, then ra2, then ra1 again ends on the first fragment.
        for (int id : new int[]{R.id.ra1, R.id.ra2, R.id.ra1}) {
            ((RadioButton) activity.findViewById(id)).setChecked(true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Switching hides fragments rather than removing them, so visibility is judged with
            // isHidden.
            if (!f.isHidden()) shown.add(f);
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);
    }

    @Test
    public void webViewActivityLoadsTheGivenUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot.Builder().slotId("s1").slotType(AdSlotType.of("splash")).build();
        // launch only starts an intent, so the test takes that intent and builds the
        // WebViewActivity from it.
        WebViewActivity.launch(host, "ad1", "c1", "1", slot, "http://127.0.0.1/page.html", null);
        Intent started = shadowOf(host).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // The shadow WebView records the last loaded URL, which must be exactly the one given to
        // launch.
        assertEquals("http://127.0.0.1/page.html", shadowOf((android.webkit.WebView) web.findViewById(com.alibaba.sdk.android.cloudcode.R.id.wv)).getLastLoadedUrl());
    }
}
