/*
 * Asks the server for deployment details of one store within a job ticket and checks the reply.
 * The installation fragment creates the controller with the reference code, ticket id and store
 * code, then calls SetJobTicketRequest. It passes the response it receives through the
 * IHttpAsyncTask callback to parseStoreRequestUser. The parsed reply stays in lists, and the raw
 * text in g_apps.ApiResult, for later reads.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.model.DeploymentDetailsData;
import obrator.com.starexpress.model.StoreModel;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Store_Controller {
    DeploymentDetailsData deploymentDetailsData;
    StoreModel lists;
    gApps g_apps;
    IHttpAsyncTask mAsyncTask;
    InstallationFragment mLoginRequestActivity;
    Context mContext;
    String apiToken,m_sys_cds,f_ref_cds;
    int jobIds;

    /**
     * The three request values are captured here and sent unchanged by every later
     * SetJobTicketRequest call.
     */
    public Store_Controller(InstallationFragment pActivity, gApps apps, IHttpAsyncTask pAsyncTask, Context pContext, String apikey, String m_sys_cd, int jobId, String f_ref_cd) {
        g_apps = apps;
        mAsyncTask = (IHttpAsyncTask) pAsyncTask;
        mLoginRequestActivity = pActivity;
        mContext = pContext;
        apiToken = apikey;
        m_sys_cds = m_sys_cd ;
        jobIds = jobId;
        f_ref_cds=f_ref_cd;

    }


    public void SetJobTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam1 = new HashMap<Object, Object>();
            HashMap<String, String> hashMap = new HashMap<>();
            // The job id is posted as ticket_id and the store code as store_id, alongside the
            // reference code.
            postParam1.put("f_ref_cd", f_ref_cds);
            postParam1.put("ticket_id", jobIds);
            postParam1.put("store_id", m_sys_cds);

            HttpAsyncPostTask httpAsyncPostTask1 = new HttpAsyncPostTask(mContext,
                    mAsyncTask, "https://api.parcel-app.example/api/V1/DeploymentDetailStorewise",  false, "", postParam1, 10,apiToken);
        } else {
            // When offline, the dialog is shown on the fragment's host activity and nothing is
            // sent.
            staticUtilsMethods.showMsg(mLoginRequestActivity.getActivity(), "SHIPTRACK",
                    "No Internet Connection!", "Please connect to internet.");

        }
    }

    public void parseStoreRequestUser(Object APIResult, int TaskID, Context context) {

        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String Data = APIResult.toString();
                lists = gson.fromJson(Data, StoreModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    // ErrorCode and status must both be 200. On success nothing is shown;
                    // otherwise the server's message or SystemErrorMessage is toasted.
                    if (lists.ErrorCode == 200) {

                        if (lists.status == 200) {

                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, lists.message, true);
                            Toast.makeText(g_apps.mContext,lists.message,Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }
        } catch (Exception e) {
            // Parse failures and other exceptions are only logged with their message.
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }
    }


}
