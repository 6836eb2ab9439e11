/*
 * Drives the Attendance screen as the fieldexec user: setUp logs in, opens drawer item 4 and waits
 * for the report list's adapter, so every test starts with today's report loaded. Tests tap Time
 * In and Time Out at a set device position and pick report dates through the date picker dialog.
 * They then check what the stub server received on AddAttendance and what the screen shows in its
 * buttons, toasts and report rows. timeIn is the shared first step of the time-out tests, and cell
 * reads one text view of one laid-out report row.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

/** The Attendance screen (drawer position 4) against the server stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * Each test reads its requests here; requests(path) lists the calls to one endpoint, so get(0)
     * is the time in and get(1) the time out.
     */
    private StubServer server;
    private NavigationDrawerActivity drawer;
    private RecyclerView rows;

    @Before
    public void setUp() {
        server = AppDriver.server();
        drawer = AppDriver.login("fieldexec", "field@123");
        AppDriver.openDrawerItem(drawer, 4);
        // Kept for the whole test; the waits and cell read its adapter, which stays null until the
        // first report arrives.
        rows = drawer.findViewById(R.id.recycler_view_attendance);
        // The screen loads today's report as it opens.
        AppDriver.waitUntil(() -> rows.getAdapter() != null);
    }

    /** The screens are shared fragment instances; this drawer lets them go, as its end would. */
    @After
    public void tearDown() {
        AppDriver.release(drawer);
    }

    @Test
    public void timeInRecordsThePositionAndTodaysReportListsIt() {
        // Both coordinates reach the server as decimal strings: 19.1 as "19.1" and 72.9 as "72.9".
        timeIn(19.1, 72.9);

        // The time in is the first AddAttendance request and carries tag "1"; a time out is the
        // second and carries "2".
        assertSent(server.requests("api/V1/AddAttendance").get(0), "1", "19.1", "72.9");
        assertEquals("Time in recorded successfully.", ShadowToast.getTextOfLatestToast());
        // After a time in, Time In is disabled and only Time Out stays enabled.
        assertFalse(drawer.findViewById(R.id.btn_in_time).isEnabled());
        assertTrue(drawer.findViewById(R.id.btn_out_time).isEnabled());
        // Today's row shows the date in ISO form (for example 2024-03-04), a time in, and an empty
        // time out until the day is closed.
        assertEquals(LocalDate.now().toString(), cell(0, R.id.tv_att_date));
        assertNotEquals("", cell(0, R.id.tv_att_time_in));
        assertEquals("", cell(0, R.id.tv_att_time_out));
    }

    @Test
    public void timeOutRecordsThePositionAndTheReportShowsBothTimes() {
        timeIn(19.1, 72.9);
        // A new position for the time out, so the second request proves the position is read again
        // rather than the time-in one reused.
        AppDriver.setPosition(19.2, 73.0);
        drawer.findViewById(R.id.btn_out_time).performClick();
        // The row count is already 1 after the time in, so the wait also needs the time-out cell
        // filled.
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 1 && !cell(0, R.id.tv_att_time_out).isEmpty());

        // The second request carries tag "2" and the new position; 73.0 arrives with its trailing
        // zero.
        assertSent(server.requests("api/V1/AddAttendance").get(1), "2", "19.2", "73.0");
        assertEquals("Time out recorded successfully.", ShadowToast.getTextOfLatestToast());
        assertNotEquals("", cell(0, R.id.tv_att_time_in));
        // Once the day is closed, both buttons are off.
        assertFalse(drawer.findViewById(R.id.btn_in_time).isEnabled());
        assertFalse(drawer.findViewById(R.id.btn_out_time).isEnabled());
    }

    @Test
    public void reportListsTheRowsOfTheChosenDatesAndRefusesImproperDates() {
        TextView from = drawer.findViewById(R.id.tv_from_dt);
        TextView to = drawer.findViewById(R.id.tv_to_dt);
        // The range 4 to 5 March 2024 returns exactly two rows from the stub server, in date
        // order.
        pickDate(from, LocalDate.of(2024, 3, 4));
        pickDate(to, LocalDate.of(2024, 3, 5));
        drawer.findViewById(R.id.btn_retrive_attendance).performClick();
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2024-03-04", cell(0, R.id.tv_att_date));
        // Times are shown in 12-hour form with AM or PM.
        assertEquals("09:02 AM", cell(0, R.id.tv_att_time_in));
        assertEquals("06:05 PM", cell(0, R.id.tv_att_time_out));
        assertEquals("2024-03-05", cell(1, R.id.tv_att_date));

        ShadowToast.reset();
        // A from date in the future is refused with a toast, and the field keeps its earlier value
        // in dd-MMM-yyyy form.
        pickDate(from, LocalDate.now().plusDays(1));
        assertEquals("Please select proper date.", ShadowToast.getTextOfLatestToast());
        assertEquals("04-Mar-2024", from.getText().toString());

        ShadowToast.reset();
        // A to date before the from date (3 March against 4 March) is refused the same way, and
        // the field keeps 05-Mar-2024.
        pickDate(to, LocalDate.of(2024, 3, 3));
        assertEquals("Please select proper date.", ShadowToast.getTextOfLatestToast());
        assertEquals("05-Mar-2024", to.getText().toString());

        // A from date after the to date takes the to date along.
        pickDate(from, LocalDate.of(2024, 3, 6));
        assertEquals("06-Mar-2024", to.getText().toString());
    }

    @Test
    public void aTimeOutTheServerRefusesShowsItsReason() {
        timeIn(19.1, 72.9);
        // The server no longer holds the time in, as after its data is reloaded.
        server.reset();
        drawer.findViewById(R.id.btn_out_time).performClick();
        // The toast carries the server's own refusal text, so the wait shows that the app passes
        // the reason on.
        AppDriver.waitUntil(() -> "No time in to close.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutANetworkTimeInSaysSoAndRecordsNothing() {
        // Location is granted, so the missing network is the only thing that stops the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver.setPosition(19.1, 72.9);
        AppDriver.offline();

        drawer.findViewById(R.id.btn_in_time).performClick();
        // idle rather than waitUntil: no request should arrive, so there is no condition to wait
        // for.
        AppDriver.idle();

        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("api/V1/AddAttendance").isEmpty());
    }

    /** Grants location, sets the device's position and taps Time In until today's report lists it. */
    private void timeIn(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver.setPosition(latitude, longitude);
        drawer.findViewById(R.id.btn_in_time).performClick();
        AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
    }

    /**
     * Checks one AddAttendance form: f_sys_cd_usr is "102" for the fieldexec login, then the tag
     * and the position, all as strings.
     */
    private static void assertSent(StubServer.Request sent, String tag, String latitude, String longitude) {
        assertEquals("102", sent.str("f_sys_cd_usr"));
        assertEquals(tag, sent.str("m_tag"));
        assertEquals(latitude, sent.str("m_lat"));
        assertEquals(longitude, sent.str("m_long"));
    }

    /** Taps the date field and sets the day in the date picker it opens. */
    private static void pickDate(TextView field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so March (getMonthValue 3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the app's date listener run, so its toast or field change is visible to the caller.
        AppDriver.idle();
    }

    /**
     * Lays the list out first: findViewHolderForAdapterPosition returns null for a row that has
     * not been laid out.
     */
    private String cell(int row, int id) {
        return AppDriver.text(AppDriver.layOut(rows).findViewHolderForAdapterPosition(row).itemView, id);
    }
}
