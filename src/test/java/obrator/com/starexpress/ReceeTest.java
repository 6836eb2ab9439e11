/*
 * Robolectric tests that drive the Recee screen and the reference documents screen through
 * AppDriver, then check what the screens show and what StubServer recorded. Most tests log in,
 * open drawer position 6, search an SGC number, start the form with an FE code and pick a status
 * and remark before acting. The server, drawer and screen fields are shared by the helpers: setUp
 * sets the server, open sets the drawer and screen, and tearDown hands the drawer back. Photo
 * slots are filled through tapSlot, with the camera or with the Gallery provider answering the
 * gallery pick.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.fragment.DashboardFragment;
import obrator.com.starexpress.fragment.ViewReferenceDocumentsFragment;
import obrator.com.starexpress.model.SignDataModel;
import obrator.com.starexpress.model.sql.OfflineDataDBMethods;
import obrator.com.starexpress.view.ScanActivity;
import obrator.com.starexpress.view.VideoFullScreen;
import stubserver.StubServer;

/**
 * The Recee screen (drawer position 6) and the reference documents it opens, from the app's
 * start, against the server stand-in. The camera, the gallery and the media player are the
 * system's: the test hands back their results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceeTest {

    /**
     * Keeps every request by path; tests read them with requests(path) to check what the screens
     * sent.
     */
    private StubServer server;
    /**
     * Set by open; the same drawer is reused when a test reopens the Recee screen with openRecee.
     */
    private NavigationDrawerActivity drawer;
    /**
     * Root view of the Recee screen; openRecee replaces it so later lookups hit the reopened
     * screen.
     */
    private View screen;

    @Before
    public void setUp() {
        server = AppDriver.server();
        AppDriver.allowCameraAndLocation();
    }

    /** The screens are shared fragment instances; this drawer lets them go, as its end would. */
    @After
    public void tearDown() {
        AppDriver.release(drawer);
    }

    @Test
    public void searchBySgcNumberFillsTheScreenAndLoadsItsElements() {
        // Covers three search outcomes in turn: an empty number, a number with no data and a
        // number with data.
        open();
        ((EditText) screen.findViewById(R.id.signNo)).setText("");
        AppDriver.click(screen, R.id.searchButton);
        assertEquals("Please enter SGC no.", AppDriver.dialogMessage());

        ((EditText) screen.findViewById(R.id.signNo)).setText("99999999");
        AppDriver.click(screen, R.id.searchButton);
        AppDriver.waitUntil(() -> "No Data Found!".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown number leaves the details block hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.storage_details).getVisibility());

        search("40010001");
        assertEquals("TKT-1001", AppDriver.text(screen, R.id.ticketNo));
        assertEquals("Sai Kirana Stores", AppDriver.text(screen, R.id.storName));
        // The allocated quantity of 3 shown here is the limit the submit test exceeds with 5.
        assertEquals("3", AppDriver.text(screen, R.id.quty_no));
        assertEquals("10-Jun-2024", AppDriver.text(screen, R.id.planing_date));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_start).getVisibility());
        // The elements request carries the ticket id 1001 taken from the found ticket TKT-1001,
        // not the searched SGC number.
        assertEquals("1001", server.requests("api/V1/getTicketwiseReceeElement").get(0).str("ticket_id"));
    }

    @Test
    public void scanningFillsTheSgcNumber() throws Exception {
        open();
        AppDriver.click(screen, R.id.IV_scanbarcode);
        // Tapping the barcode icon starts ScanActivity, which in turn asks the camera for a
        // picture.
        ScanActivity scan = (ScanActivity) AppDriver.next(drawer);
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        // A CODE_128 barcode of the number, 480 by 160 modules, painted pixel by pixel so the
        // scanner has a real image to decode.
        BitMatrix code = new MultiFormatWriter().encode("40010001", BarcodeFormat.CODE_128, 480, 160);
        Bitmap picture = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < code.getWidth(); x++)
            for (int y = 0; y < code.getHeight(); y++)
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        // The painted picture is handed to the camera intent before the result is delivered, so
        // the scanner finds it when it reads the result.
        AppDriver.writePicture(camera, picture);
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);

        // A decoded scan ends ScanActivity and returns the number to the search field.
        assertTrue(scan.isFinishing());
        assertEquals("40010001", AppDriver.text(screen, R.id.signNo));
    }

    @Test
    public void startingWithAnFeCodeOpensTheFormAndReceeDoneShowsTheElementSlots() {
        open();
        search("40010001");
        AppDriver.click(screen, R.id.btn_start);
        // The FE code is checked for emptiness before any request; an unknown code is refused by
        // the server and the form stays hidden.
        assertEquals("Please enter FE code.", AppDriver.dialogMessage());
        ((EditText) screen.findViewById(R.id.et_FeCode)).setText("FE9999");
        AppDriver.click(screen, R.id.btn_start);
        AppDriver.waitUntil(() -> "Invalid FE code.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.form).getVisibility());

        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Recee Done");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Properly Done");
        assertEquals("Properly Done", AppDriver.text(screen, R.id.remark));
        // Recee Done gives two fixed slots, then one slot per element with a numeric suffix
        // starting at 1.
        assertArrayEquals(new String[]{"Store Entrance", "Implementation sheet", "Shop Board1", "Wall Branding1"}, slotNames());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.moreImg).getVisibility());
    }

    @Test
    public void elementPhotosFromCameraAndGalleryFillTheirSlotsAndAddMoreStopsAtTwenty() throws Exception {
        open();
        search("40010001");
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Recee Done");
        // Slots 0, 1 and 3 come from the camera and slot 2 from the gallery, so both paths end in
        // the same scaled picture.
        photo(0);
        photo(1);
        galleryPhoto(2);
        photo(3);
        // Picked photos show at 110 by 100, while photos loaded from the server show at 110 by
        // 110.
        for (int slot = 0; slot < 4; slot++)
            waitForPhoto(slot, 110, 100);

        // Each pass adds one Wall Branding slot, growing the grid from 4 to 20; every new slot but
        // the last gets a photo, since adding the next one needs the previous photographed.
        for (int slot = 4; slot < 20; slot++) {
            AppDriver.click(screen, R.id.moreImg);
            AppDriver.pick("Wall Branding");
            if (slot < 19)
                photo(slot);
        }
        assertEquals(20, slotNames().length);
        // Slot 3 is Wall Branding1 and sixteen more were added, so the last is Wall Branding17.
        assertEquals("Wall Branding17", slotNames()[19]);
        // The last slot has no photo, yet the limit toast shows instead of the previous-image
        // message, so the twenty-slot limit is checked first.
        AppDriver.click(screen, R.id.moreImg);
        assertEquals("Images limit exceeded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingReceeDoneChecksInOrderThenRecordsTheReceeAndItsPhotos() throws Exception {
        open();
        search("40010001");
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Recee Done");
        // Each update call shows the first failing rule; the assertions fix their order: quantity
        // present, quantity within allocation, remark, dates, compulsory photo, implementation
        // sheet photo.
        assertEquals("Please enter Deployed Quantity.", update());
        ((TextView) screen.findViewById(R.id.et_dploy_qnty)).setText("5");
        // 5 is over the allocated quantity of 3, while 2 passes.
        assertEquals("Deployed Quantity can not be greater than Allocated Quantity.", update());
        ((TextView) screen.findViewById(R.id.et_dploy_qnty)).setText("2");
        assertEquals("Please Select Remark.", update());
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Properly Done");
        assertEquals("Planning date and Deployment date should be same.", update());
        // The planning date was 10-Jun-2024; planToday makes it match the deployment date.
        AppDriver.planToday(screen);
        assertEquals("Please click compulsory images.", update());
        photo(0);
        assertEquals("Please click Implementation sheet image.", update());
        photo(1);
        photo(2);
        photo(3);
        assertEquals("Are you sure you want to update installation details?", update());
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        // Waits for all four photo uploads, one per slot, then lets the screen finish its switch.
        AppDriver.waitUntil(() -> server.requests("api/V1/AddReceeDeploymentScheduledPhoto").size() == 4);
        AppDriver.idle();

        JsonObject sent = server.requests("api/V1/AddinstallationDetails").get(0).body;
        assertEquals("501", sent.get("m_scheduled_id").getAsString());
        // Recee Done is sent as status 5; WIP is 1, On hold 3 and Attempted and cancelled 4 in the
        // other tests.
        assertEquals(5, sent.get("m_status").getAsInt());
        assertEquals("2", sent.get("m_deployed_qnt").getAsString());
        assertEquals("FE1021", sent.get("fe_code").getAsString());
        List<String> titles = new ArrayList<>();
        for (StubServer.Request photo : server.requests("api/V1/AddReceeDeploymentScheduledPhoto")) {
            // Every photo upload carries the same installation id.
            assertEquals("302", photo.str("m_inst_id"));
            assertTrue(photo.files.get("installation_file").bytes.length > 0);
            titles.add(photo.str("m_element_title") + "/" + photo.str("f_element_cd"));
        }
        // containsAll accepts the uploads in any arrival order; each pairs a slot title with its
        // element code.
        assertTrue(titles.containsAll(List.of("Store Entrance/11", "Implementation sheet/12", "Shop Board1/13", "Wall Branding1/14")));
        // A successful submit returns to the dashboard.
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
    }

    @Test
    public void onHoldAndAttemptedAndCancelledAskForTheFieldsOfTheirRemarks() throws Exception {
        open();
        search("40010003");
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("On hold");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Awaiting Permission Letter");
        // Awaiting Permission Letter makes the permission remark compulsory and needs no photos.
        assertEquals("Please enter Permission Remark.", update());
        ((EditText) screen.findViewById(R.id.permission_remark)).setText("Letter asked from the owner");
        assertEquals("Are you sure you want to update installation details?", update());
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitUntil(() -> AppDriver.content(drawer) instanceof DashboardFragment);
        JsonObject onHold = server.requests("api/V1/AddinstallationDetails").get(0).body;
        assertEquals(3, onHold.get("m_status").getAsInt());
        assertEquals("Letter asked from the owner", onHold.get("permission_remark").getAsString());

        // Reopens the screen on the same drawer without logging in again, so server requests from
        // both updates stay in one list.
        openRecee();
        search("40010003");
        // The saved On hold status comes back with the next search of the same number.
        assertEquals("On hold", AppDriver.text(screen, R.id.status));
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Attempted and cancelled");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Store Repeat");
        AppDriver.planToday(screen);
        // Store Repeat asks for the other store's SGC number once the dates match.
        assertEquals("Please enter SGC No.", update());
        ((EditText) screen.findViewById(R.id.sgc_no)).setText("40010002");
        assertEquals("Please click compulsory images.", update());
        // Attempted and cancelled has three slots, so three photos are enough.
        photo(0);
        photo(1);
        photo(2);
        assertEquals("Are you sure you want to update installation details?", update());
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitUntil(() -> server.requests("api/V1/AddReceeDeploymentScheduledPhoto").size() == 3);
        // The second details request is this update; the SGC number is sent as a number, not a
        // string.
        JsonObject attempted = server.requests("api/V1/AddinstallationDetails").get(1).body;
        assertEquals(4, attempted.get("m_status").getAsInt());
        assertEquals(40010002, attempted.get("store_sgc_no").getAsInt());
    }

    @Test
    public void aWipUpdateIsSentWithItsStatus() {
        open();
        wipUpdate();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitUntil(() -> AppDriver.content(drawer) instanceof DashboardFragment);
        JsonObject sent = server.requests("api/V1/AddinstallationDetails").get(0).body;
        // 503 is the schedule found for 40010003.
        assertEquals("503", sent.get("m_scheduled_id").getAsString());
        assertEquals(1, sent.get("m_status").getAsInt());
    }

    @Test
    public void offlineAWipUpdateIsKeptOnTheDeviceAndTheSyncSendsIt() {
        // Starts with an empty device database, so exactly one saved row proves the update was
        // kept.
        AppDriver.freshDatabase();
        open();
        wipUpdate();
        // The connection is cut after the form is filled, so only the confirmed send finds it
        // missing.
        AppDriver.offline();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No Internet Connection! \n We are saving data on your device.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
        // Reads the rows waiting for sync straight from the device database.
        List<SignDataModel> saved = new OfflineDataDBMethods(drawer).SelectRecords_InstallationSync1();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).status_id);
        // Nothing reached the server while offline.
        assertTrue(server.requests("api/V1/AddinstallationDetails").isEmpty());

        AppDriver.online();
        // The sync menu item sends the kept row once the connection is back, with the same
        // schedule and status.
        shadowOf(drawer).clickMenuItem(R.id.action_synch);
        AppDriver.waitUntil(() -> server.requests("api/V1/AddinstallationDetails").size() == 1);
        JsonObject sent = server.requests("api/V1/AddinstallationDetails").get(0).body;
        assertEquals("503", sent.get("m_scheduled_id").getAsString());
        assertEquals(1, sent.get("m_status").getAsInt());
    }

    @Test
    public void referenceDocumentsAreListedDownloadedAndTheTrainingVideoPlays() throws Exception {
        open();
        // The reference documents link replaces the Recee screen in the drawer.
        AppDriver.click(screen, R.id.ref_document_id);
        AppDriver.idle();
        assertTrue(AppDriver.content(drawer) instanceof ViewReferenceDocumentsFragment);
        View documents = AppDriver.content(drawer).getView();
        ((EditText) documents.findViewById(R.id.signNo)).setText("40010001");
        documents.findViewById(R.id.searchButton).performClick();
        AppDriver.waitUntil(() -> documents.findViewById(R.id.CV_m_ref_documents).getVisibility() == View.VISIBLE);
        // For this ticket only the first document card, the training video and the PO file are
        // shown.
        assertEquals(View.GONE, documents.findViewById(R.id.CV_m_ref_documents2).getVisibility());
        assertEquals(View.VISIBLE, documents.findViewById(R.id.CV_m_training_video).getVisibility());
        assertEquals(View.VISIBLE, documents.findViewById(R.id.CV_m_po_file).getVisibility());

        documents.findViewById(R.id.iv_m_ref_documents).performClick();
        // The download is named by ticket number and saved under the public Download folder.
        AppDriver.waitUntil(() -> "Download/TKT-1001-layout.pdf saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(Environment.getExternalStorageDirectory(), "Download/TKT-1001-layout.pdf");
        // The saved bytes begin with the PDF header.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF"));

        documents.findViewById(R.id.iv_w_training_video).performClick();
        VideoFullScreen player = (VideoFullScreen) AppDriver.next(drawer);
        VideoView video = player.findViewById(R.id.video_full_screen);
        // The video path is built from the server's storage URL and the ticket number.
        assertEquals("https://app.server.example/storage/TrainingVideo/TKT-1001-training.mp4", shadowOf(video).getVideoPath());
        // The test fires the prepared callback itself; playback starts from it.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
    }

    @Test
    public void aDoneReceeOpensReadOnlyWithItsServerPhotos() {
        // 40010002 already has a Recee Done record, so the screen fills itself from the server and
        // stays read-only.
        open();
        search("40010002");
        assertEquals("Recee Done", AppDriver.text(screen, R.id.status));
        assertEquals("Properly Done", AppDriver.text(screen, R.id.remark));
        assertEquals("FE1021", AppDriver.text(screen, R.id.et_FeCode));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.update).getVisibility());
        assertFalse(screen.findViewById(R.id.status).isEnabled());
        assertArrayEquals(new String[]{"Store Entrance", "Implementation sheet", "Shop Board1"}, slotNames());
        for (int slot = 0; slot < 3; slot++)
            waitForPhoto(slot, 110, 110);
        // Each stored photo is fetched once, even though the grid is laid out again while waiting.
        assertEquals(1, server.requests("storage/ReceeImages/502_3.jpg").size());
    }

    @Test
    public void statusRemarkAndPhotoRules() throws Exception {
        open();
        search("40010001");
        // The remark can't be chosen until the form is started.
        assertFalse(screen.findViewById(R.id.remark).isClickable());
        AppDriver.startForm(screen, "FE1021");

        AppDriver.click(screen, R.id.status);
        AppDriver.pick("On hold");
        assertTrue(screen.findViewById(R.id.remark).isClickable());
        AppDriver.click(screen, R.id.remark);
        // Each status offers its own remarks; On hold has these three, Recee Done only Properly
        // Done.
        assertEquals(List.of("Awaiting SO Confirmation", "No internal mail", "Awaiting Permission Letter"), AppDriver.offered());
        AppDriver.pick("No internal mail");
        // No internal mail shows the phone field, hides the permission remark and hides the photo
        // grid.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.so_no).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.permission_remark).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.more_grid_image).getVisibility());
        assertEquals("Please enter So Phone No.", update());
        ((EditText) screen.findViewById(R.id.so_no)).setText("98200");
        // The phone number must have exactly 10 digits; the name is checked only after that.
        assertEquals("Please enter 10 Digits So No.", update());
        ((EditText) screen.findViewById(R.id.so_no)).setText("9820044444");
        assertEquals("Please enter So Name.", update());

        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Attempted and cancelled");
        // Changing the status clears the phone field.
        assertEquals("", ((EditText) screen.findViewById(R.id.so_no)).getText().toString());
        assertArrayEquals(new String[]{"Store Entrance", "Implementation sheet", "Shop Board1"}, slotNames());
        // Attempted and cancelled keeps three fixed slots and offers no extra ones.
        assertEquals(View.GONE, screen.findViewById(R.id.moreImg).getVisibility());
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Store Repeat");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sgc_no).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.so_no).getVisibility());

        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Recee Done");
        AppDriver.click(screen, R.id.remark);
        assertEquals(List.of("Properly Done"), AppDriver.offered());
        AppDriver.pick("Properly Done");
        AppDriver.click(screen, R.id.moreImg);
        // With no photo at all, adding a slot is refused with a toast.
        assertEquals("please click images", ShadowToast.getTextOfLatestToast());
        photo(0);
        AppDriver.click(screen, R.id.moreImg);
        // With only the first photo, the refusal names the missing implementation sheet photo.
        assertEquals("Please click Implementation sheet image.", AppDriver.dialogMessage());
        photo(1);
        photo(2);
        photo(3);
        AppDriver.click(screen, R.id.moreImg);
        AppDriver.pick("Wall Branding");
        AppDriver.click(screen, R.id.moreImg);
        AppDriver.pick("Wall Branding");
        // A second Wall Branding slot is refused while the first added one has no photo, so the
        // grid stays at 5.
        assertEquals("Please click previous image to add same element", AppDriver.dialogMessage());
        assertEquals(5, slotNames().length);
    }

    /** Logs in as the field executive and opens the Recee screen from the drawer. */
    private void open() {
        // The field executive login; every test starts here.
        drawer = AppDriver.login("fieldexec", "field@123");
        openRecee();
    }

    private void openRecee() {
        // Position 6 of the drawer is the Recee screen.
        screen = AppDriver.openScreen(drawer, 6);
    }

    /** Searches a number the stand-in holds and waits until its elements are loaded. */
    private void search(String sgc) {
        // Counting element requests before the tap lets a repeat search of a number wait for a new
        // load, not an old one.
        int before = server.requests("api/V1/getTicketwiseReceeElement").size();
        ((EditText) screen.findViewById(R.id.signNo)).setText(sgc);
        AppDriver.click(screen, R.id.searchButton);
        AppDriver.waitUntil(() -> server.requests("api/V1/getTicketwiseReceeElement").size() > before);
        // Lets the screen finish applying the loaded elements before the caller reads it.
        AppDriver.settle();
    }

    /** Fills the schedule of 40010003 as WIP, "Work Started", up to Update's confirmation. */
    private void wipUpdate() {
        search("40010003");
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("WIP");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Work Started");
        assertEquals("Are you sure you want to update installation details?", update());
    }

    /** Taps Update and returns the message it shows. */
    private String update() {
        AppDriver.click(screen, R.id.update);
        // Returns the message of the dialog the tap raised, whether a check failure or the
        // confirmation.
        return AppDriver.dialogMessage();
    }

    private RecyclerView grid() {
        // The grid is laid out first, because a RecyclerView has no view holder for a position it
        // has not laid out.
        return AppDriver.layOut(screen.findViewById(R.id.more_grid_image));
    }

    private String[] slotNames() {
        RecyclerView grid = grid();
        // One name per adapter item, read from each slot's caption.
        String[] names = new String[grid.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = AppDriver.text(grid.findViewHolderForAdapterPosition(i).itemView, R.id.text_id);
        return names;
    }

    /** Waits until the slot shows a photo, which the screen scales to width x height. */
    private void waitForPhoto(int slot, int width, int height) {
        AppDriver.waitForPicture(() -> {
            // A slot counts as filled only when its image is a bitmap of exactly the expected
            // size, so the placeholder doesn't pass.
            Drawable d = ((ImageView) grid().findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.image_id)).getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width
                    && ((BitmapDrawable) d).getBitmap().getHeight() == height;
        });
    }

    /** Taps the slot, chooses the camera and takes one picture with the image picker. */
    private void photo(int slot) throws Exception {
        tapSlot(slot, R.id.tv_Camera);
        // Each slot gets its own picture from AppDriver.picture.
        AppDriver.takePicture(drawer, AppDriver.picture(slot));
    }

    /** Taps the slot, chooses the gallery and picks a picture there. */
    private void galleryPhoto(int slot) throws Exception {
        // Writes the slot's picture as JPEG into the app's DCIM folder, where the provider will
        // point.
        File file = new File(AppDriver.context().getExternalFilesDir(Environment.DIRECTORY_DCIM), "gallery" + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            AppDriver.picture(slot).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file is set before the provider is registered, since the provider reads it from this
        // static field.
        Gallery.file = file;
        // Registers Gallery under the media store authority, so the chosen media URI resolves to
        // it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        tapSlot(slot, R.id.tv_Gallery);
        // The gallery choice must start a pick intent; its result is then answered with a media
        // URI.
        Intent pick = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The id 7 is never read: the provider answers every URI with the same file.
        Intent chosen = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"));
        shadowOf(drawer).receiveResult(pick, Activity.RESULT_OK, chosen);
        AppDriver.idle();
    }

    private void tapSlot(int slot, int choice) {
        grid().findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.image_id).performClick();
        AppDriver.idle();
        // The slot tap opens a dialog whose camera or gallery choice is clicked here.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        AppDriver.idle();
    }

    /** The system's media store as the gallery answers it: one picture, with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself; each galleryPhoto call sets it
         * before registering.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets one row with only the DATA column, whatever the URI, projection or
            // selection, so the screen can read the file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the same file read-only for any URI.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes aren't supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
