/*
 * Robolectric tests drive the Installation screen through the real login and drawer against a
 * StubServer, whose recorded requests and seeded schedules the assertions read. Each test starts
 * on a fresh database with camera and location allowed, then goes through open() or openForm().
 * The helpers search(), update(), photo() and shown() pair each tap with a wait, so that network
 * replies and image loads have landed before anything is checked. The tests cover search, the
 * FE-code start, the ordered checks of Update, online upload, offline save, a read-only installed
 * schedule and the fields each remark asks for.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import obrator.com.starexpress.fragment.DashboardFragment;
import obrator.com.starexpress.model.SignDataModel;
import obrator.com.starexpress.model.sql.OfflineDataDBMethods;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.view.ShowImageToDeleteActivity;
import obrator.com.starexpress.view.ShowImageToDeleteActivity1;
import stubserver.StubServer;

/**
 * The Installation screen (drawer position 5), from the app's start, against the server
 * stand-in. The camera is the system's: the test writes its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstallationTest {

    /**
     * The dialog that appears once every check has passed, so an update() result equal to it marks
     * the end of the validation chain.
     */
    private static final String CONFIRM = "Are you sure you want to update installation details?";

    private StubServer server;
    /**
     * Set by open(), which every test reaches directly or through openForm(), so the helpers may
     * assume it is already set.
     */
    private NavigationDrawerActivity drawer;
    private View screen;

    /** A fresh device, so that this test's app finds only the rows it saves. */
    @Before
    public void setUp() {
        server = AppDriver.server();
        // Empties the local tables so that the sync-table counts asserted below (zero or one row)
        // see only this test's rows.
        AppDriver.freshDatabase();
        AppDriver.allowCameraAndLocation();
    }

    /** The screens are shared fragment instances; this drawer lets them go, as its end would. */
    @After
    public void tearDown() {
        AppDriver.release(drawer);
    }

    @Test
    public void searchBySgcNumberFillsTheSchedulesDetails() {
        open();
        AppDriver.click(screen, R.id.searchButton);
        // An empty SGC number is caught by a dialog before any request is made.
        assertEquals("Please enter SGC no.", AppDriver.dialogMessage());

        ((EditText) screen.findViewById(R.id.signNo)).setText("99999999");
        AppDriver.click(screen, R.id.searchButton);
        // An unknown number ends in a toast, and the details block stays hidden.
        AppDriver.waitUntil(() -> "No Data Found!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.storage_details).getVisibility());

        search("40010001");
        // Index 1 is the second InstallationDetails request, because the 99999999 search above was
        // the first, so this reads the 40010001 search's is_recee field.
        assertEquals("0", server.requests("api/V1/InstallationDetails").get(1).str("is_recee"));
        assertEquals("Hindustan Unilever", AppDriver.text(screen, R.id.clientName));
        assertEquals("TKT-1001", AppDriver.text(screen, R.id.ticketNo));
        assertEquals("Sai Kirana Stores", AppDriver.text(screen, R.id.storName));
        assertEquals("Shop Board", AppDriver.text(screen, R.id.elementName));
        assertEquals("3", AppDriver.text(screen, R.id.quty_no));
        assertEquals("WIP", AppDriver.text(screen, R.id.status));
        assertEquals("01-Jul-2024", AppDriver.text(screen, R.id.planing_date));
        // A found schedule that is not yet installed shows Start, and the form stays hidden until
        // an FE code is accepted.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.form).getVisibility());
    }

    @Test
    public void startingWithAValidFeCodeOpensTheForm() {
        open();
        search("40010001");
        AppDriver.click(screen, R.id.btn_start);
        // Start with no FE code gives a dialog, and FE1011 gives a toast, leaving the form hidden.
        assertEquals("Please enter FE code.", AppDriver.dialogMessage());
        ((EditText) screen.findViewById(R.id.et_FeCode)).setText("FE1011");
        AppDriver.click(screen, R.id.btn_start);
        AppDriver.waitUntil(() -> "Invalid FE code.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.form).getVisibility());

        // FE1021 is the code the other form tests use, and it opens the form.
        AppDriver.startForm(screen, "FE1021");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.update).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void installationPhotosFillTheirSlotsAndAFilledSlotOpensTheViewer() throws Exception {
        openForm("40010001");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Installed");
        // Picking Installed labels four slots, while the third left-hand slot stays hidden.
        assertEquals("Store Entrance", AppDriver.text(screen, R.id.lhsView));
        assertEquals("Implementation sheet", AppDriver.text(screen, R.id.rhsView));
        assertEquals("Front View", AppDriver.text(screen, R.id.lhsView1));
        assertEquals("Close View", AppDriver.text(screen, R.id.rhsView1));
        assertEquals(View.GONE, screen.findViewById(R.id.lhsViewImg2).getVisibility());
        // The returned path is kept to compare with the path the viewer is given.
        String path = photo(R.id.lhsViewImg, 1);
        // moreImg adds an extra row, whose img1 slot takes the shade-9 picture.
        AppDriver.click(screen, R.id.moreImg);
        photo(R.id.img1, 9);
        // Image loading is asynchronous, so both slots are polled through shown() rather than
        // checked at once.
        AppDriver.waitUntil(() -> shown(R.id.lhsViewImg));
        AppDriver.waitUntil(() -> shown(R.id.img1));

        AppDriver.click(screen, R.id.lhsViewImg);
        // A filled local slot starts ShowImageToDeleteActivity for a result, handing over the file
        // through gApps.ImagePath.
        Intent viewer = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(ShowImageToDeleteActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, gApps.ImagePath);
        ImageView image = AppDriver.start(viewer).findViewById(R.id.image_testtoui);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void updateChecksInOrderThenRecordsTheInstallationAndUploadsItsPhotos() throws Exception {
        openForm("40010001");
        // Each update() returns the message of the first failing check, so this sequence pins
        // their order: status, remark, quantity, quantity not above the allocated 3 (5 fails),
        // planning date equal to today, the Implementation sheet photo (right slot) and then the
        // Store Entrance photo (left slot).
        assertEquals("Please enter remarks.", update());
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Installed");
        assertEquals("Please Select Remark.", update());
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Properly Done");
        assertEquals("Please enter Deployed Quantity.", update());
        ((TextView) screen.findViewById(R.id.et_dploy_qnty)).setText("5");
        assertEquals("Deployed Quantity can not be greater than Allocated Quantity.", update());
        ((TextView) screen.findViewById(R.id.et_dploy_qnty)).setText("3");
        assertEquals("Planning date and Deployment date should be same.", update());
        AppDriver.planToday(screen);
        assertEquals("Please click Implementation sheet image.", update());
        photo(R.id.rhsViewImg, 2);
        assertEquals("Please click Store Entrance image.", update());
        photo(R.id.lhsViewImg, 1);
        photo(R.id.lhsViewImg1, 3);
        // With three photos taken, three photo uploads are expected after confirming.
        assertEquals(CONFIRM, update());
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming sends the details and then the photos, so the wait is on the photo count and
        // settle() lets the remaining work finish.
        AppDriver.waitUntil(() -> server.requests("api/V1/AddinstallationPhotos").size() == 3);
        AppDriver.settle();

        JsonObject sent = server.requests("api/V1/AddinstallationDetails").get(0).body;
        assertEquals("601", sent.get("m_scheduled_id").getAsString());
        // In this flow, Installed is sent as status 2 with the deployed quantity and FE code typed
        // above.
        assertEquals(2, sent.get("m_status").getAsInt());
        assertEquals("3", sent.get("m_deployed_qnt").getAsString());
        assertEquals("FE1021", sent.get("fe_code").getAsString());
        // The installation id the server stored for schedule 601, which every photo request must
        // carry as m_inst_id.
        String installation = schedule("601").get("cd_inst").getAsString();
        List<String> photos = new ArrayList<>();
        for (StubServer.Request photo : server.requests("api/V1/AddinstallationPhotos")) {
            assertEquals(installation, photo.str("m_inst_id"));
            assertTrue(photo.files.get("installation_file").bytes.length > 0);
            photos.add(photo.str("f_photo_id"));
        }
        // containsAll is used because the order of the uploads is not asserted.
        assertTrue(photos.containsAll(List.of("1", "2", "3")));
        // After a successful upload both sync tables are empty and the screen returns to the
        // dashboard.
        assertEquals(0, new OfflineDataDBMethods(drawer).SelectRecords_InstallationSync1().size());
        assertEquals(0, new SE_ImageDBMethods(drawer).selectImageforSync().size());
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
    }

    @Test
    public void withoutANetworkUpdateSavesTheInstallationAndItsPhotosOnTheDevice() throws Exception {
        openForm("40010001");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Installed");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Properly Done");
        ((TextView) screen.findViewById(R.id.et_dploy_qnty)).setText("2");
        AppDriver.planToday(screen);
        photo(R.id.lhsViewImg, 1);
        photo(R.id.rhsViewImg, 2);
        assertEquals(CONFIRM, update());
        // The network is cut after the checks have passed but before confirming, so only the save
        // step runs offline.
        AppDriver.offline();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals("No Internet Connection! \n We are saving data on your device.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
        List<SignDataModel> saved = new OfflineDataDBMethods(drawer).SelectRecords_InstallationSync1();
        assertEquals(1, saved.size());
        // The saved row carries schedule 601, status 2 and the FE code.
        assertEquals(601, saved.get(0).inst_sched_sys_cd);
        assertEquals(2, saved.get(0).status_id);
        assertEquals("FE1021", saved.get(0).emp_code);
        List<String> photos = new ArrayList<>();
        // Each saved photo is keyed as schedule id / slot number, and the expected list also fixes
        // their order, 1 then 2.
        for (VisitImagesDBEntity photo : new SE_ImageDBMethods(drawer).selectImageforSync())
            photos.add(photo.sig + "/" + photo.imageid);
        assertEquals(List.of("601/1", "601/2"), photos);
        // The server received no details request.
        assertTrue(server.requests("api/V1/AddinstallationDetails").isEmpty());
    }

    @Test
    public void anInstalledScheduleOpensReadOnlyWithItsServerPhotos() {
        open();
        // 40010004 is already installed, so the form opens filled with the server's values and
        // with Start, Update and moreImg hidden.
        search("40010004");
        assertEquals("Installed", AppDriver.text(screen, R.id.status));
        assertEquals("Properly Done", AppDriver.text(screen, R.id.remark));
        assertEquals("FE1021", AppDriver.text(screen, R.id.et_FeCode));
        assertEquals("2", AppDriver.text(screen, R.id.et_dploy_qnty));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.form).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.update).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.moreImg).getVisibility());
        AppDriver.waitUntil(() -> shown(R.id.lhsViewImg));
        AppDriver.waitUntil(() -> shown(R.id.rhsViewImg));
        AppDriver.waitUntil(() -> shown(R.id.lhsViewImg1));
        // Server photos are fetched from storage/DeploymentImages, and this path is the third
        // slot's file.
        assertFalse(server.requests("storage/DeploymentImages/602_3.jpg").isEmpty());
        // Tapping status on a read-only form opens no new dialog, so the dialog count stays the
        // same.
        int dialogs = ShadowDialog.getShownDialogs().size();
        AppDriver.click(screen, R.id.status);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        AppDriver.click(screen, R.id.rhsViewImg);
        Intent viewer = shadowOf(drawer).getNextStartedActivityForResult().intent;
        // A server photo opens ShowImageToDeleteActivity1 rather than the local viewer, with
        // ImagePath ending in the server path.
        assertEquals(ShowImageToDeleteActivity1.class.getName(), viewer.getComponent().getClassName());
        assertTrue(gApps.ImagePath.endsWith("/storage/DeploymentImages/602_2.jpg"));
    }

    @Test
    public void remarksAskForTheirFieldsAndThePhotosBelongToInstalled() throws Exception {
        openForm("40010001");
        AppDriver.click(screen, R.id.status);
        assertEquals(List.of("WIP", "Installed", "On hold", "Attempted and cancelled"), AppDriver.offered());
        AppDriver.pick("On hold");
        // The photo area is hidden for any status but Installed.
        assertEquals(View.GONE, screen.findViewById(R.id.imagesView).getVisibility());
        AppDriver.click(screen, R.id.remark);
        assertEquals(List.of("Awaiting SO Confirmation", "No internal mail", "Awaiting Permission Letter"), AppDriver.offered());
        AppDriver.pick("No internal mail");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.so_no).getVisibility());
        // For No internal mail, the checks go phone present, then exactly 10 digits (98200 has 5),
        // then name.
        assertEquals("Please enter So Phone No.", update());
        ((EditText) screen.findViewById(R.id.so_no)).setText("98200");
        assertEquals("Please enter 10 Digits So No.", update());
        ((EditText) screen.findViewById(R.id.so_no)).setText("9820044444");
        assertEquals("Please enter So Name.", update());
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Awaiting Permission Letter");
        // Awaiting Permission Letter hides the phone field and asks for its own remark instead.
        assertEquals(View.GONE, screen.findViewById(R.id.so_no).getVisibility());
        assertEquals("Please enter Permission Remark.", update());

        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Attempted and cancelled");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Store Repeat");
        // Store Repeat needs an 8-digit SGC number: 4001 fails and 40010002 reaches the confirm
        // dialog.
        assertEquals("Please enter SGC No.", update());
        ((EditText) screen.findViewById(R.id.sgc_no)).setText("4001");
        assertEquals("Please enter 8 Digits SGC No.", update());
        ((EditText) screen.findViewById(R.id.sgc_no)).setText("40010002");
        assertEquals(CONFIRM, update());

        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Installed");
        photo(R.id.lhsViewImg, 1);
        AppDriver.waitUntil(() -> shown(R.id.lhsViewImg));
        // Ten taps show extra rows up to moreImage10, and an eleventh tap is refused with a toast.
        for (int row = 0; row < 10; row++)
            AppDriver.click(screen, R.id.moreImg);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.moreImage10).getVisibility());
        AppDriver.click(screen, R.id.moreImg);
        assertEquals("Images limit exceeded", ShadowToast.getTextOfLatestToast());
        // Picking Installed again resets the photo area, hiding the extra rows and clearing the
        // filled slot.
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Installed");
        assertEquals(View.GONE, screen.findViewById(R.id.moreImage1).getVisibility());
        assertFalse(shown(R.id.lhsViewImg));
    }

    /** Logs in as the field executive and opens the Installation screen from the drawer. */
    private void open() {
        drawer = AppDriver.login("fieldexec", "field@123");
        // Position 5 in the drawer is the Installation screen.
        screen = AppDriver.openScreen(drawer, 5);
    }

    /** Opens the screen, searches the SGC number and starts with a valid FE code. */
    private void openForm(String sgc) {
        open();
        search(sgc);
        AppDriver.startForm(screen, "FE1021");
    }

    /** Searches a number and waits until the screen has handled the answer. */
    private void search(String sgc) {
        // The request count before the search lets the wait tell this search's reply apart from
        // earlier ones, since a test may search more than once.
        int before = server.requests("api/V1/InstallationDetails").size();
        ((EditText) screen.findViewById(R.id.signNo)).setText(sgc);
        AppDriver.click(screen, R.id.searchButton);
        AppDriver.waitUntil(() -> server.requests("api/V1/InstallationDetails").size() > before);
        AppDriver.settle();
    }

    /** Taps Update and returns the message it shows. */
    private String update() {
        AppDriver.click(screen, R.id.update);
        // Returns the dialog message shown after tapping Update, which is either a failed check or
        // the confirm prompt.
        return AppDriver.dialogMessage();
    }

    /** Taps the empty slot and takes a picture for it with the image picker; returns its path. */
    private String photo(int slot, int shade) throws Exception {
        AppDriver.click(screen, slot);
        // The shade makes each test picture distinct; the returned path is where the picture was
        // written.
        return AppDriver.takePicture(drawer, AppDriver.picture(shade));
    }

    /** Whether the slot shows a photo, which the screen scales to 110 x 110 (Picasso delivers as the clock moves). */
    private boolean shown(int slot) {
        // Advancing the main looper 100 ms per call lets Picasso deliver, and waitUntil calls this
        // repeatedly.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Drawable d = ((ImageView) screen.findViewById(slot)).getDrawable();
        // Only a bitmap of exactly 110 x 110 counts, so a drawable of any other size reads as not
        // shown.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 110
                && ((BitmapDrawable) d).getBitmap().getHeight() == 110;
    }

    /** The schedule the stand-in holds under the id. */
    private JsonObject schedule(String id) {
        for (JsonElement e : server.data("schedules").getAsJsonObject().getAsJsonArray("schedules"))
            if (e.getAsJsonObject().get("inst_sched_sys_cd").getAsString().equals(id))
                return e.getAsJsonObject();
        // Fails the test when none of the seeded schedules has the id, rather than returning null.
        throw new AssertionError("no schedule " + id);
    }
}
