/*
 * Exercises the wallet screens against the in-process backend: balance and settlements, plus the
 * bank-card list with add, set-default, edit and delete. Before each test the store is reset and
 * user 13800000001 is logged in. Tests build activities with Robolectric, act on their views, and
 * wait with TestBackend.waitFor until server answers show in an adapter or a text. They then read
 * the server's Store to confirm what was written. The RecyclerView lists have no window, so row()
 * measures and lays them out by hand to get view holders.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telvenia.manage.activity.BankListActivity;
import com.telvenia.manage.activity.EditCardMsg;
import com.telvenia.manage.activity.MoneryPrackect;
import com.telvenia.manage.activity.MyMoneryActiviy;
import com.telvenia.manage.adapter.BankAdapter;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet, bank-card list, add, default, edit and delete against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        // start() must come first: it sets backend.url and resets the store, and login then goes
        // through that server.
        TestBackend.start();
        TestBackend.login("13800000001");
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText sets the text directly, without key events or an input method.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static Store.BankCard card(int id) {
        // Reads the server's current record, which is null once the card is deleted, as the delete
        // check relies on.
        return TestBackend.server().store().card(id);
    }

    private static RecyclerView.Adapter<?> listAdapter(Activity act) {
        return ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter();
    }

    /** Opens the card list and waits for the given number of rows. */
    private static BankListActivity list(int rows) {
        BankListActivity act = Robolectric.buildActivity(BankListActivity.class).setup().get();
        // Waits for an exact row count; any other count ends in a timeout AssertionError after 15
        // seconds.
        TestBackend.waitFor(() -> listAdapter(act).getItemCount() == rows);
        return act;
    }

    /** The view of one row of the list, laid out. */
    private static View row(Activity act, int position) {
        RecyclerView rv = act.findViewById(R.id.rv_list);
        // With no window, the RecyclerView never lays itself out. Measuring and laying out at
        // 480x2000 creates holders for the positions that fit; other positions have no holder, and
        // itemView would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void walletShowsBalanceAndSettlements() {
        MyMoneryActiviy wallet = Robolectric.buildActivity(MyMoneryActiviy.class).setup().get();
        click(wallet.findViewById(R.id.ll_yinhangka));
        // The start is only recorded, so only the target class name is checked.
        assertEquals(BankListActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet.findViewById(R.id.ll_shouyi));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MoneryPrackect.class.getName(), next.getComponent().getClassName());

        MoneryPrackect act = Robolectric.buildActivity(MoneryPrackect.class, next).setup().get();
        TestBackend.waitFor(() -> listAdapter(act).getItemCount() == 2);
        // The balance text is filled from a separate answer, so it gets its own wait after the
        // rows.
        TestBackend.waitFor(() -> "3560.80".equals(((TextView) act.findViewById(R.id.monery)).getText().toString()));
    }

    @Test
    public void settlementsLoadTheirNextPageAtTheEnd() {
        // With the two seeded settlements, these ten make twelve: a first page of 10 and a second
        // page of 2.
        for (int i = 0; i < 10; i++) { // 12 settlements: pages of 10 and 2
            Store.Settlement s = new Store.Settlement();
            s.id = 200 + i;
            s.user_id = 101;
            s.detail_id = 8;
            s.created_at = "2024-01-01 00:00:00";
            TestBackend.server().store().settlements.add(s);
        }
        MoneryPrackect act = Robolectric.buildActivity(MoneryPrackect.class).setup().get();
        TestBackend.waitFor(() -> listAdapter(act).getItemCount() == 10);
        ((RecyclerView) act.findViewById(R.id.rv_list)).scrollToPosition(9);
        row(act, 9);
        TestBackend.waitFor(() -> listAdapter(act).getItemCount() == 12);
    }

    @Test
    public void addedCardIsListedAndSetAsDefault() {
        BankListActivity act = list(2);
        click(act.findViewById(R.id.add));
        type(act, R.id.ed_name, "张建国");
        type(act, R.id.ed_tel, "13800000001");
        type(act, R.id.ed_card, "6226090000007777");
        ((Spinner) act.findViewById(R.id.bank_spinner)).setSelection(3);
        click(act.findViewById(R.id.sure));
        TestBackend.waitFor(() -> listAdapter(act).getItemCount() == 3);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Store.BankCard added = Store.find(TestBackend.server().store().cards, c -> "6226090000007777".equals(c.bank_card));
        assertEquals("招商银行", added.bank_name);
        // A newly added card is stored as not default, so its row offers the set-default label.
        assertEquals(0, added.is_default);

        // The new card is still at the end, row 2, before it becomes the default.
        View moren = row(act, 2).findViewById(R.id.moren);
        assertEquals("设为默认", ((TextView) moren).getText().toString());
        click(moren);
        TestBackend.waitFor(() -> added.is_default == 1);
        // Making one card the default clears the flag on card 1, so only one card has it.
        assertEquals(0, card(1).is_default);
        TestBackend.waitFor(() -> "默认".equals(((TextView) row(act, 0).findViewById(R.id.moren)).getText().toString()));

        // a row that showed a non-default card, rebound to the default one as a recycled row is
        RecyclerView rv = act.findViewById(R.id.rv_list);
        // Rebinding the holder of a non-default row to position 0 mimics recycling. The bind must
        // drop the background and click listener the old row had, or the default row would stay
        // clickable.
        BaseViewHolder recycled = (BaseViewHolder) rv.findViewHolderForAdapterPosition(2);
        ((BankAdapter) rv.getAdapter()).bindViewHolder(recycled, 0);
        TextView label = recycled.getView(R.id.moren);
        assertEquals("默认", label.getText().toString());
        assertNull(label.getBackground());
        assertFalse(label.hasOnClickListeners());
    }

    @Test
    public void editedCardIsStoredAndDeletedCardIsGone() {
        BankListActivity act = list(2);
        click(row(act, 1));
        Intent edit = shadowOf(act).getNextStartedActivity();
        // The editor gets the card id and bank name as string extras; row 1 is card 2.
        assertEquals("2", edit.getStringExtra("id"));
        assertEquals("建设银行", edit.getStringExtra("backName"));

        EditCardMsg editor = Robolectric.buildActivity(EditCardMsg.class, edit).setup().get();
        assertEquals("6227001935000012345", ((TextView) editor.findViewById(R.id.ed_card)).getText().toString());
        type(editor, R.id.ed_card, "6227001935000099999");
        click(editor.findViewById(R.id.bank_choose));
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // populateItems creates the dialog list's child views, without which getChildAt(1) would
        // be null.
        shadowOf(banks).populateItems();
        banks.performItemClick(banks.getChildAt(1), 1, 1);
        assertEquals("工商银行", ((TextView) editor.findViewById(R.id.ed_address)).getText().toString());
        click(editor.findViewById(R.id.sure));
        TestBackend.waitFor(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6227001935000099999", card(2).bank_card);
        assertEquals("工商银行", card(2).bank_name);

        // A second editor is built from the same intent, so it deletes card 2.
        EditCardMsg deleter = Robolectric.buildActivity(EditCardMsg.class, edit).setup().get();
        click(deleter.findViewById(R.id.del));
        TestBackend.waitFor(deleter::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(card(2));
        // the open list heard BankEvent and reloaded
        TestBackend.waitFor(() -> listAdapter(act).getItemCount() == 1);
    }

    @Test
    public void editWithEmptyNameSendsNothing() throws InterruptedException {
        // An empty name with a card number different from card 1's stored one: if anything were
        // sent, the stored number would change.
        Intent edit = new Intent().putExtra("id", "1").putExtra("backName", "中国银行").putExtra("name", "")
                .putExtra("cardNum", "6217856000000000000").putExtra("phone", "13800000001");
        EditCardMsg editor = Robolectric.buildActivity(EditCardMsg.class, edit).setup().get();
        click(editor.findViewById(R.id.sure));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // No request means no reply to wait for, so the test sleeps, idles, then checks that only
        // the validation toast was shown and the card is unchanged.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(editor.isFinishing());
        assertEquals("6217856000001234567", card(1).bank_card);
    }
}
