/*
 * Exercises the material pick-up and dispatch screens of the drawer: most tests log in as the
 * field executive through openScreen, choose a job ticket and one of its two locations, fill the
 * form through pickers and fields, save, and check the record the StubServer then holds for that
 * location. The choose helper drives a picker by opening its dialog and tapping the row with the
 * wanted text, retrying until the list holds it. The screens are shared fragment instances that
 * remember choices, so the validation tests first reset pickers to their prompts, and tearDown
 * releases the drawer kept in the field.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obrator.com.starexpress.model.sql.MastersDBMethods;
import stubserver.StubServer;

/** Material pick-up (drawer position 2) and dispatch (position 3) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest {

    private StubServer server;
    /**
     * openScreen and the offline test store the drawer here, so tearDown can release it even
     * though most tests also hold it in a local variable of the same name.
     */
    private NavigationDrawerActivity drawer;

    @Before
    public void setUp() {
        server = AppDriver.server();
    }

    /** The screens are shared fragment instances; this drawer lets them go, as its end would. */
    @After
    public void tearDown() {
        AppDriver.release(drawer);
    }

    @Test
    public void pickUpIsRecordedAgainstTheChosenLocation() {
        NavigationDrawerActivity drawer = openScreen(2);
        assertEquals("Material Pick Up", drawer.getTitle().toString());
        // Row 0 of ticket JT-0501's two locations; its record is the one with f_pick_sched_id
        // 9001, checked below.
        chooseLocation(drawer, R.id.recycler_view_Pickup_Location, 0);
        assertEquals("Summer POSM roll-out", AppDriver.text(drawer, R.id.tv_job_name));
        assertEquals("Front", AppDriver.text(drawer, R.id.tv_element));

        pickDate(drawer, R.id.tv_pick_up_date);
        type(drawer, R.id.et_height, "38");
        type(drawer, R.id.et_length, "26");
        type(drawer, R.id.et_breadth, "4");
        // The unit is picked by its label "Inch" but the saved record holds "1" for it.
        choose(drawer.findViewById(R.id.tv_unit), "Inch");
        type(drawer, R.id.et_no_of_box, "8");
        type(drawer, R.id.et_total_quantity, "80");
        type(drawer, R.id.et_weight_in_kg, "41");
        type(drawer, R.id.et_pick_up_person, "Ravi Kumar");
        type(drawer, R.id.et_contact_mobile, "9123456780");
        // Read back after picking, since pickDate accepts whatever date the dialog offers; the
        // saved pick_date must equal this text.
        String date = AppDriver.text(drawer, R.id.tv_pick_up_date);
        drawer.findViewById(R.id.btn_save).performClick();

        // Waits for the success toast, spelled as the app spells it, before reading the server's
        // data.
        AppDriver.waitUntil(() -> "Material Pick-up succesful".equals(ShadowToast.getTextOfLatestToast()));
        // location finds the server's own location entry, where the saved pick-up now sits as a
        // "pickup" object.
        JsonObject pickup = location(9001).getAsJsonObject("pickup");
        assertEquals("501", pickup.get("ticket_id").getAsString());
        assertEquals(date, pickup.get("pick_date").getAsString());
        assertEquals("Front", pickup.get("element_nm").getAsString());
        assertEquals("1", pickup.get("unit").getAsString());
        assertEquals("80", pickup.get("total_qty").getAsString());
        // The record carries ticket "501", not the JT-0501 label, and the logged-in user's code
        // "102".
        assertEquals("102", pickup.get("user_id").getAsString());
    }

    @Test
    public void dispatchIsRecordedWithItsHubCityAndNetwork() {
        NavigationDrawerActivity drawer = openScreen(3);
        assertEquals("Material Dispatch", drawer.getTitle().toString());
        // Dispatch uses row 1, whose record is the one with f_pick_sched_id 9002.
        chooseLocation(drawer, R.id.recycler_view_Dispatch_Location, 1);
        assertEquals("Front", AppDriver.text(drawer, R.id.tv_element));

        pickDate(drawer, R.id.tv_dispatch_date);
        type(drawer, R.id.et_no_of_box, "4");
        type(drawer, R.id.et_total_quantity, "40");
        type(drawer, R.id.et_chln_invc_no, "INV-77");
        choose(drawer.findViewById(R.id.tv_star_hub), "Bengaluru Star Hub");
        // Choosing a hub fills state, district and city from it; place reads them in that order.
        assertEquals(Arrays.asList("Karnataka", "Bengaluru Urban", "Bengaluru"), place(drawer));
        choose(drawer.findViewById(R.id.tv_state), "Maharashtra");
        // Changing the state resets the district to its prompt and empties the city.
        assertEquals(Arrays.asList("Maharashtra", "-- Select District --", ""), place(drawer));
        choose(drawer.findViewById(R.id.tv_dist), "Pune");
        // Choosing a district puts the city at its prompt.
        assertEquals(Arrays.asList("Maharashtra", "Pune", "-- Select City --"), place(drawer));
        choose(drawer.findViewById(R.id.tv_city), "Pimpri-Chinchwad");
        choose(drawer.findViewById(R.id.tv_network), "Air Cargo");
        type(drawer, R.id.et_awb_no, "AWB123");
        type(drawer, R.id.et_eway_bill_no, "EWB456");
        drawer.findViewById(R.id.btn_save).performClick();

        AppDriver.waitUntil(() -> "Material dispatch succesful".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject dispatch = location(9002).getAsJsonObject("dispatch");
        assertEquals("501", dispatch.get("ticket_id").getAsString());
        // Hub, city and network are saved as codes, not as the labels picked.
        assertEquals("2", dispatch.get("f_startHub_cd").getAsString());
        assertEquals("122", dispatch.get("f_city_cd").getAsString());
        assertEquals("2", dispatch.get("f_network").getAsString());
        assertEquals("AWB123", dispatch.get("m_awb_no").getAsString());
        assertEquals("INV-77", dispatch.get("m_invoice_chall_no").getAsString());
    }

    @Test
    public void pickUpFormShowsEachMissingFieldInOrder() {
        NavigationDrawerActivity drawer = openScreen(2);
        List<String> shown = new ArrayList<>();
        // The screen is one shared instance that keeps earlier choices, so the pickers start at their prompts.
        choose(drawer.findViewById(R.id.tv_jobticket), "-- Select Ticket no --");
        drawer.findViewById(R.id.btn_search).performClick();
        // Search with only the prompt chosen gives the first message.
        shown.add(AppDriver.dialogMessage());
        chooseLocation(drawer, R.id.recycler_view_Pickup_Location, 0);
        // Unit back to its prompt and element emptied, so their checks fire instead of passing on
        // values left from an earlier test.
        choose(drawer.findViewById(R.id.tv_unit), "-- Select Unit --");
        type(drawer, R.id.tv_element, "");

        View save = drawer.findViewById(R.id.btn_save);
        // Each step fills the field the preceding save asked for, in the order the screen checks
        // them.
        Runnable[] fill = {
                () -> pickDate(drawer, R.id.tv_pick_up_date),
                () -> type(drawer, R.id.tv_element, "Front"),
                () -> type(drawer, R.id.et_height, "38"),
                () -> type(drawer, R.id.et_length, "26"),
                () -> type(drawer, R.id.et_breadth, "4"),
                () -> choose(drawer.findViewById(R.id.tv_unit), "Centimetre"),
                () -> type(drawer, R.id.et_no_of_box, "8"),
                () -> type(drawer, R.id.et_total_quantity, "80"),
                () -> type(drawer, R.id.et_weight_in_kg, "41"),
                () -> type(drawer, R.id.et_pick_up_person, "Ravi Kumar"),
                () -> type(drawer, R.id.et_contact_mobile, "912345678"),
        };
        // Each pass taps save, records the message, then fills one field: 11 steps plus the search
        // message and the final save make 13 messages. The last mobile number has nine digits, so
        // "proper mobile number" appears twice, once for the empty field and once for the short
        // one.
        for (Runnable step : fill) {
            save.performClick();
            shown.add(AppDriver.dialogMessage());
            step.run();
        }
        save.performClick();
        shown.add(AppDriver.dialogMessage());

        assertEquals(Arrays.asList("Please select Job Ticket.", "Please enter pick-up date.", "Please select element.",
                "Please enter height.", "Please enter length.", "Please enter breadth.", "Please select unit.",
                "Please enter no of boxes.", "Please enter Total quantity.", "Please enter weight.",
                "Please enter pick-up person name.", "Please enter proper mobile number.",
                "Please enter proper mobile number."), shown);
        AppDriver.idle();
        // After idle, no AddPickupdetails request may have reached the server.
        assertTrue(server.requests("api/V1/AddPickupdetails").isEmpty());
    }

    @Test
    public void dispatchFormShowsEachMissingFieldInOrder() {
        NavigationDrawerActivity drawer = openScreen(3);
        List<String> shown = new ArrayList<>();
        // The screen is one shared instance that keeps earlier choices, so the pickers start at their prompts.
        choose(drawer.findViewById(R.id.tv_jobticket), "-- Select Ticket no --");
        drawer.findViewById(R.id.btn_search).performClick();
        shown.add(AppDriver.dialogMessage());
        chooseLocation(drawer, R.id.recycler_view_Dispatch_Location, 1);
        // Hub and network back to their prompts so that their checks fire.
        choose(drawer.findViewById(R.id.tv_star_hub), "-- Select Starhub --");
        choose(drawer.findViewById(R.id.tv_network), "-- Select Network --");
        type(drawer, R.id.tv_element, "");

        View save = drawer.findViewById(R.id.btn_save);
        Runnable[] fill = {
                () -> pickDate(drawer, R.id.tv_dispatch_date),
                () -> type(drawer, R.id.tv_element, "Front"),
                () -> type(drawer, R.id.et_no_of_box, "4"),
                () -> type(drawer, R.id.et_total_quantity, "40"),
                () -> {
                    // Choosing the hub fills the place, so the state is reset to its prompt before
                    // the district is tapped.
                    choose(drawer.findViewById(R.id.tv_star_hub), "Andheri Star Hub");
                    choose(drawer.findViewById(R.id.tv_state), "-- Select State --");
                    // District and city cannot be picked before the state, nor the city before the district.
                    drawer.findViewById(R.id.tv_dist).performClick();
                    // The refused district tap adds a "Please select state." of its own, so that
                    // message is listed twice; the next save gives the second.
                    shown.add(AppDriver.dialogMessage());
                },
                () -> choose(drawer.findViewById(R.id.tv_state), "Maharashtra"),
                () -> {
                    // Likewise the city tap before a district gives a second "Please select
                    // district." before Pune is chosen.
                    drawer.findViewById(R.id.tv_city).performClick();
                    shown.add(AppDriver.dialogMessage());
                    choose(drawer.findViewById(R.id.tv_dist), "Pune");
                },
                () -> choose(drawer.findViewById(R.id.tv_city), "Pune City"),
                () -> type(drawer, R.id.et_awb_no, "AWB123"),
                () -> type(drawer, R.id.et_eway_bill_no, "EWB456"),
        };
        // 10 steps give 10 save messages; with the two picker taps, the search and the final save
        // that is 14. Network is the last check, reached only once AWB and eway bill numbers are
        // filled.
        for (Runnable step : fill) {
            save.performClick();
            shown.add(AppDriver.dialogMessage());
            step.run();
        }
        save.performClick();
        shown.add(AppDriver.dialogMessage());

        assertEquals(Arrays.asList("Please select Job Ticket.", "Please enter dispatch date.", "Please enter element.",
                "Please enter no of boxes.", "Please enter total quantity.", "Please select star hub.",
                "Please select state.", "Please select state.", "Please select district.", "Please select district.",
                "Please select city.", "Please enter AWB no.", "Please enter eway bill no.", "Please select network."), shown);
        AppDriver.idle();
        // No AddDispatchdetails request may exist after idle.
        assertTrue(server.requests("api/V1/AddDispatchdetails").isEmpty());
    }

    @Test
    public void anotherLocationOrTicketTakesNoEarlierChoiceAlong() {
        NavigationDrawerActivity drawer = openScreen(2);
        chooseLocation(drawer, R.id.recycler_view_Pickup_Location, 0);
        // Unit chosen on row 0, then row 1 opened: its save must ask for the unit again, so the
        // choice did not carry over.
        choose(drawer.findViewById(R.id.tv_unit), "Inch");
        openLocation(drawer, R.id.recycler_view_Pickup_Location, 1);
        pickDate(drawer, R.id.tv_pick_up_date);
        type(drawer, R.id.et_height, "38");
        type(drawer, R.id.et_length, "26");
        type(drawer, R.id.et_breadth, "4");
        drawer.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select unit.", AppDriver.dialogMessage());
        // Picking another ticket must hide the save button.
        choose(drawer.findViewById(R.id.tv_jobticket), "JT-0502");
        assertEquals(View.GONE, drawer.findViewById(R.id.btn_save).getVisibility());

        // The same check on dispatch: hub and network chosen on row 1 must not survive opening row
        // 0.
        AppDriver.openDrawerItem(drawer, 3);
        chooseLocation(drawer, R.id.recycler_view_Dispatch_Location, 1);
        choose(drawer.findViewById(R.id.tv_star_hub), "Bengaluru Star Hub");
        choose(drawer.findViewById(R.id.tv_network), "Air Cargo");
        openLocation(drawer, R.id.recycler_view_Dispatch_Location, 0);
        pickDate(drawer, R.id.tv_dispatch_date);
        type(drawer, R.id.et_no_of_box, "4");
        type(drawer, R.id.et_total_quantity, "40");
        drawer.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select star hub.", AppDriver.dialogMessage());
        AppDriver.idle();
        assertTrue(server.requests("api/V1/AddPickupdetails").isEmpty());
        assertTrue(server.requests("api/V1/AddDispatchdetails").isEmpty());
    }

    @Test
    public void offlineBothScreensAskForTheNetworkAndOnlineThePickUpTicketsLoad() {
        drawer = AppDriver.login("fieldexec", "field@123");
        // Ticket requests made so far; offline, opening either screen must not add one.
        int asked = server.requests("api/V1/getOpenTicketList_pickdetails").size();
        AppDriver.offline();
        AppDriver.openDrawerItem(drawer, 2);
        assertEquals("Please connect to internet.", AppDriver.dialogMessage());
        // Dismissed so that dialogMessage next reads the dispatch screen's own message.
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.openDrawerItem(drawer, 3);
        // The dispatch screen still opens and sets its title before asking for the network.
        assertEquals("Material Dispatch", drawer.getTitle().toString());
        assertEquals("Please connect to internet.", AppDriver.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(asked, server.requests("api/V1/getOpenTicketList_pickdetails").size());

        AppDriver.online();
        AppDriver.openDrawerItem(drawer, 2);
        // Back online, opening pick-up fetches the tickets once more, and choose succeeds once
        // JT-0501 is listed.
        AppDriver.waitUntil(() -> server.requests("api/V1/getOpenTicketList_pickdetails").size() == asked + 1);
        choose(drawer.findViewById(R.id.tv_jobticket), "JT-0501");
    }

    /** Logs in as the field executive, waits for the masters the drawer loads, and opens the drawer entry. */
    private NavigationDrawerActivity openScreen(int position) {
        drawer = AppDriver.login("fieldexec", "field@123");
        // Built with the drawer before the static SelectRecords lookups below are called.
        new MastersDBMethods(drawer);
        // Waits until the masters loaded after login reach the sizes in the server's data, so the
        // pickers do not open on partial lists.
        AppDriver.waitUntil(() -> MastersDBMethods.SelectRecords_StarHub().size() == 3
                && MastersDBMethods.SelectRecords_State().size() == 3
                && MastersDBMethods.SelectRecords_Districts(2).size() == 2
                && MastersDBMethods.SelectRecords_Cities(21).size() == 2
                && MastersDBMethods.SelectRecords_Networks().size() == 3
                && MastersDBMethods.SelectRecords_Units().size() == 3);
        AppDriver.openDrawerItem(drawer, position);
        return drawer;
    }

    /** Chooses ticket JT-0501, searches, and taps the given row of its pick-up locations. */
    private static void chooseLocation(NavigationDrawerActivity drawer, int listId, int row) {
        choose(drawer.findViewById(R.id.tv_jobticket), "JT-0501");
        drawer.findViewById(R.id.btn_search).performClick();
        RecyclerView locations = drawer.findViewById(listId);
        // Waits for both the ticket's job name and its two locations; the adapter may still be
        // null when the search starts.
        AppDriver.waitUntil(() -> AppDriver.text(drawer, R.id.tv_job_name).equals("Summer POSM roll-out")
                && locations.getAdapter() != null && locations.getAdapter().getItemCount() == 2);
        openLocation(drawer, listId, row);
    }

    /** Taps the given row of the pick-up locations on screen. */
    private static void openLocation(NavigationDrawerActivity drawer, int listId, int row) {
        // layOut first so the row has a view holder; idle then runs what the tap posted.
        AppDriver.layOut(drawer.findViewById(listId)).findViewHolderForAdapterPosition(row).itemView.performClick();
        AppDriver.idle();
    }

    /** Opens the picker behind the view and taps the entry showing text, once the picker lists it. */
    private static void choose(View opener, String text) {
        // Retried through waitUntil: a picker whose list lacks the text yet is dismissed and
        // opened again on the next try.
        AppDriver.waitUntil(() -> {
            opener.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            ListView rows = picker.findViewById(R.id.clientList);
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                // Builds each row fresh from the adapter, since the ListView may not have laid any
                // out, and compares its txtSpnAdpt text exactly.
                View row = rows.getAdapter().getView(i, null, rows);
                if (text.equals(((TextView) row.findViewById(R.id.txtSpnAdpt)).getText().toString())) {
                    // Taps the row as the list would, passing position i also as its id.
                    rows.performItemClick(row, i, i);
                    return true;
                }
            }
            // Dismissed so the next try's click opens a new picker that becomes the latest dialog.
            picker.dismiss();
            return false;
        });
    }

    /** Opens the date picker behind the view and takes the date it offers (today). */
    private static void pickDate(NavigationDrawerActivity drawer, int id) {
        // The positive button accepts the date the dialog opens on.
        drawer.findViewById(id).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /**
     * Sets the text directly, with no key events; also used on the tv_element view.
     */
    private static void type(NavigationDrawerActivity drawer, int id, String value) {
        ((TextView) drawer.findViewById(id)).setText(value);
    }

    private static List<String> place(NavigationDrawerActivity drawer) {
        return Arrays.asList(AppDriver.text(drawer, R.id.tv_state), AppDriver.text(drawer, R.id.tv_dist), AppDriver.text(drawer, R.id.tv_city));
    }

    private JsonObject location(int id) {
        // Finds the server's location by f_pick_sched_id; an AssertionError makes a missing record
        // a test failure.
        for (JsonElement e : server.data("material").getAsJsonObject().getAsJsonArray("locations"))
            if (e.getAsJsonObject().get("f_pick_sched_id").getAsInt() == id)
                return e.getAsJsonObject();
        throw new AssertionError("no location " + id);
    }
}
