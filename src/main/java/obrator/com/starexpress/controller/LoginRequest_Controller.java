/*
 * Runs three login requests and decodes their JSON replies: email/password login (task id 5), an
 * OTP request for a mobile number (task id 33) and a login with that OTP (task id 34). Each Set
 * method reads its inputs from g_apps.loginRequestEntity, so the caller must fill that object
 * first. If the device has no network, the Set method shows a message instead of building a
 * request. Each Set method has a matching parse method that decodes the reply into
 * LoginRequestUserData and reacts only when ErrorCode is 200. The constructor used decides which
 * activity gets the results.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.Login_Req_Otp_Activity;
import obrator.com.starexpress.basic.HttpAsyncTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.LoginRequestOTPData;
import obrator.com.starexpress.model.LoginRequestUserData;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class LoginRequest_Controller {
  
    IHttpAsyncTask mAsyncTask;
    gApps g_apps;
    LoginScreenActivity mLoginRequestActivity;
    Context mContext;
    /**
     * Holds the most recently decoded reply; every parse method overwrites it.
     */
    LoginRequestUserData lists;
    LoginRequestOTPData list;
    /**
     * Leaves mLogin_req_otp_activity null. The OTP methods check that null to choose which
     * activity to notify.
     */
    public LoginRequest_Controller(LoginScreenActivity pActivity,gApps a_apps,IHttpAsyncTask pTask, Context pContext)
    {
        g_apps=a_apps;
        mAsyncTask=pTask;
        mLoginRequestActivity=pActivity;
        mContext=pContext;
    }

    Login_Req_Otp_Activity mLogin_req_otp_activity;
    /**
     * Only this constructor sets mLogin_req_otp_activity. The OTP request reply goes to it; the
     * login replies use mLoginRequestActivity, which only the other constructor sets.
     */
    public LoginRequest_Controller(Login_Req_Otp_Activity pActivity,gApps a_apps,IHttpAsyncTask pTask, Login_Req_Otp_Activity pContext)
    {
        g_apps=a_apps;
        mAsyncTask=pTask;
        mLogin_req_otp_activity=pActivity;
        mContext=pContext;
    }

    /**
     * Sends email, password and device id. Without network, the message goes to
     * mLoginRequestActivity only, with no fallback to the OTP activity.
     */
    public void SetLoginRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        boolean pNetStatus = staticUtilsMethods.IsNetworkConnected(mContext);
        if (pNetStatus) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();

            postParam.put("email",g_apps.loginRequestEntity.email_id);
            postParam.put("password", g_apps.loginRequestEntity.password);
            // DeviceUniqueID is called twice here, once for the field and once for the printout.
            postParam.put("p_device_id",staticUtilsMethods.DeviceUniqueID(mContext));
            System.out.println("IMEI No "+staticUtilsMethods.DeviceUniqueID(mContext));
            String url = "https://app.parcel-portal.example/api/login";

            // task id 5: email/password login
            HttpAsyncTask pclsTask =new HttpAsyncTask(mContext,mAsyncTask,url,true,"",postParam, 5);

        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELAPP", "No Internet Connection!",
                    "Please connect to internet.");
        }
    }

    
    /**
     * A null reply is ignored. For example, ErrorCode 200 with status 200 passes lists.data to
     * setLoginRequestData; ErrorCode 200 with status 401 shows an alert with lists.message;
     * ErrorCode 500 shows nothing at all.
     */
    public void parseLoginRequestUser(Object APIResult, int taskID, Context context)
    {
        if (APIResult != null) {

            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                // Text that is not valid JSON makes Gson throw. The catch below only logs it, so
                // the user sees no feedback.
                lists = gson.fromJson(data, LoginRequestUserData.class);
                System.out.println(" API Result" + APIResult.toString());
                // The raw reply is stored before any code is checked, so failed replies also
                // replace g_apps.ApiResult.
                g_apps.ApiResult = APIResult.toString();
                if (lists != null&&lists.ErrorCode==200) {
                    if(lists.status==200) {
                        mLoginRequestActivity.setLoginRequestData(lists.data);
                    }else {
                        // The dialog is built on the shared g_apps.mContext rather than the
                        // context argument, so that context must be able to show a dialog.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(g_apps.mContext);
                        builder1.setTitle("Login").setMessage(lists.message);
                        builder1.setCancelable(true);
                        builder1.setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    // The handler is empty because the Ok button only needs the
                                    // dialog's own dismissal.
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                }
            }catch (Exception e)
            {
                staticUtilsMethods.LogIt("Error "+e.getMessage());
            }
        }
    }

    /**
     * Uses the same endpoint as SetLoginRequestWithOTP. Only m_tag (1 here, 2 there) and the task
     * id (33 against 34) tell the two apart on each side.
     */
    public void SetLoginRequestOTP() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        boolean pNetStatus = staticUtilsMethods.IsNetworkConnected(mContext);
        if (pNetStatus) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();

            postParam.put("mobile_no",g_apps.loginRequestEntity.mob_no);
            // m_tag 1: request an OTP for the mobile number
            postParam.put("m_tag", 1);
            postParam.put("p_device_id",staticUtilsMethods.DeviceUniqueID(mContext));
            System.out.println("IMEI No "+staticUtilsMethods.DeviceUniqueID(mContext));
            String url = "https://app.parcel-portal.example/api/V1/FELogin";
            HttpAsyncTask pclsTask =new HttpAsyncTask(mContext,mAsyncTask,url,true,"",postParam, 33);

        } else {
            // Shows the message on whichever activity this controller was built with.
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity : mLogin_req_otp_activity, "PARCELAPP", "No Internet Connection!",
                    "Please connect to internet.");
        }
    }


    /**
     * On success this ignores lists.data and only calls setVisiblity on the login screen if one is
     * set, otherwise on the OTP activity. Error handling matches parseLoginRequestUser.
     */
    public void parseLoginRequestUserOTP(Object APIResult, int taskID, Context context)
    {
        if (APIResult != null) {

            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                // The OTP request reply is decoded with the same LoginRequestUserData class as the
                // login replies.
                lists = gson.fromJson(data, LoginRequestUserData.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                if (lists != null&&lists.ErrorCode==200) {
                    if(lists.status==200) {
                        if (mLoginRequestActivity != null) {
                            mLoginRequestActivity.setVisiblity();
                        } else {
                            mLogin_req_otp_activity.setVisiblity();
                        }
                    }else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(g_apps.mContext);
                        builder1.setTitle("Login").setMessage(lists.message);
                        builder1.setCancelable(true);
                        builder1.setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                }
            }catch (Exception e)
            {
                staticUtilsMethods.LogIt("Error "+e.getMessage());
            }
        }
    }

    /**
     * The second OTP step sends mobile_no and loginRequestEntity.OTP with task id 34. The OTP
     * field must be filled before this call, after the task 33 request has succeeded.
     */
    public void SetLoginRequestWithOTP() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        boolean pNetStatus = staticUtilsMethods.IsNetworkConnected(mContext);
        if (pNetStatus) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();

            postParam.put("mobile_no",g_apps.loginRequestEntity.mob_no);
            postParam.put("otp", g_apps.loginRequestEntity.OTP);
            // m_tag 2: log in with the received OTP
            postParam.put("m_tag", 2);
            postParam.put("p_device_id",staticUtilsMethods.DeviceUniqueID(mContext));
            System.out.println("IMEI No "+staticUtilsMethods.DeviceUniqueID(mContext));
            String url = "https://app.parcel-portal.example/api/V1/FELogin";
            HttpAsyncTask pclsTask =new HttpAsyncTask(mContext,mAsyncTask,url,true,"",postParam, 34);

        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity : mLogin_req_otp_activity, "PARCELAPP", "No Internet Connection!",
                    "Please connect to internet.");
        }
    }


    /**
     * Handles the task 34 reply the same way parseLoginRequestUser handles task 5. On success it
     * passes lists.data to mLoginRequestActivity.setLoginRequestData.
     */
    public void parseLoginRequestWithOTP(Object APIResult, int taskID, Context context)
    {
        if (APIResult != null) {

            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists = gson.fromJson(data, LoginRequestUserData.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                if (lists != null&&lists.ErrorCode==200) {
                    if(lists.status==200) {
                        mLoginRequestActivity.setLoginRequestData(lists.data);
                    }else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(g_apps.mContext);
                        builder1.setTitle("Login").setMessage(lists.message);
                        builder1.setCancelable(true);
                        builder1.setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                }
            }catch (Exception e)
            {
                staticUtilsMethods.LogIt("Error "+e.getMessage());
            }
        }
    }

    
}
