/*
 * Sends a logout request for one user code and handles the reply. SetLogoutRequest posts usr_cd
 * through HttpAsyncPostTask with the API key, under task id 3. parseClientRequestUser decodes the
 * reply into LogoutModel and gives feedback on every path it handles. Success clears g_apps.sgc_no
 * and passes the message to the drawer activity. A status failure toasts lists.message, and an
 * ErrorCode failure toasts SystemErrorMessage. A null reply toasts "No response", and an exception
 * is logged and followed by a retry toast.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.LogoutModel;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Logout_Controller {
  
    IHttpAsyncTask mAsyncTask;
    gApps g_apps;
    NavigationDrawerActivity mLoginRequestActivity;
    Context mContext;
    LogoutModel lists;
    /**
     * m_sys_cd is sent to the server as usr_cd, and apikey is handed to the post task.
     */
    String m_sys_cd,apikey,f_role_cd;
    public Logout_Controller(NavigationDrawerActivity pActivity, gApps a_apps, IHttpAsyncTask pTask, Context pContext, String m_sys_cd, String apikey)
    {
        g_apps=a_apps;
        mAsyncTask=pTask;
        mLoginRequestActivity=pActivity;
        mContext=pContext;
        this.m_sys_cd=m_sys_cd;
        this.apikey=apikey;
        this.f_role_cd=f_role_cd;
    }

    public void SetLogoutRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        boolean pNetStatus = staticUtilsMethods.IsNetworkConnected(mContext);
        if (pNetStatus) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();

            postParam.put("usr_cd", m_sys_cd);
            String url = "https://app.parcel-portal.example/api/V1/logout";
            // Unlike the login requests, this call also passes apikey to the task.
            HttpAsyncPostTask pclsTask =new HttpAsyncPostTask(mContext,mAsyncTask,url,false,"",postParam, 3,apikey);
        } else {
            // The empty string is the message argument; only the last text explains the missing
            // connection.
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELAPP", "", "Please connect to internet.");
        }
    }

    
    public void parseClientRequestUser(Object APIResult, int taskID, Context context)
    {

        Log.d("APIResult",""+APIResult);
        try {
            if (APIResult != null) {


                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    String data = APIResult.toString();
                    lists = gson.fromJson(data, LogoutModel.class);
                    System.out.println("  ResultAPI" + APIResult.toString());
                    g_apps.ApiResult = APIResult.toString();
                    // A reply that decodes to null gives no feedback, because only the outer
                    // branches toast.
                    if (lists != null) {
                        if(lists.ErrorCode==200) {
                            if(lists.status==200) {
                                // Cleared before the activity is called, so the activity already
                                // sees an empty sgc_no.
                                g_apps.sgc_no = "";
                                mLoginRequestActivity.setLogoutRequestData(lists.message);
                            }else{
                                Toast.makeText(g_apps.mContext,lists.message,Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            staticUtilsMethods.ToastShow(g_apps.mContext,lists.SystemErrorMessage,false);
                        }

                    }
            }else {
                staticUtilsMethods.ToastShow(g_apps.mContext,"No response",true);
            }
        }catch (Exception e)
        {
            // Any decode or UI exception ends here; the user gets a toast asking to retry.
            staticUtilsMethods.LogIt("Error "+e.getMessage());
            staticUtilsMethods.ToastShow(g_apps.mContext,"Logout failed. Please try again.",true);
        }
    }

    
}
