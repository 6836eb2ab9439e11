/*
 * Requests the details of one installation ticket and hands the parsed result to
 * InstallationFragment. SetJobTicketRequest posts the user code, reference code and ticket id with
 * task id 7. parseDeploymentDetailsRequestUser decodes the response into JobDeploymentDetailsModel
 * and passes its data to the fragment's setter. The fragment stored at construction is used both
 * as the offline dialog host and as the receiver of data, so it must be non-null.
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
import obrator.com.starexpress.model.JobDeploymentDetailsModel;
import obrator.com.starexpress.model.StoreDetailsModel;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class JobTicketsDetails_Controller {

    gApps g_apps;
    IHttpAsyncTask mAsyncTask;

    InstallationFragment mLoginRequestActivity;
    StoreDetailsModel [] storeDetailsModels;

    Context mContext;

    String apiToken;
    String refCode;
    String m_userCode;
    String jobIds;
    /**
     * Holds the most recently parsed response and is replaced on every parse.
     */
    JobDeploymentDetailsModel lists;
    DeploymentDetailsData deploymentDetailsData ;
    StoreDetailsModel storeDetails = new StoreDetailsModel();



    public JobTicketsDetails_Controller(InstallationFragment pActivity, gApps gApps, IHttpAsyncTask asyncTask, Context pContext, String apiKey, String ref_code,String m_user_code,String jobId) {

        this.g_apps = gApps;
        this.mAsyncTask = asyncTask;
        this.mLoginRequestActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
        this.jobIds = jobId;

    }


    public void SetJobTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object,Object> postParam = new HashMap<>();
            HashMap<Object,Object> postParam1 = new HashMap<>();
            postParam.put("usr_cd",m_userCode);
            postParam.put("f_ref_cd",refCode);
            // The ticket id is sent exactly as the String given to the constructor; it is not
            // converted to a number.
            postParam.put("ticket_id",jobIds);
            // Task id 7 distinguishes this response from the ticket list request, which uses 6.
            HttpAsyncPostTask PhotosResult = new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.swiftcargo.example/api/V1/getInstallationTicketDetails",false,"",postParam, 7,apiToken);

        } else {
            // getActivity() returns null once the fragment is detached, so the dialog then
            // receives a null host.
            staticUtilsMethods.showMsg(mLoginRequestActivity.getActivity(), "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }


    /**
     * Both ErrorCode and status must be 200 before data reaches the fragment, and lists.data is
     * passed on even when null. A null response shows "No response", while JSON that parses to
     * null shows nothing. Exceptions, including those thrown by the fragment's setter, are
     * logged and reported to the user with a toast.
     */
    public void parseDeploymentDetailsRequestUser(Object APIResult,int taskID,Context context){
        try {
            if (APIResult!=null){

                GsonBuilder gsonBuilder =new GsonBuilder();
                Gson gson = gsonBuilder.create();
                final String result = APIResult.toString();
                // Gson throws on malformed JSON, and that lands in the catch below, which shows
                // the "Unable to load ticket details" toast.
                lists = gson.fromJson(result, JobDeploymentDetailsModel.class);
                System.out.println(" API Result"+APIResult.toString());
                // The raw text is recorded before any code checks, so error responses replace
                // ApiResult as well.
                g_apps.ApiResult = APIResult.toString();
                if(lists !=null ){
                    if(lists.ErrorCode==200){
                        if(lists.status == 200){
                            // The fragment receives data on the calling thread with no null check
                            // on lists.data.
                            mLoginRequestActivity.setJobDeploymentDetailsRequestData(lists.data);
                        }else {
                            staticUtilsMethods.ToastShow(g_apps.mContext,lists.message,true);
                            Toast.makeText(g_apps.mContext,lists.message,Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        staticUtilsMethods.ToastShow(g_apps.mContext,lists.SystemErrorMessage,false);
                    }
                }
            }else {
                staticUtilsMethods.ToastShow(g_apps.mContext,"No response",true);
            }
        }catch (Exception e){
            staticUtilsMethods.LogIt("Error "+e.getMessage());
            staticUtilsMethods.ToastShow(g_apps.mContext,"Unable to load ticket details",true);
        }
    }
}
