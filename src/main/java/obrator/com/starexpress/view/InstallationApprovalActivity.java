/*
 * Lists installation tickets awaiting approval and filters them by ticket number as the user
 * types. onCreate reads credentials from shared preferences and asks
 * InstallationApprovalController to fetch the list. The response comes back through
 * APIResultWithObject, which parses it into ticketList, the unfiltered source for every search.
 * Each search change builds a filtered copy for updateViewWithData, which creates the adapter once
 * and refreshes it on later calls. Tapping a row passes that ticket as JSON to
 * InstallationApprovalDetails.
 */
package obrator.com.starexpress.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.LoadImageTask;
import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.InstallationApprovalController;
import obrator.com.starexpress.model.InstallationApprovalListData;
import obrator.com.starexpress.model.adapter.InstallationApprovalViewAdapter;

/**
 * Of the callback interfaces implemented here, only APIResultWithObject has a body.
 */
public class InstallationApprovalActivity extends AppCompatActivity implements IHttpAsyncTask, LoadImageTask.Listener{
    RecyclerView rec_inst_approval;
    InstallationApprovalViewAdapter adapter;
    EditText editSearch;
    /**
     * Starts empty, so any search typed before the response arrives shows no rows.
     */
    ArrayList<InstallationApprovalListData> ticketList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_installation_approval);
        setTitle("Installation Approval");

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rec_inst_approval=findViewById(R.id.rec_inst_approval);

        // Must run before clearView is called, because clearView uses the editSearch reference
        // assigned here.
        renderSearchInput();

        SharedPreferences pref = getSharedPreferences("my_preference", 0);
        String m_sys_cd = pref.getString("m_sys_cd", null);
        String apikey = pref.getString("apikey", null);
        String f_role_cd = pref.getString("f_role_cd", null);
        String f_ref_cd = pref.getString("f_ref_cd", null);
        Log.i( "f_ref_cd", f_ref_cd);

        InstallationApprovalController installationApprovalController=new InstallationApprovalController(this,this,apikey,f_ref_cd,f_role_cd);
        // This activity is passed as the callback, so the parsed result arrives in
        // APIResultWithObject.
        installationApprovalController.getInstallationApprovalInfo("https://app.starexpressindia.com/api/V1/GetticketListApprovalMobile",this);

    }
    @Override
    public void onStop() {
        super.onStop();
        clearView();
    }
    /**
     * Clearing the search box fires the text watcher, and an empty search string matches every
     * ticket. The list is therefore refilled from ticketList right after being emptied.
     */
    public void clearView(){
        updateViewWithData(new ArrayList<InstallationApprovalListData>());
        editSearch.setText("");
    }
    private void renderSearchInput() {

        editSearch = findViewById(R.id.editSignNo);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every keystroke, using the whole current text rather than just
                // the change.
                renderFilterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Keeps the tickets whose mTcktNo contains the search text, ignoring case. For example, "ab"
     * matches "TCK-AB12", and "" matches every ticket. ticketList itself is never modified, so
     * deleting characters widens the result again.
     */
    private void renderFilterData(String searchValue){

        ArrayList<InstallationApprovalListData> listSearch = new ArrayList<InstallationApprovalListData>();
        if(ticketList != null && ticketList.size()>0){
            for(InstallationApprovalListData ticket: ticketList){
                if(ticket.mTcktNo.toLowerCase().contains(searchValue.toLowerCase())){
                    listSearch.add(ticket);
                }
            }
        }
        updateViewWithData(listSearch);
    }
    /**
     * The first call creates the adapter with the row-click handler. Later calls only pass the new
     * list through refreshView, so the click handler stays the same. The layout manager and
     * adapter are set on the recycler on every call.
     */
    public void updateViewWithData(ArrayList<InstallationApprovalListData> ticketList) {
        if (adapter == null) {
            adapter = new InstallationApprovalViewAdapter(this, ticketList, new InstallationApprovalViewAdapter.RecyclerViewClickListener() {
                @Override
                public void onClick(View view, InstallationApprovalListData listData) {
                    navigateToDetails(listData);
                }
            });
        } else {
            adapter.refreshView(ticketList);
        }
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(this);
        rec_inst_approval.setLayoutManager(verticalLayoutmanager);
        rec_inst_approval.setAdapter(adapter);
    }
    public void navigateToDetails(InstallationApprovalListData ticketListItem) {
        Intent i = new Intent(this, InstallationApprovalDetails.class);
        // The ticket travels as a Gson JSON string under "TicketListItem", so the receiving screen
        // must parse it back with the same model class.
        String json = new com.google.gson.Gson().toJson(ticketListItem);

        i.putExtra("TicketListItem", json);
        startActivity(i);
    }

    @Override
    public void onImageLoaded(Bitmap icon) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void APIResult(Object APIResult, int taskID) {

    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {
        Log.e("APIResultWithObject", APIResult.toString());
        try{
            // The TypeToken keeps the generic element type, which Gson needs to build
            // InstallationApprovalListData objects rather than plain maps.
            Type listType = new TypeToken<List<InstallationApprovalListData>>() {}.getType();
            List<InstallationApprovalListData> target = new Gson().fromJson(APIResult.toString(), listType);
            // The cast relies on Gson building an ArrayList for a List target, which is its
            // default.
            ticketList=(ArrayList<InstallationApprovalListData>)target;
            updateViewWithData(ticketList);
        }catch (Exception e){
            // On a parse failure the previous ticketList is kept and shown again, with a short
            // toast.
            Log.e("APIResultWithObject", "Failed to parse ticket list", e);
            Toast.makeText(this, "Unable to load tickets", Toast.LENGTH_SHORT).show();
            updateViewWithData(ticketList);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home closes this screen. Every item, handled or not, reports true.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
        }

        return true;
    }
}
