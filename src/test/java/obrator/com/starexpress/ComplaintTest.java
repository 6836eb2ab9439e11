/*
 * Drives the complaint search and checklist screen at drawer item 8 as the approver user. open
 * logs in and opens the screen, search enters an id, and openChecklist searches and opens the
 * checklist form; choose, photo and photosAndRemark then fill the form before submit taps Final
 * Submit. Tests check the validation toasts and dialogs, the viewer that deletes a photo, and what
 * the stub server keeps after a confirmed submit, including an offline save that a later sync
 * sends. The photos list records each picture file in the order taken, and sentFor compares each
 * upload's bytes against it. ShadowTextToast gives toasts a view the app can style.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import obrator.com.starexpress.fragment.DashboardFragment;
import obrator.com.starexpress.view.ShowImageToDeleteActivity;
import obrator.com.starexpress.view.polypicker.ImagePickerActivity;
import stubserver.StubServer;

/** The HUL complaint screen (drawer position 8) against the server stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ComplaintTest.ShadowTextToast.class)
public class ComplaintTest {

    /**
     * Text toasts as Android makes them for this app's target SDK (29): with their view, which
     * staticUtilsMethods.ToastShow styles before it shows them. Robolectric's make none.
     */
    @Implements(Toast.class)
    public static class ShadowTextToast extends ShadowToast {
        /**
         * Builds the toast the way Robolectric does, then attaches a layout with one TextView that
         * holds the text, so app code that reads the toast's view finds one.
         */
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            LinearLayout view = new LinearLayout(context);
            TextView message = new TextView(context);
            message.setText(text);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    private StubServer server;
    private NavigationDrawerActivity drawer;
    /**
     * Picture files taken in this test, in order; sentFor finds an upload's file by the index of
     * its image name, so photos must be taken in slot order cl1, cl2, defect part.
     */
    private final List<String> photos = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test logs in itself through open, so setUp only gets the server.
        server = AppDriver.server();
    }

    /** The screens are shared fragment instances; this drawer lets them go, as its end would. */
    @After
    public void tearDown() {
        AppDriver.release(drawer);
    }

    @Test
    public void searchShowsTheComplaintAndItsSnapshot() {
        open();
        search("LKM1001");
        // The complaint panel is shown only after a search finds something, so the wait is on its
        // visibility.
        AppDriver.waitUntil(() -> drawer.findViewById(R.id.ll_HUL_SGC).isShown());
        assertEquals("Lakme Complaint", drawer.getTitle().toString());
        assertEquals("LKM-MUM-014", AppDriver.text(drawer, R.id.tv_counter_cd));
        assertEquals("Lakme Counter, Shoppers Stop Andheri", AppDriver.text(drawer, R.id.tv_Address));
        assertEquals("Mumbai Maharashtra 400069", AppDriver.text(drawer, R.id.tv_location));
        assertEquals("Header Panel", AppDriver.text(drawer, R.id.tv_Defect_part));
        ImageView snapshot = drawer.findViewById(R.id.iv_defect_part);
        // The snapshot loads asynchronously, so the wait lasts until the image view holds a bitmap
        // 320 pixels wide.
        AppDriver.waitForPicture(() -> snapshot.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) snapshot.getDrawable()).getBitmap().getWidth() == 320);
    }

    @Test
    public void searchRefusesAnEmptyOrUnknownId() {
        open();
        // An empty id is refused in a dialog before any request, so get_complaint_details has no
        // call.
        search("");
        assertEquals("Please Enter Complaint Id.", AppDriver.dialogMessage());
        assertTrue(server.requests("api/V1/get_complaint_details").isEmpty());

        // An unknown id does reach the server; its message comes back as a toast, and the
        // complaint panel stays hidden.
        search("LKM9999");
        AppDriver.waitUntil(() -> ShadowToast.showedToast("No complaint found with id LKM9999."));
        assertFalse(drawer.findViewById(R.id.ll_HUL_SGC).isShown());
    }

    @Test
    public void photosFillTheirSlotsAndTheViewerDeletesOne() throws Exception {
        open();
        openChecklist("LKM1001");
        photo(R.id.iv_cl1);
        ImageView slot = drawer.findViewById(R.id.iv_cl1);
        // The picture is in place once the slot's drawable no longer comes from the image_defualt
        // resource.
        AppDriver.waitForPicture(() -> slot.getDrawable() != null
                && shadowOf(slot.getDrawable()).getCreatedFromResId() != R.drawable.image_defualt);

        // Once a slot holds a picture, a tap starts ShowImageToDeleteActivity for a result instead
        // of the camera.
        slot.performClick();
        ShadowActivity.IntentForResult view = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(ShowImageToDeleteActivity.class.getName(), view.intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the test starts the viewer from it.
        Activity viewer = AppDriver.start(view.intent);
        assertNotNull(((ImageView) viewer.findViewById(R.id.image_testtoui)).getDrawable());
        // Delete is chosen from the menu and then confirmed in its dialog.
        shadowOf(viewer).clickMenuItem(R.id.action_delete);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        // Hands the viewer's result back to the drawer as the system would, so the screen clears
        // the slot to its placeholder.
        shadowOf(drawer).receiveResult(view.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        AppDriver.idle();
        assertEquals(R.drawable.image_defualt, shadowOf(slot.getDrawable()).getCreatedFromResId());

        // The cleared slot acts as empty again: a tap starts ImagePickerActivity, not the viewer.
        slot.performClick();
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(drawer).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void finalSubmitChecksTheChecklistImagesAndRemark() throws Exception {
        open();
        openChecklist("LKM1001");
        // An empty form raises all three toasts at once, so validation does not stop at the first
        // missing item.
        submit();
        assertTrue(ShadowToast.showedToast("Please select all options in checklist."));
        assertTrue(ShadowToast.showedToast("Please click all images"));
        assertTrue(ShadowToast.showedToast("Please Enter Remark"));

        // Every part but the last CDU one gets a choice.
        for (int row = 0; row < 2; row++) {
            choose(R.id.btn_back_counter, R.id.recycler_view_parts_back, row, R.id.btn_correction, R.id.btn_element_ok);
            choose(R.id.btn_front_counter, R.id.recycler_view_parts_front, row, R.id.btn_correction, R.id.btn_element_ok);
        }
        choose(R.id.btn_cdu, R.id.recycler_view_parts_cdu, 0, R.id.btn_correction, R.id.btn_element_ok);
        photo(R.id.iv_cl1);
        photo(R.id.iv_cl2);
        ((EditText) drawer.findViewById(R.id.remark_id)).setText("Checked");
        ShadowToast.reset();
        submit();
        assertTrue(ShadowToast.showedToast("Please select all options in checklist."));
        assertTrue(ShadowToast.showedToast("Please click all images"));
        assertFalse(ShadowToast.showedToast("Please Enter Remark"));

        // The last CDU row (Replacement, Replaced) and the third photo complete the checklist and
        // the images.
        choose(R.id.btn_cdu, R.id.recycler_view_parts_cdu, 1, R.id.btn_replacement, R.id.btn_replaced);
        photo(R.id.iv_defect_part_correction);
        ((EditText) drawer.findViewById(R.id.remark_id)).setText("");
        ShadowToast.reset();
        submit();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Please Enter Remark"));

        ((EditText) drawer.findViewById(R.id.remark_id)).setText("Checked");
        ShadowToast.reset();
        // With everything filled, no toast shows and the confirmation opens; it is left
        // unanswered, so nothing is sent.
        submit();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("Are you sure you want to Final Submit?", AppDriver.dialogMessage());
    }

    @Test
    public void finalSubmitRecordsTheChecklistAndImagesThenShowsTheDashboard() throws Exception {
        open();
        openChecklist("LKM1001");
        choose(R.id.btn_back_counter, R.id.recycler_view_parts_back, 0, R.id.btn_correction, R.id.btn_element_ok);
        choose(R.id.btn_back_counter, R.id.recycler_view_parts_back, 1, R.id.btn_correction, R.id.btn_Corrected);
        choose(R.id.btn_front_counter, R.id.recycler_view_parts_front, 0, R.id.btn_replacement, R.id.btn_to_be_replaced);
        choose(R.id.btn_front_counter, R.id.recycler_view_parts_front, 1, R.id.btn_replacement, R.id.btn_replaced);
        choose(R.id.btn_cdu, R.id.recycler_view_parts_cdu, 0, R.id.btn_correction, R.id.btn_element_ok);
        choose(R.id.btn_cdu, R.id.recycler_view_parts_cdu, 1, R.id.btn_replacement, R.id.btn_replaced);
        photosAndRemark("Header panel refitted");
        submit();
        // Only the positive answer to the confirmation sends the checklist and the images.
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);

        JsonObject complaint = sentFor("501");
        JsonObject checklist = complaint.getAsJsonObject("checklist");
        // No full counter replacement was chosen, so the flag is 0.
        assertEquals(0, checklist.get("f_ele_replacement_required").getAsInt());
        assertEquals(2, checklist.get("f_status").getAsInt());
        assertEquals("Header panel refitted", checklist.get("m_remark").getAsString());
        // Rows as {f_correction_cd, f_hul_part_cd, f_hul_element_cd}: back 1, front 2, CDU 3.
        Set<String> rows = new HashSet<>();
        checklist.getAsJsonArray("checklist").forEach(e -> rows.add(e.toString()));
        assertEquals(Set.of(row(1, 3, 1), row(2, 4, 1), row(3, 1, 2), row(4, 2, 2), row(1, 5, 3), row(4, 6, 3)), rows);
        AppDriver.waitUntil(() -> ShadowToast.showedToast("Checklist submitted."));
        // A successful submit replaces the complaint screen with the dashboard.
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
    }

    @Test
    public void fullCounterReplacementNeedsNoPartChoices() throws Exception {
        open();
        openChecklist("LKM1001");
        // Full counter replacement asks for confirmation; a yes disables the part buttons and
        // hides the part lists.
        drawer.findViewById(R.id.btn_fcrr).performClick();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(drawer.findViewById(R.id.btn_front_counter).isEnabled());
        assertFalse(drawer.findViewById(R.id.recycler_view_parts_back).isShown());
        photosAndRemark("Counter broken");
        submit();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);

        JsonObject checklist = sentFor("501").getAsJsonObject("checklist");
        assertEquals(1, checklist.get("f_ele_replacement_required").getAsInt());
        // With full replacement the part rows are dropped, so the array is empty while the flag is
        // 1.
        assertEquals(0, checklist.getAsJsonArray("checklist").size());
    }

    @Test
    public void aChecklistTheServerRefusesShowsItsReason() throws Exception {
        open();
        openChecklist("LKM1001");
        drawer.findViewById(R.id.btn_fcrr).performClick();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        photosAndRemark("Counter broken");
        // The server no longer holds the complaint, as after its data is reloaded.
        server.data("complaints").getAsJsonArray().remove(server.find("complaints", "m_sys_cd", "501"));
        submit();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        // The server's refusal text reaches the user as a toast.
        AppDriver.waitUntil(() -> ShadowToast.showedToast("No complaint 501."));
    }

    @Test
    public void aNewSearchStartsTheChecklistAfresh() throws Exception {
        open();
        openChecklist("LKM1001");
        drawer.findViewById(R.id.btn_fcrr).performClick();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        photo(R.id.iv_cl1);
        ImageView slot = drawer.findViewById(R.id.iv_cl1);
        AppDriver.waitForPicture(() -> slot.getDrawable() != null
                && shadowOf(slot.getDrawable()).getCreatedFromResId() != R.drawable.image_defualt);

        // Opening another complaint re-enables the part buttons and resets the photo slot to its
        // placeholder, so nothing from LKM1001 carries over.
        openChecklist("LKM1002");
        assertTrue(drawer.findViewById(R.id.btn_front_counter).isEnabled());
        assertEquals(R.drawable.image_defualt, shadowOf(slot.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void offlineSubmitIsSavedAndTheSyncSendsIt() throws Exception {
        open();
        openChecklist("LKM1002");
        for (int row = 0; row < 2; row++) {
            choose(R.id.btn_back_counter, R.id.recycler_view_parts_back, row, R.id.btn_correction, R.id.btn_element_ok);
            choose(R.id.btn_front_counter, R.id.recycler_view_parts_front, row, R.id.btn_correction, R.id.btn_element_ok);
            // Every CDU row is marked To Be Replaced, so all six rows get a choice.
            choose(R.id.btn_cdu, R.id.recycler_view_parts_cdu, row, R.id.btn_replacement, R.id.btn_to_be_replaced);
        }
        photosAndRemark("Base to be replaced");
        submit();
        // The network goes after validation but before the confirming answer, so the submit itself
        // finds no connection.
        AppDriver.offline();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Data saved offline.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
        // The saved submit has sent nothing yet.
        assertTrue(server.requests("api/V1/insert_checklist_data").isEmpty());

        AppDriver.online();
        // With the network back, the toolbar sync sends the saved checklist and its images.
        shadowOf(drawer).clickMenuItem(R.id.action_synch);
        JsonObject checklist = sentFor("502").getAsJsonObject("checklist");
        assertEquals("Base to be replaced", checklist.get("m_remark").getAsString());
        // Six rows: two each for the back, front and CDU lists.
        assertEquals(6, checklist.getAsJsonArray("checklist").size());
    }

    /**
     * Waits until the stand-in has the complaint's checklist and three images, checks that they
     * carry the logged-in user's codes and the pictures taken, and returns the complaint as kept.
     */
    private JsonObject sentFor(String complaintCd) throws Exception {
        // The wait is on all three image uploads; the kept checklist is read only after them.
        AppDriver.waitUntil(() -> server.requests("api/V1/insert_hul_img_data").size() == 3);
        JsonObject complaint = server.find("complaints", "m_sys_cd", complaintCd);
        JsonObject checklist = complaint.getAsJsonObject("checklist");
        // The approver's codes (role 1, user 101, ref 11) appear as numbers in the kept checklist
        // and as strings on each upload form.
        assertEquals(1, checklist.get("f_role_cd").getAsInt());
        assertEquals(101, checklist.get("f_usr_cd").getAsInt());
        assertEquals(11, checklist.get("f_ref_cd").getAsInt());
        for (int i = 0; i < 3; i++) {
            StubServer.Request upload = server.requests("api/V1/insert_hul_img_data").get(i);
            assertEquals(complaintCd, upload.str("f_complaint_cd"));
            assertEquals("1", upload.str("f_role_cd"));
            assertEquals("101", upload.str("f_usr_cd"));
            assertEquals("11", upload.str("f_ref_cd"));
            // The image name picks the index in photos: "Checklist 1" is 0, "Checklist 2" is 1 and
            // "Defect Element Image" is 2.
            int slot = List.of("Checklist 1", "Checklist 2", "Defect Element Image").indexOf(upload.str("m_img_name"));
            assertArrayEquals(Files.readAllBytes(Paths.get(photos.get(slot))), upload.files.get("hul_img_file").bytes);
        }
        return complaint;
    }

    /**
     * Gives the same compact JSON text that e.toString() gives for a row with these three fields
     * in this order, so the two can be compared as strings.
     */
    private static String row(int correction, int part, int element) {
        return "{\"f_correction_cd\":" + correction + ",\"f_hul_part_cd\":" + part + ",\"f_hul_element_cd\":" + element + "}";
    }

    private void open() {
        drawer = AppDriver.login("approver", "approve@123");
        AppDriver.openDrawerItem(drawer, 8);
        // Lets the screen's start-up work finish before the first tap.
        AppDriver.settle();
    }

    private void search(String id) {
        ((EditText) drawer.findViewById(R.id.et_hul_sgc)).setText(id);
        drawer.findViewById(R.id.btn_hul_sgc_search).performClick();
        // Lets the search's click handler run before the caller checks for a dialog, a toast or a
        // request.
        AppDriver.idle();
    }

    /** Searches a complaint that exists and opens its checklist. */
    private void openChecklist(String id) {
        search(id);
        AppDriver.waitUntil(() -> drawer.findViewById(R.id.ll_HUL_SGC).isShown());
        drawer.findViewById(R.id.btn_hul_checklist).performClick();
        AppDriver.idle();
    }

    /** On the counter's part list, picks the group and then the result for one row. */
    private void choose(int counter, int list, int row, int group, int result) {
        // The counter button shows its part list; layOut lays it out so getChildAt(row) exists.
        // The group button is tapped before the result button.
        drawer.findViewById(counter).performClick();
        AppDriver.idle();
        RecyclerView rows = AppDriver.layOut(drawer.findViewById(list));
        rows.getChildAt(row).findViewById(group).performClick();
        rows.getChildAt(row).findViewById(result).performClick();
    }

    /** Taps an empty image slot and takes a picture: the camera writes one at EXTRA_OUTPUT. */
    private void photo(int slot) throws Exception {
        drawer.findViewById(slot).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The width is 40 plus the number taken so far (40×30, then 41×30, and so on), so each
        // file's bytes differ and sentFor can match uploads to slots.
        photos.add(AppDriver.takePicture(drawer, Bitmap.createBitmap(40 + photos.size(), 30, Bitmap.Config.ARGB_8888)));
    }

    /** Fills the three photo slots and the remark, all that a submit asks for beside the checklist. */
    private void photosAndRemark(String remark) throws Exception {
        photo(R.id.iv_cl1);
        photo(R.id.iv_cl2);
        photo(R.id.iv_defect_part_correction);
        ((EditText) drawer.findViewById(R.id.remark_id)).setText(remark);
    }

    private void submit() {
        // idle lets validation run, so its toasts or confirmation dialog exist when the caller
        // checks.
        drawer.findViewById(R.id.btn_final_submit).performClick();
        AppDriver.idle();
    }
}
