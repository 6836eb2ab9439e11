/*
 * Fetches the list of installation photo entries from a fixed endpoint and stores them in a local
 * database. SetPhotosRequest issues a GET with task id 4 through the shared callback.
 * parsePhotosRequestUser takes the raw response and decodes it with Gson into
 * InstallationPhotoData. It also records the raw text in g_apps.ApiResult. When both codes are
 * 200, it starts a background task that copies each entry and inserts it via
 * InstallationPhoto_DBMethod. The two constructors differ only in which activity they keep, and
 * that activity is used solely for the offline dialog. Toasts and the progress dialog use
 * g_apps.mContext instead.
 */
package obrator.com.starexpress.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncTasks;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.InstallationPhoto;
import obrator.com.starexpress.model.InstallationPhotoData;
import obrator.com.starexpress.model.sql.InstallationPhoto_DBMethod;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class InstallationPhotos_Controller {

    gApps g_apps;
    IHttpAsyncTask mAsyncTask;

    LoginScreenActivity mLoginRequestActivity;
    NavigationDrawerActivity mNavigationDrawerActivity;

    Context mContext;

    String apiToken;

    /**
     * Holds the most recently parsed response; each parse overwrites it.
     */
    InstallationPhotoData lists;

    public InstallationPhotos_Controller(LoginScreenActivity pActivity, gApps gApps, IHttpAsyncTask asyncTask, Context pContext, String apiKey) {

        this.g_apps = gApps;
        this.mAsyncTask = asyncTask;
        this.mLoginRequestActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
    }

    /**
     * Leaves mLoginRequestActivity null, so the offline dialog in SetPhotosRequest falls back to
     * this activity.
     */
    public InstallationPhotos_Controller(NavigationDrawerActivity pActivity, gApps gApps, IHttpAsyncTask asyncTask, NavigationDrawerActivity pContext, String apiKey) {

        this.g_apps = gApps;
        this.mAsyncTask = asyncTask;
        this.mNavigationDrawerActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
    }


    /**
     * Sends a GET with task id 4. The offline dialog is shown on the activity passed to whichever
     * constructor was used.
     */
    public void SetPhotosRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HttpAsyncTasks PhotosResult = new HttpAsyncTasks(mContext, mAsyncTask, "https://app.swiftcargo.example/api/V1/getInstallationPhotos", false, "",4,apiToken);

        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity != null ? mLoginRequestActivity : mNavigationDrawerActivity, "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }


    /**
     * Outcomes: a null APIResult shows "No response", and JSON that parses to null shows nothing.
     * An ErrorCode other than 200 shows SystemErrorMessage, while a status other than 200 shows
     * message twice, once via ToastShow and once via a plain Toast. Any exception, including a
     * Gson parse failure on malformed JSON, is only logged.
     */
    public void parsePhotosRequestUser(Object APIResult, int taskID, Context context) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                final String data = APIResult.toString();
                lists = gson.fromJson(data, InstallationPhotoData.class);
                System.out.println(" API Result Photo" + APIResult.toString());
                // The raw text is stored in the shared g_apps before any code is checked, so
                // failure responses overwrite it too.
                g_apps.ApiResult=APIResult.toString();
                if (lists != null) {
                    if(lists.ErrorCode == 200){
                        if(lists.status == 200){
                            DB_InstallationPhotoAsync db_installationphotoAsync
                                    = new DB_InstallationPhotoAsync();
                            // THREAD_POOL_EXECUTOR lets the insert run alongside other AsyncTasks
                            // instead of waiting on the serial default executor. lists.data is
                            // passed as the varargs array, so a null data field reaches
                            // doInBackground as a null array.
                            db_installationphotoAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,lists.data);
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
        }
    }

    // Stores the received installation photo entries in the local database
    private class DB_InstallationPhotoAsync extends AsyncTask<InstallationPhoto,Void,Void>{

        /**
         * Stays null if building the dialog throws, which is why onPostExecute checks it.
         */
        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            try {
                // Any failure to build or show the dialog is caught and logged, so the database
                // work still runs, just without a visible dialog.
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            }catch (Exception e){
                staticUtilsMethods
                        .LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() "+
                                staticUtilsMethods.getStackTrace(e));
            }

        }

        @Override
        protected Void doInBackground(InstallationPhoto... entities) {
            InstallationPhoto_DBMethod dbMethods = new InstallationPhoto_DBMethod(g_apps.mContext);
            // The tables are ensured before any insert, so the first run on a fresh install does
            // not fail on a missing table.
            dbMethods.CheckAndCreateTables();
            // A null or empty array inserts nothing, but onPostExecute still runs and dismisses
            // the dialog.
            if (entities !=null && entities.length != 0){
                InstallationPhoto serEntity[] = entities;
                for (int i = 0;i < serEntity.length;i++){
                    // Only these five fields are copied into a fresh object, so no other field of
                    // the parsed entry reaches the database.
                    InstallationPhoto serReportentity = new InstallationPhoto();
                    serReportentity.m_sys_cd = serEntity[i].m_sys_cd;
                    serReportentity.m_name = serEntity[i].m_name;
                    serReportentity.m_desc = serEntity[i].m_desc;
                    serReportentity.m_actv = serEntity[i].m_actv;
                    serReportentity.is_compulsary = serEntity[i].is_compulsary;

                    // Inserts one row per entry, in array order, on the background thread.
                    dbMethods.InsertClientMasterList(serReportentity);

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            if (pd!=null){
                pd.dismiss();
            }
        }
    }


}
