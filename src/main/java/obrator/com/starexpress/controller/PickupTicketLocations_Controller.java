/*
 * Fetches installation job tickets for a selected client and passes the parsed result to an
 * installation fragment. SetJobTicketRequest posts the reference code and client id with the API
 * token. It also passes the caller's IHttpAsyncTask and task ID 6 so the response can come back
 * through that callback. The caller then hands the raw result to parsePhotosRequestUser, which
 * decodes it into a JobTicketModel and forwards the ticket data. Only the constructor taking an
 * InstallationFragment sets the fragment and the client id that both methods rely on.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.model.JobTicketModel;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class PickupTicketLocations_Controller {
    Context mContext;
    JobTicketModel lists;
    IHttpAsyncTask mAsyncTask;
    InstallationFragment mLoginRequestActivity;
    FragmentActivity mActivity;
    String apiToken, refCode, m_userCode, selectedID;
    gApps g_apps;

    /**
     * Keeps the hosting activity for the offline message; the fragment and selectedID stay null,
     * so a request built this way sends a null client_id.
     */
    public PickupTicketLocations_Controller(FragmentActivity pActivity, gApps G_Apps, IHttpAsyncTask pAsyncTask, Context pContext, String api_token, String ref_code, String m_user_code) {


        this.g_apps = G_Apps;
        this.mAsyncTask = pAsyncTask;
        this.mActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = api_token;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
    }

    /**
     * Sets the fragment that receives parsed tickets and the client id sent as client_id.
     */
    public PickupTicketLocations_Controller(InstallationFragment pActivity, gApps G_Apps, IHttpAsyncTask pAsyncTask, Context pContext, String api_token, String ref_code, String m_user_code, String selected){
        this.g_apps = G_Apps;
        this.mAsyncTask = pAsyncTask;
        this.mLoginRequestActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = api_token;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
        this.selectedID = selected;
    }

    public void SetJobTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        // Without a connection no request is built, and a dialog is shown on the fragment's
        // activity when a fragment is set, otherwise on the stored activity.
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> hmValusResCaptured = new HashMap<Object, Object>();
            HashMap<Object, Object> JSONValus = new HashMap<Object, Object>();
            JSONValus.put("f_ref_cd", refCode);
            JSONValus.put("usr_cd", refCode);
            JSONValus.put("client_id", selectedID);
            // Task ID 6 lets the shared callback tell this response apart from other requests.
            new HttpAsyncPostTask(this.mContext, mAsyncTask, "https://app.courier-service.example/api/V1/getInstallationTickets", false, "", JSONValus, 6, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity.getActivity() : mActivity, "PARCELAPP", "No Internet Connection!", "Please connect to internet.");
        }
    }

    public void parsePhotosRequestUser(Object APIResult, int TaskID, Context mContext) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists = gson.fromJson(data, JobTicketModel.class);
                System.out.println(" API Result" + APIResult.toString());
                // The raw result is stored in g_apps.ApiResult before any checks, so it is kept
                // even when the response reports an error.
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    // Both codes must be 200 before data is forwarded: an ErrorCode failure shows
                    // SystemErrorMessage, a status failure shows message, and a null data field is
                    // ignored without any message.
                    if (lists.ErrorCode == 200) {
                        if (lists.status == 200) {
                            Log.d("lists", "" + lists.data);
                            if (lists.data != null) {
                                mLoginRequestActivity.setJobTicketRequestData(lists.data);
                            }

                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, lists.message, true);
                            Toast.makeText(g_apps.mContext,
                                    lists.message, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);
                    }
                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }
        } catch (
                Exception ex) {
            // Any exception here, such as from malformed JSON, is only logged, so the user sees no
            // message.
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
        }
    }

}
