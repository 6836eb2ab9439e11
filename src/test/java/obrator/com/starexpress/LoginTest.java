/*
 * Drives the login screen through password and OTP login, refused input, a relaunch with the login
 * saved, logout and the version check, each starting from a launch through AppDriver. The tests
 * compare what the screens show with the StubServer's data and with the requests it recorded, and
 * read the app's preferences and SQLite tables directly through prefs and rows. The expected
 * module list and master counts are taken from the server's data, so editing that data moves the
 * expectation with it. The drawer helpers lay out its RecyclerView before reading rows from it.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.util.gApps;
import stubserver.StubServer;

/** Logging in and out against the server stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared StubServer from AppDriver; tests read its data sets and recorded requests, and the
     * version test edits its data to change later answers.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        AppDriver.settle();
    }

    @Test
    public void passwordLoginOpensTheDrawerWithTheServersModulesAndStoresTheMasters() {
        NavigationDrawerActivity drawer = AppDriver.login("approver", "approve@123");

        // Expected labels are the server's m_Module_name values in the server's order;
        // drawerModules skips the header row, so the two lists line up one to one.
        List<String> modules = new ArrayList<>();
        for (JsonElement e : server.data("modules").getAsJsonArray())
            modules.add(e.getAsJsonObject().get("m_Module_name").getAsString());
        assertEquals(modules, drawerModules(drawer));
        assertEquals("Asha Verma", drawerHeaderName(drawer));

        // Each master list of the stand-in lands in its table (tables as the app's DB classes name them).
        JsonObject masters = server.data("masters").getAsJsonObject();
        // Each pair is a key of the server's masters object and the table its list should fill;
        // the row count must equal the list size.
        String[][] tables = {{"installationPhotos", "m_installtionPhotos"}, {"statuses", "m_status_recee"},
                {"remarks", "m_remark"}, {"notifications", "m_Noti_Time"}, {"elements", "m_Elements"},
                {"parts", "m_Parts"}, {"corrections", "m_Correction"}};
        // Retried through waitUntil because the tables may still be filling when login returns.
        AppDriver.waitUntil(() -> {
            for (String[] t : tables)
                if (rows(t[1]) != masters.getAsJsonArray(t[0]).size())
                    return false;
            // Statuses also fill m_status, and M_Version must hold exactly one row; a table not
            // yet created counts -1 and so never matches.
            return rows("m_status") == masters.getAsJsonArray("statuses").size() && rows("M_Version") == 1;
        });
    }

    @Test
    public void refusedInputAndWrongCredentialsShowTheirMessageAndStayOnTheLoginScreen() {
        Activity login = AppDriver.launch();
        // With the user id empty the click is refused at once, so the message is read without
        // waiting.
        AppDriver.click(login, R.id.btnLogin);
        assertEquals("Please enter Username.", AppDriver.dialogMessage());

        ((EditText) login.findViewById(R.id.txtUserID)).setText("approver");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("wrong");
        AppDriver.click(login, R.id.btnLogin);
        // A wrong password is only refused once the server has answered, hence the wait.
        AppDriver.waitUntil(() -> "Invalid User Id or Password.".equals(AppDriver.dialogMessage()));

        AppDriver.click(login, R.id.btnLoginOtp);
        ((EditText) login.findViewById(R.id.user_contact_tologin)).setText("987654321");
        // Nine digits are refused before any request; the next assertion shows the server got no
        // FELogin call.
        AppDriver.click(login, R.id.btnGetOTP);
        assertEquals("Mobile Number Should be 10 Digits.", AppDriver.dialogMessage());
        assertTrue(server.requests("api/V1/FELogin").isEmpty());

        requestOtp(login, "9876543210");
        // The OTP typed next surely differs from the issued one: "1001" if the server issued
        // "1000", otherwise "1000".
        String otp = server.lastOtp("9876543210");
        ((EditText) login.findViewById(R.id.et_OTP)).setText(otp.equals("1000") ? "1001" : "1000");
        AppDriver.click(login, R.id.btnOTP);
        AppDriver.waitUntil(() -> "Invalid OTP.".equals(AppDriver.dialogMessage()));

        // Once pending work has run, none of the refusals may have started a screen, finished the
        // login screen or saved an apikey.
        AppDriver.idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(prefs().getString("apikey", null));
    }

    @Test
    public void otpLoginOpensTheDrawer() {
        Activity login = AppDriver.launch();
        AppDriver.click(login, R.id.btnLoginOtp);
        requestOtp(login, "9123456780");
        assertTrue(login.findViewById(R.id.et_OTP).isShown());

        ((EditText) login.findViewById(R.id.et_OTP)).setText(server.lastOtp("9123456780"));
        AppDriver.click(login, R.id.btnOTP);
        AppDriver.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        NavigationDrawerActivity drawer = (NavigationDrawerActivity) AppDriver.next(login);
        assertEquals("Ravi Kumar", drawerHeaderName(drawer));
        // The OTP login stores the user's m_sys_cd in the preference file prefs reads.
        assertEquals("102", prefs().getString("m_sys_cd", null));
    }

    @Test
    public void withTheLoginSavedTheLauncherOpensTheDrawerDirectly() {
        NavigationDrawerActivity first = AppDriver.login("approver", "approve@123");
        List<String> modules = drawerModules(first);
        // Two getModules calls after the first login are the baseline; the relaunched drawer must
        // make a third, checked further down.
        AppDriver.waitUntil(() -> server.requests("api/V1/getModules").size() == 2);

        // With the login saved, this launch must open the drawer directly, with the same modules
        // and header.
        Activity again = AppDriver.launch();
        assertEquals(NavigationDrawerActivity.class, again.getClass());
        assertEquals(modules, drawerModules((NavigationDrawerActivity) again));
        assertEquals("Asha Verma", drawerHeaderName((NavigationDrawerActivity) again));
        // The drawer's own calls carry the saved token, and the stand-in still takes it.
        AppDriver.waitUntil(() -> server.requests("api/V1/getModules").size() == 3);
        assertNotNull(server.requests("api/V1/getModules").get(2).user());
    }

    @Test
    public void logoutFromTheMenuEndsTheSessionClearsLocalDataAndShowsTheLoginScreen() {
        NavigationDrawerActivity drawer = AppDriver.login("approver", "approve@123");
        // Kept to compare with the token the logout request carries.
        String token = prefs().getString("apikey", null);
        // Settled first, so the dialogs read next belong to the logout.
        AppDriver.settle();

        shadowOf(drawer).clickMenuItem(R.id.logout);
        assertEquals("Are you sure you want to Log out?", AppDriver.dialogMessage());
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitUntil(() -> "Logged out successfully.".equals(AppDriver.dialogMessage()));
        // The first logout request must carry the token saved at login and no user.
        StubServer.Request logout = server.requests("api/V1/logout").get(0);
        assertEquals(token, logout.token());
        assertNull(logout.user());

        // Acknowledging the success message leaves the drawer for the login screen.
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        Activity login = AppDriver.next(drawer);
        assertEquals(LoginScreenActivity.class, login.getClass());
        assertTrue(login.findViewById(R.id.txtUserID).isShown());
        // Logout empties every preference and the module table; m_status counts -1, so that table
        // is gone rather than emptied.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(0, rows("m_drawer_modules"));
        assertEquals(-1, rows("m_status"));
    }

    @Test
    public void versionCheckWarnsOnlyOnAForcedUpgradeToAnotherVersion() {
        NavigationDrawerActivity drawer = AppDriver.login("approver", "approve@123");
        gApps app = (gApps) drawer.getApplication();
        AppDriver.settle();
        // The version entity loaded at login reads 1.0, and no warning may be showing.
        assertEquals("1.0", app.mVersionEntity.current_version);
        assertFalse(versionWarningShown());

        // Edits the server's first version record in place, so the next launch is told of a forced
        // upgrade to 2.0 and must show the warning.
        JsonObject version = server.data("version").getAsJsonArray().get(0).getAsJsonObject();
        version.addProperty("m_current_version", "2.0");
        version.addProperty("m_force_upgrade", 1);
        AppDriver.launch();
        AppDriver.waitUntil(LoginTest::versionWarningShown);
    }

    /** Switches to the OTP panel's number, asks for an OTP and waits for the OTP field. */
    private void requestOtp(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.user_contact_tologin)).setText(mobile);
        // Submits the number, then waits for the OTP field to become visible; the stub must then
        // hold an OTP for that number.
        AppDriver.click(login, R.id.btnGetOTP);
        AppDriver.waitUntil(() -> login.findViewById(R.id.et_OTP).getVisibility() == View.VISIBLE);
        assertNotNull(server.lastOtp(mobile));
    }

    private static SharedPreferences prefs() {
        // The app's private preference file "my_preference"; the tests read apikey and m_sys_cd
        // from it and expect it empty after logout.
        return AppDriver.context().getSharedPreferences("my_preference", Context.MODE_PRIVATE);
    }

    /** Rows in a table of the app's database, or -1 when there is no such table. */
    private static long rows(String table) {
        SQLiteDatabase db = DatabaseHelper.getDatabaseHelperInstance(AppDriver.context()).getReadableDatabase();
        // Looks the table up in sqlite_master first, because counting rows of a missing table
        // throws; after logout, for example, m_status gives -1 while the emptied m_drawer_modules
        // gives 0.
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{table}) == 0)
            return -1;
        return DatabaseUtils.queryNumEntries(db, table);
    }

    /** Lays the drawer list out and reads its rows below the header. */
    private static List<String> drawerModules(NavigationDrawerActivity drawer) {
        // layOut comes first because findViewHolderForAdapterPosition gives holders only for rows
        // that are laid out.
        RecyclerView list = AppDriver.layOut(drawer.findViewById(R.id.navigationItem));
        List<String> shown = new ArrayList<>();
        // Starts at 1 because position 0 is the header row that drawerHeaderName reads.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++)
            shown.add(AppDriver.text(list.findViewHolderForAdapterPosition(i).itemView, R.id.navigationListItem));
        return shown;
    }

    private static String drawerHeaderName(NavigationDrawerActivity drawer) {
        RecyclerView list = AppDriver.layOut(drawer.findViewById(R.id.navigationItem));
        return AppDriver.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.navigationEmail);
    }

    private static boolean versionWarningShown() {
        // Scans every dialog shown so far, not only the latest, and counts only an AlertDialog
        // still showing whose title contains "Version Warning"; String.valueOf turns a missing
        // title into "null", which never matches.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()
                    && String.valueOf(shadowOf(d).getTitle()).contains("Version Warning"))
                return true;
        return false;
    }
}
