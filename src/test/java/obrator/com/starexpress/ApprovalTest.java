package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import obrator.com.starexpress.view.InstallationApprovalDetails;
import obrator.com.starexpress.view.InstallationApprovalTicketDetails;
import obrator.com.starexpress.view.ShowImageViewActivity;
import stubserver.StubServer;

/** The dashboard's count and DP approval (drawer position 1) against the server stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    /**
     * Set before each test; tests read the requests the app sent to it through requests(path).
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The reset to the seed is why every test starts from the same five rows and the count of
        // 3, even after another test approved rows.
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // Waits for server calls and their results to finish, so that a late reload or approval
        // does not land in the next test.
        AppDriver.settle();
    }

    @Test
    public void dashboardShowsTheNumberAwaitingApprovalAndItsTileOpensTheList() {
        NavigationDrawerActivity drawer = AppDriver.login("approver", "approve@123");
        // Three seed rows have PENDING as their last label (SGC1001, SGC1002, SGC2001), matching
        // this count.
        assertEquals("3", dashboardCount(drawer));
        RecyclerView tiles = drawer.findViewById(R.id.recycler_dashboard);
        // Adapter position 2 is the DP Approval tile; dashboardCount has already laid the tiles
        // out, so the view holder exists.
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.relative_dash).performClick();
        assertEquals(InstallationApprovalDetails.class, AppDriver.next(drawer).getClass());
    }

    @Test
    public void listLabelsEachStateAndTheSgcSearchNarrowsIt() {
        InstallationApprovalDetails list = openList(AppDriver.login("approver", "approve@123"));
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);
        // The seed holds five rows; the fifth, SGC2001, is checked through the search below.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("SGC1001 PENDING PENDING", row(rows, 0));
        assertEquals("SGC1002 APPROVED PENDING", row(rows, 1));
        assertEquals("SGC1003 APPROVED APPROVED", row(rows, 2));
        assertEquals("SGC1004 APPROVED REJECTED", row(rows, 3));

        EditText search = list.findViewById(R.id.editSGCNO);
        // A lowercase query still finds SGC2001, so the search ignores case; the list filters as
        // the text changes, with no idle needed.
        search.setText("sgc2");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("SGC2001 PENDING PENDING", row(rows, 0));
        search.setText("SGC10");
        // "SGC10" matches SGC1001 through SGC1004.
        assertEquals(4, rows.getAdapter().getItemCount());
        search.setText("SGC9");
        // With no match, the empty view is shown in place of the rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.relative_empty).getVisibility());
    }

    @Test
    public void anInstallationShowsItsDetailsRemarkAndPhotosAndAPhotoOpensFullSize() {
        InstallationApprovalDetails list = openList(AppDriver.login("approver", "approve@123"));
        InstallationApprovalTicketDetails details = openInstallation(list, 2);
        assertEquals("SGC1003", AppDriver.text(details, R.id.sgcNo));
        assertEquals("Sneha Joshi", AppDriver.text(details, R.id.reName));
        assertEquals("2024-03-08", AppDriver.text(details, R.id.deployDate));
        assertEquals("APPROVED", AppDriver.text(details, R.id.creStatus));
        assertEquals("Installed as per layout", AppDriver.text(details, R.id.remarks));

        RecyclerView grid = details.findViewById(R.id.grid_image);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Without layOut the grid has no view holders to tap.
        AppDriver.layOut(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_immg).performClick();
        Activity photo = AppDriver.next(details);
        assertEquals(ShowImageViewActivity.class, photo.getClass());
        ImageView full = photo.findViewById(R.id.iv_show_image);
        // waitForPicture moves the clock on, because the picture is delivered only then.
        AppDriver.waitForPicture(() -> full.getDrawable() != null);
        assertFalse(server.requests("storage/ReceeImages/203_1.png").isEmpty());
    }

    @Test
    public void anInstallationWithAReferenceDocumentOpensItInsteadOfPhotos() {
        InstallationApprovalDetails list = openList(AppDriver.login("approver", "approve@123"));
        // Row 1 (SGC1002) carries a reference document, so its photo grid is hidden.
        InstallationApprovalTicketDetails details = openInstallation(list, 1);
        assertEquals(View.GONE, details.findViewById(R.id.grid_image).getVisibility());
        details.findViewById(R.id.refDoc).performClick();
        // The document is handed to another app with ACTION_VIEW; only the intent is checked.
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app.portal.example/storage/ReferanceDocument/SGC1002_layout.pdf", view.getDataString());
    }

    @Test
    public void approvingWithOrWithoutRemarkIsRecordedAndTheListAndCountFollow() {
        InstallationApprovalDetails list = openList(AppDriver.login("approver", "approve@123"));
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);

        // An empty remark does not block an approval, unlike a rejection.
        assertEquals("Installation approved successfully.", decide(list, openInstallation(list, 0), R.id.btnApprove, ""));
        assertEquals("SGC1001 PENDING APPROVED", row(rows, 0));
        assertEquals("Installation approved successfully.", decide(list, openInstallation(list, 1), R.id.btnApprove, "Layout checked"));
        assertEquals("SGC1002 APPROVED APPROVED", row(rows, 1));

        // Index 1 is the second approval request, the one for row 1 with its remark.
        StubServer.Request sent = server.requests("api/V1/InstallationApprovalMobile").get(1);
        assertEquals("202", sent.str("installation_dtl_id"));
        // "1" marks an approval; a rejection sends "0", as the rejection test shows.
        assertEquals("1", sent.str("installation_approval"));
        assertEquals("Layout checked", sent.str("cre_approval_remark"));
        // Reopening the row after the reload shows the remark the server saved.
        assertEquals("Layout checked", AppDriver.text(openInstallation(list, 1), R.id.remarks));

        // A new launch goes straight to the drawer here; two approvals bring the count from 3 to
        // 1.
        assertEquals("1", dashboardCount((NavigationDrawerActivity) AppDriver.launch()));
    }

    @Test
    public void rejectingNeedsARemarkAndRecordsIt() {
        InstallationApprovalDetails list = openList(AppDriver.login("approver", "approve@123"));
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);

        InstallationApprovalTicketDetails details = openInstallation(list, 4);
        // The remark is still empty, so the app warns without calling the server.
        details.findViewById(R.id.btnReject).performClick();
        assertEquals("Please enter remark", AppDriver.dialogMessage());
        assertTrue(server.requests("api/V1/InstallationApprovalMobile").isEmpty());

        ShadowDialog.getLatestDialog().dismiss();
        // Running the main thread lets ButterKnife take the next tap on Reject; without it
        // decide's click would be ignored.
        AppDriver.idle();
        assertEquals("Installation rejected.", decide(list, details, R.id.btnReject, "Board not fixed"));
        StubServer.Request sent = server.requests("api/V1/InstallationApprovalMobile").get(0);
        assertEquals("0", sent.str("installation_approval"));
        assertEquals("Board not fixed", sent.str("cre_approval_remark"));
        // Row 4 is SGC2001, read after decide's reload.
        assertEquals("SGC2001 PENDING REJECTED", row(rows, 4));
    }

    @Test
    public void aUserWhoMayNotApproveDoesNotReachTheScreen() {
        NavigationDrawerActivity drawer = AppDriver.login("fieldexec", "field@123");
        AppDriver.openDrawerItem(drawer, 1);
        // The drawer entry started no activity for this user.
        assertNull(shadowOf(drawer).getNextStartedActivity());

        // Called only to wait until the tiles are filled and laid out; the count is not checked.
        dashboardCount(drawer);
        RecyclerView tiles = drawer.findViewById(R.id.recycler_dashboard);
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.relative_dash).performClick();
        // Runs anything the tap posted, so that a started activity would show up.
        AppDriver.idle();
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }

    /** The DP Approval tile's count once the server's answer is shown. */
    private static String dashboardCount(NavigationDrawerActivity drawer) {
        RecyclerView tiles = drawer.findViewById(R.id.recycler_dashboard);
        AppDriver.waitUntil(() -> {
            // The layout is redone on each check because the adapter can change while the answer
            // arrives.
            RecyclerView.ViewHolder tile = AppDriver.layOut(tiles).findViewHolderForAdapterPosition(2);
            // "-" stands in the tile until the server's count arrives.
            return tile != null && !AppDriver.text(tile.itemView, R.id.text_count).equals("-");
        });
        return AppDriver.text(tiles.findViewHolderForAdapterPosition(2).itemView, R.id.text_count);
    }

    /** Opens DP approval from the drawer (position 1) and waits for its list. */
    private static InstallationApprovalDetails openList(NavigationDrawerActivity drawer) {
        AppDriver.openDrawerItem(drawer, 1);
        InstallationApprovalDetails list = (InstallationApprovalDetails) AppDriver.next(drawer);
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);
        // The adapter is set only once the rows are loaded, so its presence means the list can be
        // read.
        AppDriver.waitUntil(() -> rows.getAdapter() != null);
        return list;
    }

    /** Opens the list's row and waits for the installation's details. */
    private static InstallationApprovalTicketDetails openInstallation(InstallationApprovalDetails list, int position) {
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);
        AppDriver.layOut(rows).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linear_ticket).performClick();
        InstallationApprovalTicketDetails details = (InstallationApprovalTicketDetails) AppDriver.next(list);
        // Waits until the latest dialog (the loading dialog) has closed, so the details are filled
        // before the test reads them.
        AppDriver.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return details;
    }

    /**
     * Types the remark, presses the button, then OK on the answer's dialog, hands the details
     * screen's result back to the list as the system does and waits for the list to be reloaded.
     * Returns the answer's message.
     */
    private static String decide(InstallationApprovalDetails list, InstallationApprovalTicketDetails details, int button, String remark) {
        ((EditText) details.findViewById(R.id.remarks)).setText(remark);
        details.findViewById(button).performClick();
        // The progress dialog comes first; the wait ends when a dialog that is not a
        // ProgressDialog shows a message.
        AppDriver.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && AppDriver.dialogMessage() != null);
        String message = AppDriver.dialogMessage();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // OK must finish the details screen, or there is no result to hand back.
        assertTrue(details.isFinishing());
        RecyclerView rows = list.findViewById(R.id.recycler_ticket_list);
        // The reload sets a new adapter, so a change of identity from this one marks the end of
        // the reload.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        // Robolectric does not deliver the result on its own; passing the details' intent, code
        // and data triggers the list's reload.
        shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        AppDriver.waitUntil(() -> rows.getAdapter() != before);
        return message;
    }

    /** "SGC RE-label CRE-label" of a list row. */
    private static String row(RecyclerView rows, int position) {
        // layOut gives the rows views, so that a row off the visible area can still be read.
        View row = AppDriver.layOut(rows).findViewHolderForAdapterPosition(position).itemView;
        return AppDriver.text(row, R.id.sgcNo) + " " + AppDriver.text(row, R.id.reStatus) + " " + AppDriver.text(row, R.id.creStatus);
    }
}
