/*
 * Sends the role code, user code and API token as a POST request, then turns a response handed to
 * parseDrawerRequestUser into a NavigationDrawer with Gson and forwards its data. The target
 * activity depends only on which constructor built the controller: the login-screen constructor
 * sets mLoginRequestActivity, and the drawer constructor leaves it null. setDrawerRequest starts
 * the request. The response reaches this class only when a caller passes it to
 * parseDrawerRequestUser.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncTasks;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.NavigationDrawer;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Fetches the role's module list from the server and passes the parsed result to the screen that
 * asked for it, the login screen or the drawer.
 */
public class NavigationDrawer_Controller {
    Context mContext = null;
    NavigationDrawer lists;
    LoginScreenActivity mLoginRequestActivity;
    NavigationDrawerActivity mNavigationDrawerActivity;
    IHttpAsyncTask mAsyncTask = null;
    gApps g_apps;
    String m_sys_cd;
    String apikey;
    String f_role_cd;
    public NavigationDrawer_Controller(LoginScreenActivity pActivity, gApps apps,
                                       IHttpAsyncTask asyncTask,
                                       Context pContext, String m_sys_cd, String apikey, String f_role_cd) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mLoginRequestActivity = pActivity;
        this.mContext = pContext;
        this.m_sys_cd = m_sys_cd;
        this.apikey = apikey;
        this.f_role_cd = f_role_cd;
    }

    /**
     * Leaves mLoginRequestActivity null, which parseDrawerRequestUser reads as the signal to send
     * data to the drawer activity.
     */
    public NavigationDrawer_Controller(NavigationDrawerActivity pActivity, gApps apps,
                                       IHttpAsyncTask asyncTask,
                                       NavigationDrawerActivity pContext,String m_sys_cd, String apikey, String f_role_cd) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mNavigationDrawerActivity = pActivity;
        this.mContext = pContext;
        this.m_sys_cd = m_sys_cd;
        this.apikey = apikey;
        this.f_role_cd = f_role_cd;
    }

    /**
     * With no network connection, it shows a message and sends nothing. Otherwise it posts
     * f_role_cd, usr_cd and api_token, and the HttpAsyncTasks constructor starts the request with
     * the caller's IHttpAsyncTask and task id 2; nothing is returned here.
     */
    public void setDrawerRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        boolean net = staticUtilsMethods.IsNetworkConnected(mContext);
        if (net) {
            String urlGetBusiness = "https://app.parcelgo.example/api/V1/getModules";
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            postParam.put("f_role_cd", f_role_cd);
            postParam.put("usr_cd", m_sys_cd);
            postParam.put("api_token", apikey);

            new HttpAsyncTasks(mContext, this.mAsyncTask,
                    urlGetBusiness, false, "", postParam,
                    2);
        } else {
            // Uses the login activity when it is set and the drawer activity otherwise, so the
            // message appears on whichever screen built this controller.
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity : mNavigationDrawerActivity,
                    "PARCELGO", "", "Please connect to internet.");
        }
    }

    /**
     * Data is forwarded only when both ErrorCode and status equal 200. An ErrorCode other than 200
     * shows SystemErrorMessage, and ErrorCode 200 with any other status shows message. The raw
     * text is saved to g_apps.ApiResult before these checks, even for error responses. Gson parse
     * errors are caught and logged without a message to the user.
     */
    public void parseDrawerRequestUser(Object APIResult, int taskID, Context context)
    {
        try {
            if(APIResult != null)
            {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists = gson.fromJson(data, NavigationDrawer.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                if(lists != null)
                {
                    if(lists.ErrorCode==200)
                    {
                        if(lists.status==200)
                        {
                            // When this controller was built from the drawer activity, the data
                            // goes to that drawer.
                            if(mLoginRequestActivity == null)
                            {
                                mNavigationDrawerActivity.setDrawerRequestData(lists.data);
                            }
                            else
                            {
                                mLoginRequestActivity.setDrawerRequestData(lists.data);
                            }
                        }
                        else

                        {
                            Toast.makeText(g_apps.mContext, lists.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);
                    }
                }
            }
            else
            {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }
        }catch (Exception error)
        {
            staticUtilsMethods.LogIt("Error " + error.getMessage());
        }
    }
}
