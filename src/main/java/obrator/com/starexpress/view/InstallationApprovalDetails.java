/*
 * Shows the approval records for one ticket, filters them by the sign field as the user types, and
 * opens a detail screen for a chosen record. callListAPI fetches through
 * InstallationApprovalController. APIResultWithObject parses the response into ticketInfoList, and
 * updateViewWithData shows either a new adapter or the empty placeholder. Detail screens are
 * started for a result, and an OK result triggers a fresh fetch so changes made there appear here.
 * ButterKnife.bind in onCreate fills the three view fields and must run before any of them is
 * used.
 */
package obrator.com.starexpress.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.InstallationApprovalController;
import obrator.com.starexpress.model.InstallationApprovalTicketData;
import obrator.com.starexpress.model.adapter.InstallationApprovalTicketAdapter;

public class InstallationApprovalDetails extends AppCompatActivity implements IHttpAsyncTask {
    /**
     * Sent with the fetch request and passed on to the detail screen as "TicketId".
     */
    int ticketID;
    /**
     * Null until the first successful parse. The filter checks for null before reading it.
     */
    public ArrayList<InstallationApprovalTicketData> ticketInfoList;

    /**
     * The bound fields must not be private, because the binding class assigns them directly.
     */
    @BindView(R.id.recycler_ticket_list)
    RecyclerView recycler_ticket_list;
    @BindView(R.id.relative_empty)
    RelativeLayout relative_empty;
    @BindView(R.id.editSGCNO)
    EditText editSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_installation_approval_ticket_list);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fetch runs before the watcher is attached. Its result arrives later through
        // APIResultWithObject, not as a return value.
        callListAPI();

        renderSearchInput();
    }

    public void callListAPI() {
        SharedPreferences pref = getSharedPreferences("my_preference", 0);
        String m_sys_cd = pref.getString("m_sys_cd", null);
        String apikey = pref.getString("apikey", null);
        String f_role_cd = pref.getString("f_role_cd", null);
        String f_ref_cd = pref.getString("f_ref_cd", null);
        Log.i("f_ref_cd", f_ref_cd);

        InstallationApprovalController installationApprovalController = new InstallationApprovalController(this, this, apikey, f_ref_cd, f_role_cd);
        // This activity is the callback, so the response is handled by APIResultWithObject below.
        installationApprovalController.getDPInstallationApprovalDetails("https://app.starexpressindia.com/api/V1/GetDPinstallationapprovaldataMobile", this, ticketID);
    }

    private void renderSearchInput() {

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                renderFilterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps the records whose mSig contains the search text, ignoring case. Records with a null
     * mSig are always left out, even when the search string is empty.
     */
    private void renderFilterData(String searchValue) {

        ArrayList<InstallationApprovalTicketData> listSearch = new ArrayList<InstallationApprovalTicketData>();
        if (ticketInfoList != null && ticketInfoList.size() > 0) {
            for (InstallationApprovalTicketData ticket : ticketInfoList) {
                if (ticket.mSig != null && searchValue != null) {
                    if (ticket.mSig.toLowerCase().contains(searchValue.toLowerCase()))
                        listSearch.add(ticket);
                }
            }
        }
        updateViewWithData(listSearch);
    }

    /**
     * Builds a new adapter on every call with a non-empty list. For null or empty input it only
     * makes the placeholder visible and leaves the recycler's adapter as it was.
     */
    private void updateViewWithData(ArrayList<InstallationApprovalTicketData> ticketList) {
        if (ticketList != null && ticketList.size() > 0) {
            relative_empty.setVisibility(View.GONE);
            InstallationApprovalTicketAdapter adapter = new InstallationApprovalTicketAdapter(this, ticketList, (view, ticket) -> {
                navigateToDetails(ticket);
            });
            LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(InstallationApprovalDetails.this);
            recycler_ticket_list.setLayoutManager(verticalLayoutmanager);
            recycler_ticket_list.setAdapter(adapter);
        } else {
            relative_empty.setVisibility(View.VISIBLE);
        }
    }

    public void navigateToDetails(InstallationApprovalTicketData ticket) {
        Intent i = new Intent(this, InstallationApprovalTicketDetails.class);
        String json = new com.google.gson.Gson().toJson(ticket);

        i.putExtra("TicketData", json);
        i.putExtra("TicketId", ticketID);
        // Request code 200 starts the detail screen for a result. onActivityResult refetches on
        // any OK result without checking this code.
        startActivityForResult(i,200);
    }
    /**
     * Setting the search text to "" fires the watcher, which filters with an empty string. Every
     * record with a non-null mSig is then shown again.
     */
    public void clearView() {
        updateViewWithData(new ArrayList<InstallationApprovalTicketData>());
        editSearch.setText("");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetching after an OK result replaces ticketInfoList, so the list reflects whatever the
        // detail screen changed.
        if(resultCode== Activity.RESULT_OK){
            callListAPI();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        clearView();
    }

    @Override
    public void APIResult(Object APIResult, int taskID) {

    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {
        Log.e("APIResultWithObject", APIResult.toString());
        try {
            Type listType = new TypeToken<List<InstallationApprovalTicketData>>() {
            }.getType();
            List<InstallationApprovalTicketData> target = new Gson().fromJson(APIResult.toString(), listType);
            // The cast relies on Gson building an ArrayList for a List target. If parsing fails,
            // the catch shows the previous list, or the placeholder if there was none.
            ticketInfoList = (ArrayList<InstallationApprovalTicketData>) target;
            updateViewWithData(ticketInfoList);
        } catch (Exception e) {
            updateViewWithData(ticketInfoList);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up/Home is handled here, by closing the screen. Other items go to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
