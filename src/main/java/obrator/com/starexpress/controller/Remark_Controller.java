/*
 * Fetches the installation remark list from the server and replaces the local remark table with
 * it. A screen builds the controller with its activity and the IHttpAsyncTask callback, then calls
 * SetJobRemarkRequest. When the callback receives the response, the screen hands it to
 * parseRemarkRequestUser. That method checks both response codes and passes the remark array to a
 * background task, which drops, recreates and refills the table behind a progress dialog. Only one
 * of the two activity fields is set, depending on which constructor was used.
 */
package obrator.com.starexpress.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.DeploymentDetailsData;
import obrator.com.starexpress.model.RemarkDataModel;
import obrator.com.starexpress.model.RemarkModel;
import obrator.com.starexpress.model.sql.RemarkMaster_DBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Remark_Controller {
    DeploymentDetailsData deploymentDetailsData;
    /**
     * Last parsed response, overwritten by every call to parseRemarkRequestUser.
     */
    RemarkModel lists;
    gApps g_apps;
    IHttpAsyncTask mAsyncTask;
    LoginScreenActivity mLoginRequestActivity;
    NavigationDrawerActivity mNavigationDrawerActivity;
    Context mContext;
    String apiToken;

    /**
     * Used from the login screen, so mNavigationDrawerActivity stays null; the offline branch of
     * SetJobRemarkRequest relies on that to pick a host for its dialog.
     */
    public Remark_Controller(LoginScreenActivity pActivity, gApps apps, IHttpAsyncTask pAsyncTask, Context pContext,String apikey) {
        g_apps = apps;
        mAsyncTask = (IHttpAsyncTask) pAsyncTask;
        mLoginRequestActivity = pActivity;
        mContext = pContext;
        apiToken = apikey;

    }
    /**
     * Counterpart for the navigation drawer, where mLoginRequestActivity stays null instead.
     */
    public Remark_Controller(NavigationDrawerActivity pActivity, gApps apps, IHttpAsyncTask pAsyncTask, Context pContext,String apikey) {
        g_apps = apps;
        mAsyncTask = (IHttpAsyncTask) pAsyncTask;
        mNavigationDrawerActivity = pActivity;
        mContext = pContext;
        apiToken = apikey;

    }
    public void SetJobRemarkRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet ");

        // The request goes out with an empty parameter map and the stored token, and the response
        // comes back through mAsyncTask rather than as a return value.
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam1 = new HashMap<Object, Object>();

            HttpAsyncTask httpAsyncTask1 = new HttpAsyncTask(mContext,
                    mAsyncTask, "https://api.parcel-app.example/api/V1/GetInstallationRemark",  false, "", postParam1, 27,apiToken);
        } else {
            // Whichever activity was given to the constructor hosts the offline message.
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity : mNavigationDrawerActivity, "SHIPTRACK",
                    "No Internet Connection!", "Please connect to internet." );

        }
    }

    /**
     * Parse Data when back from Task
     *
     * @param APIResult
     */
    public void parseRemarkRequestUser(Object APIResult, int TaskID, Context context) {

        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String Data = APIResult.toString();
                // Gson maps the JSON text onto RemarkModel; a null result skips every branch below
                // without any feedback.
                lists = gson.fromJson(Data, RemarkModel.class);
                System.out.println(" API Result" + APIResult.toString());
                // The raw response text is also kept on the shared application object.
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    // Both codes must be 200. For example, ErrorCode 200 with status 404 toasts
                    // message, while ErrorCode 500 toasts SystemErrorMessage instead.
                    if (lists.ErrorCode == 200) {

                        if (lists.status == 200) {

                            // The serial executor runs one replacement at a time, so two quick
                            // responses cannot interleave their drop and insert steps. A null data
                            // array reaches the task as null and leaves the table empty.
                            new DB_RemarkAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, lists.data);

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
            // Only the exception message is logged, so a response Gson cannot parse ends here
            // without a toast.
            staticUtilsMethods.LogIt("Error " + e.getMessage());

        }
    }


    /**
     * Rebuilds the remark table off the main thread while showing a progress dialog that outside
     * touches cannot dismiss.
     */
    private class DB_RemarkAsyncTask extends
            AsyncTask<RemarkDataModel, Void, Void> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            try {
                // The dialog is created on the application's stored context; if that fails, the
                // error is logged and pd stays null, which onPostExecute checks.
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-" +
                        "DB_InsertServiceData_AsyncTask-onPreExecute() "
                        + staticUtilsMethods.getStackTrace(e));
            }
        }

        @Override
        protected Void doInBackground(RemarkDataModel... entities) {

            RemarkMaster_DBMethods remarkMaster_dbMethods = new RemarkMaster_DBMethods(g_apps.mContext);
            // Dropping before recreating means each response fully replaces the table, leaving it
            // empty when the array has no elements.
            remarkMaster_dbMethods.DropTable();
            remarkMaster_dbMethods.CheckAndCreateTables();
            RemarkDataModel[] entity = entities;
            if (entity != null) {
                Log.i("SetRamfd", String.valueOf(entity.length));
                if (entity.length != 0) {
                    // Insert remarks
                    for (int i = 0; i < entity.length; i++) {
                        // Each row is copied field by field into a new object, so only these ten
                        // fields are set on the object handed to the insert.
                        RemarkDataModel serReportentity = new RemarkDataModel();
                        serReportentity.m_sys_cd = entity[i].m_sys_cd;
                        serReportentity.m_remark = entity[i].m_remark;
                        serReportentity.f_status_id = entity[i].f_status_id;
                        serReportentity.m_desc = entity[i].m_desc;
                        serReportentity.m_actv = entity[i].m_actv;
                        serReportentity.m_rstat = entity[i].m_rstat;
                        serReportentity.m_stamp_add = entity[i].m_stamp_add;
                        serReportentity.m_stamp_upd = entity[i].m_stamp_upd;
                        serReportentity.f_usr_add = entity[i].f_usr_add;
                        serReportentity.f_usr_upd = entity[i].f_usr_upd;


                        Log.i("SetRamfd", String.valueOf(entity[i].m_remark));

                        remarkMaster_dbMethods.InsertClientMasterList(serReportentity);
                    }

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // pd is null when onPreExecute failed, and this check keeps the dismiss from throwing.
            if (pd != null) {
                pd.dismiss();
            }
        }
    }
}
