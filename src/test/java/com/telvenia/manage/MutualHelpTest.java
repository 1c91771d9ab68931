/*
 * Checks the mutual-help flow end to end with Robolectric against the local test backend. The
 * intro screen must not open the application form until its agreement box is ticked. A filled form
 * with one medical photo and one patient photo must become a stored application with both uploads.
 * A blank patient name must be stopped before anything is sent. Every test logs in the same
 * account first, so the stored application is expected under user id 101; the form, pick and tap
 * helpers fill the fields, answer the photo picker and settle the main looper before each
 * assertion.
 */
package com.telvenia.manage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.telvenia.manage.activity.AiXinActivity;
import com.telvenia.manage.activity.HuZhuActivity;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Mutual help: the intro's agreement gate and the application with photos. */
@RunWith(RobolectricTestRunner.class)
public class MutualHelpTest {

    /**
     * Runs before every test, so each screen is built with the backend running and a token already
     * stored for its requests.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000001");
    }

    private static void tap(Activity activity, int id) {
        // Idling the main looper after the click runs whatever the handler posted, such as toasts,
        // started activities and view updates, before the caller asserts on them.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyingNeedsTheAgreementTicked() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners are live.
        AiXinActivity intro = Robolectric.buildActivity(AiXinActivity.class).setup().get();
        // With the box still unticked, the tap may only show the toast; getNextStartedActivity
        // returning null proves no screen was started.
        tap(intro, R.id.cou_k);
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());

        ((CheckBox) intro.findViewById(R.id.choose)).setChecked(true);
        tap(intro, R.id.cou_k);
        assertEquals(HuZhuActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Only the patient name varies between tests, so the blank-name case reuses the same valid
     * values for every other field.
     */
    private static HuZhuActivity form(String patientName) {
        HuZhuActivity form = Robolectric.buildActivity(HuZhuActivity.class).setup().get();
        // ids and values are parallel arrays: values[i] goes into the field ids[i], so a new field
        // must be added to both at the same index.
        int[] ids = {R.id.name, R.id.id_card, R.id.money, R.id.sick, R.id.you_name, R.id.you_phone, R.id.you_guax, R.id.you_content};
        String[] values = {patientName, "350102199001010011", "50000", "白血病", "张建国", "13800000001", "父子", "孩子住院治疗"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        return form;
    }

    /** Taps the grid's add cell and answers the picker with one image file. */
    private static void pick(HuZhuActivity form, int grid, byte[] image) throws Exception {
        // The temp file sits in the app's cache dir and holds known bytes, so the activity can
        // read it through a file Uri and the upload can be compared byte for byte.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), image);
        GridView gridView = form.findViewById(grid);
        // The add button is looked up inside the grid's last child cell.
        gridView.getChildAt(gridView.getChildCount() - 1).findViewById(R.id.add).performClick();
        // The click started the picker for a result; handing that same intent back with RESULT_OK
        // and the file's Uri as data imitates a gallery choice.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationWithPhotosReachesTheBackend() throws Exception {
        HuZhuActivity form = form("张小明");
        byte[] medical = "medical-record".getBytes(StandardCharsets.UTF_8);
        byte[] patient = "patient-photo".getBytes(StandardCharsets.UTF_8);
        pick(form, R.id.gvImage, medical);
        pick(form, R.id.gvImage2, patient);
        tap(form, R.id.cou_k);
        // Submission is asynchronous, so the test blocks until the form finishes itself, which the
        // test expects only after the backend has answered.
        TestBackend.waitFor(form::isFinishing);

        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Store store = TestBackend.server().store();
        // This test creates exactly one application, so it is at index 0.
        Store.HelpApply apply = store.help_applies.get(0);
        assertEquals(101, apply.user_id);
        assertEquals("张小明", apply.patient_name);
        assertEquals("350102199001010011", apply.patient_id_card);
        assertEquals("50000", apply.amount);
        assertEquals("白血病", apply.disease);
        assertEquals("张建国", apply.name);
        assertEquals("父子", apply.relationship);
        assertEquals("孩子住院治疗", apply.help_detail);
        assertEquals(1, apply.medical_images.size());
        assertEquals(1, apply.patient_images.size());
        // Upload names join the application id with m or p for the grid and the photo's index, so
        // each stored file must hold exactly the bytes that were picked into that grid.
        assertArrayEquals(medical, store.uploads.get("help_" + apply.id + "_m0.png").bytes);
        assertArrayEquals(patient, store.uploads.get("help_" + apply.id + "_p0.png").bytes);
    }

    @Test
    public void emptyPatientNameIsRefusedBeforeSending() {
        HuZhuActivity form = form("");
        tap(form, R.id.cou_k);
        assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());
        // Both checks show the refusal happened on the device: nothing reached the store and the
        // form stayed open.
        assertTrue(TestBackend.server().store().help_applies.isEmpty());
        assertFalse(form.isFinishing());
    }
}
