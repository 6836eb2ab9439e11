/*
 * Fetches the installation ticket list and hands it to InstallationFragment. SetJobTicketRequest
 * posts the reference code and the selected client id with task id 6. parsePhotosRequestUser
 * decodes the response into JobTicketModel and forwards its data to the fragment. Two constructors
 * exist: one keeps a fragment and a client id, the other keeps only a FragmentActivity. An
 * instance built the second way can send requests and show messages but delivers no data.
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

public class JobTickets_Controller {

    gApps g_apps;
    IHttpAsyncTask mAsyncTask;

    InstallationFragment mLoginRequestActivity;

    /**
     * Set only by the FragmentActivity constructor and used only as the fallback dialog host.
     */
    FragmentActivity mActivity;

    Context mContext;

    String apiToken;
    String refCode;
    String m_userCode;
    /**
     * Holds the most recently parsed ticket response and is overwritten on each parse.
     */
    JobTicketModel lists;
    String selectedID;



    /**
     * pActivity is kept for messages only. When built through this constructor, mLoginRequestActivity
     * and selectedID stay null, so a successful parse has no fragment to pass data to.
     */
    public JobTickets_Controller(FragmentActivity pActivity, gApps gApps, IHttpAsyncTask asyncTask, Context pContext, String apiKey, String ref_code, String m_user_code) {

        this.g_apps = gApps;
        this.mAsyncTask = asyncTask;
        this.mActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;

    }


    /**
     * The selectedId given here is the value posted as client_id.
     */
    public JobTickets_Controller(InstallationFragment pActivity, gApps gApps, IHttpAsyncTask asyncTask, Context pContext, String apiKey, String ref_code, String m_user_code,String selectedId) {

        this.g_apps = gApps;
        this.mAsyncTask = asyncTask;
        this.mLoginRequestActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
        this.selectedID = selectedId;

    }


    public void SetJobTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object,Object> postParam = new HashMap<>();
            HashMap<Object,Object> postParam1 = new HashMap<>();
            postParam.put("f_ref_cd",refCode);
            postParam.put("usr_cd",refCode);
            // selectedID is null when the object was built with the FragmentActivity constructor.
            postParam.put("client_id",selectedID);
            // Task id 6 marks this as the ticket list response, separate from the details request
            // that uses 7.
            HttpAsyncPostTask PhotosResult = new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.swiftcargo.example/api/V1/getInstallationTickets",false,"",postParam, 6,apiToken);

        } else {
            // Prefers the fragment's host activity and falls back to mActivity. If the fragment is
            // detached, getActivity() returns null and that null is what gets passed.
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity.getActivity() : mActivity, "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }


    /**
     * Parses the ticket list response. ErrorCode and then status must be 200. A null data field is
     * skipped without any message, as is the data when mLoginRequestActivity is null. Exceptions
     * are only logged.
     */
    public void parsePhotosRequestUser(Object APIResult,int taskID,Context context){
        try {
            if (APIResult!=null){

                GsonBuilder gsonBuilder =new GsonBuilder();
                Gson gson = gsonBuilder.create();
                final String result = APIResult.toString();
                // Malformed JSON makes Gson throw, and the catch below only logs it, so the user
                // sees nothing.
                lists = gson.fromJson(result, JobTicketModel.class);
                System.out.println(" API Result"+APIResult.toString());
                // The raw response is written to the shared g_apps before any code is checked.
                g_apps.ApiResult = APIResult.toString();
                if(lists !=null ){
                    if(lists.ErrorCode==200){
                        if(lists.status == 200){
                            // Logs the data field's toString, which prints "null" when the field
                            // is absent.
                            Log.d("lists",""+lists.data);
                            if (lists.data!=null && mLoginRequestActivity!=null){
                               mLoginRequestActivity.setJobTicketRequestData(lists.data);
                            }
                        }else {
                            staticUtilsMethods.ToastShow(g_apps.mContext,lists.message,true);
                            // The same message is shown twice, once through ToastShow and once
                            // through a plain Toast.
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
        }
    }
}
