/*
 * Shows one installation approval ticket and lets the user approve or reject it with a remark.
 * onCreate parses the ticket from the launching Intent as JSON and fills the header views from it
 * before any network call. It then reads credentials from shared preferences and asks the
 * controller for the ticket's details. Replies arrive in APIResultWithObject, which fills the
 * remark and either the photo grid or the reference document link, or shows the status message.
 * photoList, set by the 502 reply, is read by updateImages and by the reference document click.
 */
package obrator.com.starexpress.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.InstallationApprovalController;
import obrator.com.starexpress.model.InstallationApprovalPhotoData;
import obrator.com.starexpress.model.InstallationApprovalTicketData;
import obrator.com.starexpress.model.StatusModel;
import obrator.com.starexpress.model.adapter.InstallApprovalImageAdapter;
import obrator.com.starexpress.model.adapter.InstallationApprovalTicketAdapter;
import obrator.com.starexpress.util.staticUtilsMethods;

public class InstallationApprovalTicketDetails extends AppCompatActivity implements IHttpAsyncTask {
    @BindView(R.id.ticketNo)
    TextView ticketNo;
    @BindView(R.id.jobName)
    TextView jobName;
    @BindView(R.id.reName)
    TextView reName;
    @BindView(R.id.creName)
    TextView creName;
    @BindView(R.id.storeCity)
    TextView storeCity;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.sgcNo)
    TextView sgcNo;
    @BindView(R.id.deployDate)
    TextView deployDate;
    @BindView(R.id.textRole)
    TextView textRole;
    @BindView(R.id.totalQuantity)
    TextView totalQuantity;
    @BindView(R.id.refDoc)
    TextView refDoc;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.grid_image)
    RecyclerView grid_image;
    @BindView(R.id.linear_ref_doc)
    LinearLayout linear_ref_doc;
    @BindView(R.id.creStatus)
    TextView creStatus;
    @BindView(R.id.reStatus)
    TextView reStatus;
    @BindView(R.id.status)
    TextView status;

    public IHttpAsyncTask iHttpAsyncTask;
    static InstallationApprovalTicketDetails fragment = null;

    /**
     * Parsed from the "TicketData" extra; supplies the header text and is passed whole to every
     * approval request.
     */
    public InstallationApprovalTicketData ticketInfo;
    InstallationApprovalController installationApprovalController;
    InstallationApprovalPhotoData photoList;
    String apikey, f_role_cd;
    String f_ref_cd;
    /**
     * Read from the "TicketId" extra, 0 when absent, and sent with each approve or reject request.
     */
    public int ticketID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_installation_approval_details);
        ButterKnife.bind(this);

        Toolbar myToolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras() must be non-null. If "TicketData" is missing, the default is the JSON of an
        // empty InstallationApprovalTicketData, so ticketInfo becomes a default object rather than
        // null.
        String ticket = getIntent().getExtras().getString("TicketData", new Gson().toJson(new InstallationApprovalTicketData()));
        ticketInfo = new Gson().fromJson(ticket, InstallationApprovalTicketData.class);

        ticketID = getIntent().getExtras().getInt("TicketId",0);

        // The header comes from the Intent data alone, so it shows before the details reply
        // arrives.
        updateViewWithData();

        // Credentials come from the "my_preference" file; a missing key yields null.
        final SharedPreferences prefs = getSharedPreferences("my_preference", MODE_PRIVATE);
        apikey = prefs.getString("apikey", null);
        f_role_cd = prefs.getString("f_role_cd", null);
        apikey = prefs.getString("apikey", null);
        f_ref_cd = prefs.getString("f_ref_cd", null);
        Log.e("f_role_cd",f_role_cd);
        Log.e("f_ref_cd",f_ref_cd);

         // This activity is passed as the callback, so the reply to this request comes back to
         // APIResultWithObject.
         InstallationApprovalController installationApprovalController = new InstallationApprovalController(this, this, apikey,
                f_ref_cd, f_role_cd);

        // The details request is keyed by the ticket's instSchedSysCd and mSysCd.
        installationApprovalController.getInstallationDetailsForEditMobile("https://app.portal.example/api/V1/getInstDetailsForEditMobile", this,
                ticketInfo.instSchedSysCd,ticketInfo.mSysCd);

    }

    /**
     * Copies ticket fields into the header views; the role label and remark hint are always set to
     * the CRE wording.
     */
    private void updateViewWithData() {

        ticketNo.setText(ticketInfo.tcktNo);
        jobName.setText(ticketInfo.jobName);
        reName.setText(ticketInfo.rEName);
        creName.setText(ticketInfo.cREName);
        storeName.setText(ticketInfo.storeName);
        storeCity.setText(ticketInfo.storeCityName);
        sgcNo.setText(ticketInfo.mSig);
        deployDate.setText(ticketInfo.deploymentDate);
        totalQuantity.setText(ticketInfo.mQty);
        textRole.setText("CRE Remark");
        remarks.setHint("Enter CRE remark");

        // Both approval views go through the same static helper from the ticket list adapter.
        InstallationApprovalTicketAdapter.setStatus(ticketInfo.mCreApproval, creStatus, InstallationApprovalTicketDetails.this);
        InstallationApprovalTicketAdapter.setStatus(ticketInfo.mReApproval, reStatus, InstallationApprovalTicketDetails.this);
        status.setText(ticketInfo.statusName);
        // mColorCd must be a colour string such as "#FF0000"; Color.parseColor throws on a value
        // it cannot read.
        status.setTextColor(Color.parseColor(ticketInfo.mColorCd));

    }

    // Shows either the photo grid or the reference document link
    private void updateImages(){
        // Does nothing without details. An empty mRefDoc with at least one photo shows the grid
        // and hides the link. An empty mRefDoc with no photos leaves both visibilities unchanged.
        // A non-empty mRefDoc shows the link and hides the grid.
        if (photoList != null && photoList.mPhotosDtl != null) {
            if (TextUtils.isEmpty(photoList.mPhotosDtl.mRefDoc)) {
                if (photoList.mPhotosDtl.tinstallationphotosdtls != null && photoList.mPhotosDtl.tinstallationphotosdtls.size() > 0) {
                    grid_image.setVisibility(View.VISIBLE);
                    linear_ref_doc.setVisibility(View.GONE);
                    InstallApprovalImageAdapter adapter = new InstallApprovalImageAdapter(this, this, photoList.mPhotosDtl.tinstallationphotosdtls);
                    // Two columns, so five photos fill three rows and the last row holds one.
                    grid_image.setLayoutManager(new GridLayoutManager(this, 2));
                    grid_image.setAdapter(adapter);
                }
            } else {
                grid_image.setVisibility(View.GONE);
                linear_ref_doc.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Approve sends the remark even when it is empty; Reject needs a remark first.
     */
    @OnClick({R.id.btnApprove, R.id.btnReject,R.id.refDoc})
    public void onClick(View view) {
        String mRemarks;
        switch (view.getId()) {
            case R.id.btnApprove:
                Log.e("Button", "APPROVE");
                mRemarks = remarks.getText().toString();
                // Each click builds a new controller with the stored credentials.
                installationApprovalController = new InstallationApprovalController(this, this, apikey, f_ref_cd, f_role_cd);
                // true marks an approval. The remark, ticketInfo and ticketID go with it.
                installationApprovalController.setInstallationApprovalStatus("https://app.portal.example/api/V1/InstallationApprovalMobile", true, this, "", mRemarks, ticketInfo, ticketID);

                break;

            case R.id.btnReject:
                Log.e("Button", "REJECT");
                mRemarks = remarks.getText().toString();
                // TextUtils.isEmpty is true only for zero length, so a remark of only spaces still
                // passes.
                if (TextUtils.isEmpty(mRemarks)) {
                    staticUtilsMethods.showMsg(this, "STAREXPRESS", "", "Please enter remark");
                } else {
                    installationApprovalController = new InstallationApprovalController(this, this, apikey, f_ref_cd, f_role_cd);
                    installationApprovalController.setInstallationApprovalStatus("https://app.portal.example/api/V1/InstallationApprovalMobile", false, this, "", mRemarks, ticketInfo, ticketID);
                }
                break;

            case R.id.refDoc:
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                // mRefDoc is appended to the storage path as is. For example, "plan.pdf" opens
                // ".../ReferanceDocument/plan.pdf" in whatever app handles ACTION_VIEW.
                myIntent.setData(Uri.parse("https://app.portal.example/storage/ReferanceDocument/"+photoList.mPhotosDtl.mRefDoc));
                startActivity(myIntent);
                break;

        }

    }

    @Override
    public void APIResult(Object APIResult, int taskID) {

    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {
        // Both branches treat APIResult.toString() as the JSON text of the reply.
        Log.e("APIResultWithObject", APIResult.toString());
        if(taskID == 502){

            photoList = new Gson().fromJson(APIResult.toString(), InstallationApprovalPhotoData.class);

            // The remark is prefilled only when the reply carries mCreRemark; otherwise the field
            // keeps what is already there.
            if(photoList != null && photoList.mPhotosDtl != null && photoList.mPhotosDtl.mCreRemark != null){
                remarks.setText(photoList.mPhotosDtl.mCreRemark.toString());

            }
            updateImages();

        }else if(taskID == 503){
            // The remark is cleared before the message shows. RESULT_OK is set only when the
            // dialog button is pressed, just before the screen closes.
            remarks.setText("");
            StatusModel statusModel = new Gson().fromJson(APIResult.toString(), StatusModel.class);
            staticUtilsMethods.showCallbackMsg(this, "STAREXPRESS", "", statusModel.message,
                    (dialog, which) -> {
                setResult(RESULT_OK);
                finish();
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow closes the screen. Returning true marks every menu item as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

}
