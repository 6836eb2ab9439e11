/*
 * Exercises what the drawer activity does beside its modules: the toolbar sync of work saved on
 * the device, the sync that a connectivity broadcast starts once the network is back, and the
 * attendance reminder alarm and its notification. It also covers the send-log screen that exports
 * the database and mails it, module names reloaded at a later start, and back presses.
 * saveInstallationOffline and saveReceeOffline create work to sync by dropping the network just
 * before the confirming answer. sentFor and installationOf read what the stub server received and
 * kept, and syncIcon shows whether the app still counts anything as pending. ShadowDeviceData lets
 * the send-log test redirect Environment.getDataDirectory.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.fragment.DashboardFragment;
import obrator.com.starexpress.fragment.HULComplaintFragment;
import obrator.com.starexpress.view.AlarmReceiver;
import obrator.com.starexpress.view.Send_LogDB;
import stubserver.StubServer;

/**
 * The drawer screen's own jobs beside its modules (sync, automatic sync, attendance reminder,
 * send log, back and exit), from the app's start, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The device's /data, where staticUtilsMethods.ExportDB finds the app's database as
     * data/&lt;package&gt;/databases/STAREXPRESS. Robolectric keeps the app's files elsewhere, so a
     * test points this at a folder that leads there (null: the framework's own).
     */
    @Implements(Environment.class)
    public static class ShadowDeviceData extends ShadowEnvironment {
        /**
         * Static, so the test and the shadow share it; tearDown sets it back to null, so later
         * tests get /data again.
         */
        static File dataDirectory;

        @Implementation
        protected static File getDataDirectory() {
            return dataDirectory != null ? dataDirectory : new File("/data");
        }
    }

    private StubServer server;
    private NavigationDrawerActivity drawer;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Each test starts with an empty database, so the sync icon and the pending work reflect
        // only what the test saves.
        AppDriver.freshDatabase();
        AppDriver.allowCameraAndLocation();
    }

    /** The screens are shared fragment instances; this drawer lets them go, as its end would. */
    @After
    public void tearDown() {
        AppDriver.release(drawer);
        // Clears the redirected folder whether or not the test used the shadow.
        ShadowDeviceData.dataDirectory = null;
    }

    @Test
    public void syncSendsEachSavedInstallationBeforeItsPhotosAndThenShowsNothingPending() throws Exception {
        drawer = AppDriver.login("fieldexec", "field@123");
        // synch_image is the icon with nothing pending; synch_image_color shows once a submission
        // is saved but not sent.
        assertEquals(R.drawable.synch_image, syncIcon());
        saveInstallationOffline("40010001");
        saveReceeOffline("40010003");
        assertEquals(R.drawable.synch_image_color, syncIcon());

        shadowOf(drawer).clickMenuItem(R.id.action_synch);
        // One installation with two photos and one Recee with four: the wait is on all six photo
        // uploads.
        AppDriver.waitUntil(() -> server.requests("api/V1/AddinstallationPhotos").size() == 2
                && server.requests("api/V1/AddReceeDeploymentScheduledPhoto").size() == 4);
        // Lets the app handle the last responses, so the icon and the server's records are final.
        AppDriver.settle();
        String installation = installationOf("601").get("instalaltion_id").getAsString();
        // The details call comes first, then the photos numbered from 1, each naming the
        // instalaltion_id the server recorded for that submission.
        assertEquals(List.of("details", "photo 1 of " + installation, "photo 2 of " + installation), sentFor("601"));
        assertEquals(2, installationOf("601").getAsJsonArray("uploaded").size());
        String recee = installationOf("503").get("instalaltion_id").getAsString();
        // The Recee submission also sends its details through AddinstallationDetails before its
        // four photos.
        assertEquals(List.of("details", "photo 1 of " + recee, "photo 2 of " + recee, "photo 3 of " + recee, "photo 4 of " + recee), sentFor("503"));
        assertEquals(4, installationOf("503").getAsJsonArray("uploaded").size());
        assertEquals(R.drawable.synch_image, syncIcon());
    }

    @Test
    public void aPhotoTheServerFailsToTakeStaysPendingForTheNextSync() throws Exception {
        drawer = AppDriver.login("fieldexec", "field@123");
        saveInstallationOffline("40010001");
        // For a while the server answers each photo upload with 503.
        HttpsServer https = (HttpsServer) System.getProperties().get("stubserver.https");
        AtomicInteger refused = new AtomicInteger();
        // The JDK HTTP server routes each request to the longest matching context path, so this
        // handler takes the photo path instead of the stub's handling until it is removed.
        https.createContext("/api/V1/AddinstallationPhotos", exchange -> {
            refused.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        try {
            shadowOf(drawer).clickMenuItem(R.id.action_synch);
            // Two refusals, one for each of the installation's two photos.
            AppDriver.waitUntil(() -> refused.get() == 2);
            AppDriver.settle();
        } finally {
            // Removed in finally, so a failed wait does not leave a refusing server for the rest
            // of the test.
            https.removeContext("/api/V1/AddinstallationPhotos");
        }
        // The refused photos still count as pending, so the icon stays coloured.
        assertEquals(R.drawable.synch_image_color, syncIcon());

        shadowOf(drawer).clickMenuItem(R.id.action_synch);
        // The next sync sends both photos again, and this time the stub records them.
        AppDriver.waitUntil(() -> server.requests("api/V1/AddinstallationPhotos").size() == 2);
        AppDriver.settle();
        assertEquals(2, installationOf("601").getAsJsonArray("uploaded").size());
        assertEquals(R.drawable.synch_image, syncIcon());
    }

    @Test
    public void syncSendsNothingWhenNothingIsPendingOrWithoutANetwork() throws Exception {
        drawer = AppDriver.login("fieldexec", "field@123");
        AppDriver.settle();
        // With nothing saved, a sync makes no request at all; the total request count is compared
        // before and after.
        int calls = server.requests().size();
        shadowOf(drawer).clickMenuItem(R.id.action_synch);
        AppDriver.settle();
        assertEquals(calls, server.requests().size());

        saveInstallationOffline("40010001");
        // Offline, the sync shows a dialog and sends nothing for schedule 601, which stays
        // pending.
        AppDriver.offline();
        shadowOf(drawer).clickMenuItem(R.id.action_synch);
        AppDriver.settle();
        assertEquals("Please connect to internet.", AppDriver.dialogMessage());
        assertEquals(List.of(), sentFor("601"));
        assertEquals(R.drawable.synch_image_color, syncIcon());
    }

    @Test
    public void whenTheNetworkGoesTheBannerSaysSoAndWhenItComesBackThePendingWorkIsSent() throws Exception {
        drawer = AppDriver.login("fieldexec", "field@123");
        saveInstallationOffline("40010001");
        TextView banner = drawer.findViewById(R.id.tv_check_connection);

        AppDriver.offline();
        // The test sends the connectivity broadcast itself, since changing the network state does
        // not send one here.
        AppDriver.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();
        assertTrue(banner.isShown());
        assertEquals("No Internet", banner.getText().toString());
        assertTrue(server.requests("api/V1/AddinstallationDetails").isEmpty());

        AppDriver.online();
        // The same broadcast while online changes the banner text and starts a sync of the pending
        // installation.
        AppDriver.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();
        assertEquals("You are back Online", banner.getText().toString());
        AppDriver.waitUntil(() -> server.requests("api/V1/AddinstallationPhotos").size() == 2);
        AppDriver.settle();
        String installation = installationOf("601").get("instalaltion_id").getAsString();
        assertEquals(List.of("details", "photo 1 of " + installation, "photo 2 of " + installation), sentFor("601"));
        assertEquals(2, installationOf("601").getAsJsonArray("uploaded").size());
        assertEquals(R.drawable.synch_image, syncIcon());
        // The banner goes after 3 s; the sync that runs then finds nothing left to send.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppDriver.settle();
        assertFalse(banner.isShown());
        // Three calls in all (one details call and two photos), so the later sync added none.
        assertEquals(3, server.requests("api/V1/AddinstallationDetails").size() + server.requests("api/V1/AddinstallationPhotos").size());
    }

    @Test
    public void afterATimeInTheReminderPostsAtTheNotificationTimeAndOpensSendLog() {
        drawer = AppDriver.login("fieldexec", "field@123");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) drawer.getSystemService(Context.ALARM_SERVICE));
        // No alarm is scheduled before a time in.
        assertNull(alarms.peekNextScheduledAlarm());
        AppDriver.openDrawerItem(drawer, 4);
        AppDriver.setPosition(19.1, 72.9);
        drawer.findViewById(R.id.btn_in_time).performClick();
        AppDriver.waitUntil(() -> server.requests("api/V1/AddAttendance").size() == 1);
        AppDriver.settle();
        // Back to the dashboard: the shared Attendance screen leaves this drawer.
        drawer.onBackPressed();
        AppDriver.idle();

        // The app's next start sets the reminder for today at the stand-in's time (18:30:00).
        drawer = (NavigationDrawerActivity) AppDriver.launch();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Day of year and clock time are read in the device's time zone; the trigger must be today
        // at exactly 18:30:00.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals("18:30:00", String.format("%02d:%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)));
        // The alarm's PendingIntent names AlarmReceiver as its target.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // When it fires the system hands the broadcast to the receiver it names (Robolectric
        // delivers explicit broadcasts only to receivers registered at run time).
        new AlarmReceiver().onReceive(AppDriver.context(), fired);
        AppDriver.idle();
        NotificationManager notifications = (NotificationManager) drawer.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test reads the reminder by notification id 999 and checks its title, text and sound.
        Notification reminder = shadowOf(notifications).getNotification(999);
        assertEquals("Attendance", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Please Mark Out Time", reminder.extras.getString(Notification.EXTRA_TEXT));
        // Its sound is its channel's (API 26 and later): the app's raw resource 0x7f100002.
        assertEquals(Uri.parse("android.resource://obrator.com.starexpress/2131755010"),
                notifications.getNotificationChannel(reminder.getChannelId()).getSound());
        assertEquals("obrator.com.starexpress:raw/notification", drawer.getResources().getResourceName(0x7f100002));

        // Tapping it opens the drawer screen, which opens the screen the reminder names: Send log.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(NavigationDrawerActivity.class.getName(), tap.getComponent().getClassName());
        drawer = (NavigationDrawerActivity) AppDriver.start(tap);
        assertEquals(Send_LogDB.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowDeviceData.class)
    public void sendLogExportsTheDatabaseAndMailsItWithTheLogFile() throws Exception {
        drawer = AppDriver.login("approver", "approve@123");
        AppDriver.settle();
        // The device's data/<package> is the folder that holds the app's databases folder.
        File database = new File(DatabaseHelper.getDatabaseHelperInstance(drawer).getReadableDatabase().getPath());
        // The shadow returns a temp folder in place of /data, and its data/<package> link leads to
        // the app's real data folder, so the export finds databases/STAREXPRESS through it.
        Path device = Files.createTempDirectory("device-data");
        Files.createDirectories(device.resolve("data"));
        Files.createSymbolicLink(device.resolve("data").resolve(drawer.getPackageName()), database.getParentFile().getParentFile().toPath());
        ShadowDeviceData.dataDirectory = device.toFile();
        // The app's cache folder, which a device makes with the app's data.
        drawer.getCacheDir();

        // Drawer item 7 starts the send-log activity instead of showing a fragment; next(drawer)
        // starts the activity it launched.
        AppDriver.openDrawerItem(drawer, 7);
        Activity sendLog = AppDriver.next(drawer);
        assertTrue(sendLog instanceof Send_LogDB);
        // The copy stays in the app's own cache, out of the shared storage.
        File exported = new File(sendLog.getCacheDir(), "STAREXPRESS.db");
        // The exported copy matches the live database byte for byte.
        assertArrayEquals(Files.readAllBytes(database.toPath()), Files.readAllBytes(exported.toPath()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "STAREXPRESS.db").exists());

        // The send button starts a chooser that wraps an ACTION_SEND_MULTIPLE mail intent.
        sendLog.findViewById(R.id.btn_send_logdb).performClick();
        Intent chooser = shadowOf(sendLog).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mail app reads the copy and the log file (external storage root) through the app's
        // FileProvider, with the read grant.
        List<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(List.of(Uri.parse("content://obrator.com.starexpress.fileprovider/export/STAREXPRESS.db"),
                Uri.parse("content://obrator.com.starexpress.fileprovider/log/StarExpress.log")), attached);
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the first URI through the content resolver shows that the provider serves the
        // copy's bytes.
        try (InputStream copy = sendLog.getContentResolver().openInputStream(attached.get(0))) {
            assertArrayEquals(Files.readAllBytes(database.toPath()), copy.readAllBytes());
        }
    }

    @Test
    public void aLaterStartShowsTheModulesTheServerGivesThen() {
        drawer = AppDriver.login("approver", "approve@123");
        // Released before the module list changes, so the next launch builds a new drawer with no
        // login call.
        AppDriver.release(drawer);
        // The server names a module anew after this login.
        server.data("modules").getAsJsonArray().get(8).getAsJsonObject().addProperty("m_Module_name", "Complaint Checklist");
        drawer = (NavigationDrawerActivity) AppDriver.launch();
        RecyclerView list = drawer.findViewById(R.id.navigationItem);
        // The server's module at index 8 appears at list position 9; the wait lasts until the new
        // name is shown there.
        AppDriver.waitUntil(() -> "Complaint Checklist".equals(AppDriver.text(
                AppDriver.layOut(list).findViewHolderForAdapterPosition(9).itemView, R.id.navigationListItem)));
    }

    @Test
    public void backFromAModuleShowsTheDashboardAndBackFromThereAsksToExit() {
        drawer = AppDriver.login("approver", "approve@123");
        // Drawer item 8 shows the complaint fragment; Back returns to the dashboard without
        // asking.
        AppDriver.openDrawerItem(drawer, 8);
        assertTrue(AppDriver.content(drawer) instanceof HULComplaintFragment);
        drawer.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);

        drawer.onBackPressed();
        AppDriver.idle();
        // Back on the dashboard asks to exit; a negative answer closes the dialog and keeps the
        // activity.
        assertEquals("Are you sure you want to Exit?", AppDriver.dialogMessage());
        AppDriver.answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(AppDriver.dialogMessage());
        assertFalse(drawer.isFinishing());

        drawer.onBackPressed();
        AppDriver.idle();
        // A positive answer finishes the activity.
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(drawer.isFinishing());
    }

    /**
     * On the Installation screen (position 5), fills the schedule of the SGC number as installed
     * with its two compulsory photos and updates; the network is lost before the confirmation, so
     * the app keeps it on the device.
     */
    private void saveInstallationOffline(String sgc) throws Exception {
        View screen = AppDriver.openScreen(drawer, 5);
        ((EditText) screen.findViewById(R.id.signNo)).setText(sgc);
        AppDriver.click(screen, R.id.searchButton);
        // The search result is ready once the start button becomes visible.
        AppDriver.waitUntil(() -> screen.findViewById(R.id.btn_start).getVisibility() == View.VISIBLE);
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Installed");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Properly Done");
        ((EditText) screen.findViewById(R.id.et_dploy_qnty)).setText("1");
        AppDriver.planToday(screen);
        // Each image view starts the camera; pictures 1 and 2 give the two compulsory photos
        // different bytes.
        AppDriver.click(screen, R.id.lhsViewImg);
        AppDriver.takePicture(drawer, AppDriver.picture(1));
        AppDriver.click(screen, R.id.rhsViewImg);
        AppDriver.takePicture(drawer, AppDriver.picture(2));
        AppDriver.click(screen, R.id.update);
        AppDriver.offline();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
        // Back online, so the saved submission only waits for a sync.
        AppDriver.online();
    }

    /**
     * On the Recee screen (position 6), fills the schedule of the SGC number as "Recee Done" with
     * photos of its four elements and updates; the network is lost before the confirmation, so the
     * app keeps it on the device.
     */
    private void saveReceeOffline(String sgc) throws Exception {
        View screen = AppDriver.openScreen(drawer, 6);
        // Opening the screen may already call getTicketwiseReceeElement, so the search counts as
        // done once the count rises above its earlier value.
        int loaded = server.requests("api/V1/getTicketwiseReceeElement").size();
        ((EditText) screen.findViewById(R.id.signNo)).setText(sgc);
        AppDriver.click(screen, R.id.searchButton);
        AppDriver.waitUntil(() -> server.requests("api/V1/getTicketwiseReceeElement").size() > loaded);
        AppDriver.settle();
        AppDriver.startForm(screen, "FE1021");
        AppDriver.click(screen, R.id.status);
        AppDriver.pick("Recee Done");
        AppDriver.click(screen, R.id.remark);
        AppDriver.pick("Properly Done");
        ((EditText) screen.findViewById(R.id.et_dploy_qnty)).setText("1");
        AppDriver.planToday(screen);
        RecyclerView slots = screen.findViewById(R.id.more_grid_image);
        // Each element slot opens a dialog whose Camera entry starts the capture; pictures 10 to
        // 13 differ from each other and from the installation's.
        for (int slot = 0; slot < 4; slot++) {
            AppDriver.layOut(slots).findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.image_id).performClick();
            AppDriver.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_Camera).performClick();
            AppDriver.idle();
            AppDriver.takePicture(drawer, AppDriver.picture(10 + slot));
        }
        AppDriver.click(screen, R.id.update);
        AppDriver.offline();
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.content(drawer) instanceof DashboardFragment);
        AppDriver.online();
    }

    /**
     * The calls the stand-in received for a schedule, oldest first: "details", then each photo as
     * "photo &lt;f_photo_id&gt; of &lt;m_inst_id&gt;".
     */
    private List<String> sentFor(String schedule) {
        List<String> sent = new ArrayList<>();
        for (StubServer.Request r : server.requests()) {
            // Installation details and photos match on m_scheduled_id, Recee photos on
            // f_inst_sch_id. For example, schedule 601 with two photos gives [details, photo 1 of
            // X, photo 2 of X], where X is the installation id.
            if (r.path.equals("api/V1/AddinstallationDetails") && schedule.equals(r.str("m_scheduled_id")))
                sent.add("details");
            else if (r.path.equals("api/V1/AddinstallationPhotos") && schedule.equals(r.str("m_scheduled_id"))
                    || r.path.equals("api/V1/AddReceeDeploymentScheduledPhoto") && schedule.equals(r.str("f_inst_sch_id")))
                sent.add("photo " + r.str("f_photo_id") + " of " + r.str("m_inst_id"));
        }
        return sent;
    }

    /** The installation the stand-in recorded for the schedule's submission. */
    private JsonObject installationOf(String schedule) {
        // Searches the installations array under schedules and compares schd_id as a string; the
        // test fails instead of getting null when nothing matches.
        for (JsonElement e : server.data("schedules").getAsJsonObject().getAsJsonArray("installations"))
            if (e.getAsJsonObject().get("schd_id").getAsString().equals(schedule))
                return e.getAsJsonObject();
        throw new AssertionError("no installation of schedule " + schedule);
    }

    /** The drawable the toolbar's sync item shows. */
    private int syncIcon() {
        // Idles first so that any pending icon change is applied; getCreatedFromResId gives the
        // drawable resource the icon was loaded from.
        AppDriver.idle();
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        return shadowOf(toolbar.getMenu().findItem(R.id.action_synch).getIcon()).getCreatedFromResId();
    }
}
