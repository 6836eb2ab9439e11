/*
 * Downloads the client list and stores it in the local database. SetClientRequest starts a GET
 * through HttpAsyncTasks with task id 1, and the response reaches the supplied IHttpAsyncTask
 * rather than this class. parseClientRequestUser turns that response text into a ClientModel with
 * Gson and keeps the raw text in g_apps.ApiResult. Only when both ErrorCode and status are 200
 * does it start DB_ClientData_AsyncTask, which writes each entry on a pool thread. The two
 * constructors serve two host activities. Each sets only its own activity field and leaves the
 * other null. Toasts, dialogs and the database all use the shared g_apps.mContext.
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
import obrator.com.starexpress.basic.HttpAsyncTasks;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.ClientModel;
import obrator.com.starexpress.model.ClientRequestData;
import obrator.com.starexpress.model.sql.ClientMasterModelDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Client_Controller {

    gApps g_apps;
    ClientModel lists;
    LoginScreenActivity mLoginRequestActivity;
    IHttpAsyncTask mAsyncTask;
    Context mContext;
    String apikey;

    String ref_code;
    NavigationDrawerActivity mNavigationDrawerActivity;
    String f_role_cd;

    /**
     * Login-screen constructor; mNavigationDrawerActivity stays null, and the message path in
     * SetClientRequest relies on one of the two being set.
     */
    public Client_Controller(LoginScreenActivity pActivity, gApps pGeneralUtilityLibrary, IHttpAsyncTask pIHttpAsyncTask, Context pContext, String pApikey)
    {
        g_apps=pGeneralUtilityLibrary;
        mAsyncTask=pIHttpAsyncTask;
        mLoginRequestActivity=pActivity;
        mContext=pContext;
        this.ref_code=ref_code;
        this.apikey=pApikey;
        this.f_role_cd=f_role_cd;
    }

    /**
     * Navigation-drawer constructor; mLoginRequestActivity stays null.
     */
    public Client_Controller(NavigationDrawerActivity pActivity, gApps pGeneralUtilityLibrary, IHttpAsyncTask pIHttpAsyncTask, NavigationDrawerActivity pContext, String pApikey)
    {
        g_apps=pGeneralUtilityLibrary;
        mAsyncTask=pIHttpAsyncTask;
        mNavigationDrawerActivity=pActivity;
        mContext=pContext;
        this.ref_code=ref_code;
        this.apikey=pApikey;
        this.f_role_cd=f_role_cd;
    }

    /**
     * Returns right away; the response arrives later through mAsyncTask.APIResult with task id 1,
     * or never if HttpAsyncTasks finds no network.
     */
    public void SetClientRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext) == true) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            postParam.put("api_token",apikey);
            System.out.println("Bearer token supplied");
            // Uses the GET constructor with no progress dialog; the token travels as the apikey
            // argument, and task id 1 is how the listener recognises this reply.
            new HttpAsyncTasks(mContext, mAsyncTask, "https://api.example/api/V1/getClients", false, "", 1,apikey);


        } else {
            // Shows the message on whichever host activity this controller was built with.
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity : mNavigationDrawerActivity, "DELIVERYAPP", "", "Please connect to internet.");
        }
    }


    /**
     * Parses a client-list response; pTaskID and pContext are not read, as messages use
     * g_apps.mContext.
     */
    public void parseClientRequestUser(Object APIResult, int pTaskID, Context pContext) {
        Log.d("APIResult", "" + APIResult);
        try {
            if (APIResult != null) {

                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                String data = APIResult.toString();
                // Text that is not valid JSON for ClientModel throws here and ends in the catch
                // below, which only logs.
                lists = gson.fromJson(data, ClientModel.class);


                System.out.println("  ResultAPI" + APIResult.toString());

                // The raw response is kept on the shared g_apps object before any checks, so it is
                // stored even when the codes report an error.
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    // Both codes must be 200 to save data. For example, ErrorCode 200 with status
                    // 404 falls through both branches: nothing is saved and nothing is shown.
                    if (lists.ErrorCode == 200) {

                        if (lists.status == 200) {
                            // THREAD_POOL_EXECUTOR runs the insert alongside other AsyncTasks
                            // instead of queuing behind them on the default serial executor;
                            // lists.data becomes the varargs entities.
                            new DB_ClientData_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists.data);
                        }

                    } else {
                        // Shows both the system message and the user message as two separate
                        // toasts.
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists.message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response",true);
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
        }
    }

    /**
     * Writes the downloaded clients into the local client master table behind a "Loading..."
     * dialog.
     */
    private class DB_ClientData_AsyncTask extends AsyncTask<ClientRequestData,Void,Void> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            // Dialog creation is guarded so a failure there only logs and the insert still runs;
            // pd then stays null.
            try {
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception ex) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(ex));
            }
        }

        @Override
        protected Void doInBackground(ClientRequestData... entities) {
            // Tables are checked and created before any insert so the first run on a fresh
            // database can store rows.
            ClientMasterModelDBMethods dbMethods = new ClientMasterModelDBMethods(g_apps.mContext);
            dbMethods.CheckAndCreateTables();


            // A null or empty batch inserts nothing but still completes normally and dismisses the
            // dialog.
            if (entities != null && entities.length != 0) {
                for (int i = 0; i < entities.length; i++) {
                    // Each entry is copied field by field into a new object and inserted on its
                    // own, one insert per entry; no existing rows are removed here.
                    ClientRequestData serReportentity = new ClientRequestData();

                    serReportentity.m_sys_cd = entities[i].m_sys_cd;
                    serReportentity.m_name = entities[i].m_name;
                    serReportentity.m_desc = entities[i].m_desc;
                    serReportentity.m_short_nm= entities[i].m_short_nm;
                    serReportentity.m_mobile_no = entities[i].m_mobile_no;
                    serReportentity.m_telephone_no = entities[i].m_telephone_no;
                    serReportentity.m_email = entities[i].m_email;


                    serReportentity.m_address1 = entities[i].m_address1;
                    serReportentity.m_address2 = entities[i].m_address2;
                    serReportentity.f_city_id = entities[i].f_city_id;
                    serReportentity.m_pincode = entities[i].m_pincode;
                    serReportentity.m_contact_nm = entities[i].m_contact_nm;
                    serReportentity.m_contact_email = entities[i].m_contact_email;
                    serReportentity.m_contact_mobile_no = entities[i].m_contact_mobile_no;
                    serReportentity.m_contact_telephone_no= entities[i].m_contact_telephone_no;
                    serReportentity.m_contact_address1 = entities[i].m_contact_address1;
                    serReportentity.m_contact_address2 = entities[i].m_contact_address2;
                    serReportentity.f_contact_city_id = entities[i].f_contact_city_id;
                    serReportentity.m_contact_pin_code = entities[i].m_contact_pin_code;
                    serReportentity.m_actv = entities[i].m_actv;
                    serReportentity.city_name = entities[i].city_name;


                    dbMethods.InsertClientMasterList(serReportentity);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void status) {
            // pd is null when dialog creation failed in onPreExecute.
            if (pd != null) {
                pd.dismiss();
            }

        }
    }

}
