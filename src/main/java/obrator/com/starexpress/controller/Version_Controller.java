/*
 * Keeps the stored app version record current and triggers the drawer's version check. Online,
 * GetVersionMasters posts a version request, and the caller passes the response to
 * parseVersionMasters. That method stores the received list through an insert task, which then
 * starts a select task. Offline, the select task runs directly on what is already stored. The
 * select task loads the record into g_apps.mVersionEntity and calls CheckVersion on the drawer
 * activity held by g_apps once both version strings are present.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.MasterAPIData;
import obrator.com.starexpress.model.SignNoModel;
import obrator.com.starexpress.model.VersionList;
import obrator.com.starexpress.model.sql.MastersDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Version_Controller {
    SignNoModel lists;
    gApps g_apps;
    IHttpAsyncTask mAsyncTask;

    Context mContext;
    String f_ref_cds,apiToken;
    NavigationDrawerActivity navigationDrawer;


    public Version_Controller(NavigationDrawerActivity navigationDrawerActivity, gApps apps, IHttpAsyncTask pAsyncTask,
                              Context pContext, String apikey, String f_ref_cd) {
        g_apps = apps;
        mAsyncTask = (IHttpAsyncTask) pAsyncTask;
        navigationDrawer = (NavigationDrawerActivity) navigationDrawerActivity;
        mContext = pContext;
        apiToken = apikey;
        f_ref_cds=f_ref_cd;
    }

    /**
     * Either branch ends in the select task: online after the response is parsed and inserted,
     * offline immediately, so the version check can still run without a connection.
     */
    public void GetVersionMasters() {
        try {
            if (staticUtilsMethods.IsNetworkConnected(mContext)) {
                HashMap<Object, Object> postParam3 = new HashMap<Object, Object>();
                HashMap<String, String> hashMap = new HashMap<>();
                postParam3.put("p_version_type", 1);

                HttpAsyncPostTask httpAsyncPostTask3 = new HttpAsyncPostTask(mContext,
                        mAsyncTask, "https://api.parcel-app.example/api/V1/getAppversion",  true, "", postParam3, 13,apiToken);
            } else {

                new DB_Select_VersionMaster_AsyncTask()
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } catch (Exception e) {
            staticUtilsMethods.LogIt("MastersController-GetEnquiryCategoryLogic() "
                    + staticUtilsMethods.getStackTrace(e));
        }

    }
    public void parseVersionMasters(Object APIResult, int TaskID) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                // The reply is read as MasterAPIData. Its data array is handed on only when
                // ErrorCode and status are both 200 and the array is non-null; a null array leaves
                // the stored versions untouched.
                MasterAPIData lists = gson.fromJson(APIResult.toString(), MasterAPIData.class);

                if (lists != null) {
                    if (lists.ErrorCode == 200) {

                        if (lists.status == 200) {
                            if (lists.data != null) {
                                new DB_Insert_VersionMaster_AsyncTask()
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists.data);
                            }

                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, lists.message,false);
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);

                    }
                }
            } else {

                staticUtilsMethods.ToastShow(g_apps.mContext, "No response.", true);
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }
    }
    /**
     * Loads the stored version record and checks the app version against it
     *
     */
    private class DB_Select_VersionMaster_AsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Table creation comes before the select, so the read runs against an existing
                // table even before any download.
                MastersDBMethods mastersDBMethods = new MastersDBMethods(g_apps.mContext);
                mastersDBMethods.CheckAndCreateVersionMasterTables();
                // The result is shared through g_apps, where onPostExecute reads it on the main
                // thread.
                g_apps.mVersionEntity = mastersDBMethods.SelectRecords_Version();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("MastersController-DB_Select_VersionMaster_AsyncTask-doInBackground() "
                        + staticUtilsMethods.getStackTrace(e));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // The check runs only when both the current and the allowed version are set. If
                // mVersionEntity itself is null, the resulting exception is caught below and
                // logged, so no check happens.
                if(g_apps.mVersionEntity.current_version != null && g_apps.mVersionEntity.allowed_version != null)
                {
                    // onPostExecute runs on the main thread, so CheckVersion is called there.
                    g_apps.navigationDrawerActivity.CheckVersion();
                }

            } catch (Exception e) {
                staticUtilsMethods.LogIt("MastersController-DB_Select_VersionMaster_AsyncTask-onPostExecute() "
                        + staticUtilsMethods.getStackTrace(e));
            }
        }
    }
    /**
     * Replaces the stored version list with the received one
     *
     */
    private class DB_Insert_VersionMaster_AsyncTask extends AsyncTask<VersionList[], Void, Void>
    {
        @Override
        protected void onPreExecute() { }

        @Override
        protected Void doInBackground(VersionList[]... versionLists) {
            // The table is dropped and recreated, so each run replaces the stored list rather than
            // appending to it.
            MastersDBMethods mastersDBMethods = new MastersDBMethods(g_apps.mContext);
            mastersDBMethods.DropVersionMasterTable();
            mastersDBMethods.CheckAndCreateVersionMasterTables();
            // The array arrives as the single vararg, so index 0 is the whole list passed from
            // parseVersionMasters.
            VersionList[] mentity=versionLists[0];
            if (mentity != null) {
                for (int i = 0; i<mentity.length; i++) {
                    // Only the three version fields are copied into each new row object; for
                    // example, a two-element response yields two inserts.
                    VersionList mEntity = new VersionList();
                    mEntity.m_current_version = mentity[i].m_current_version;
                    mEntity.m_allowed_version = mentity[i].m_allowed_version;
                    mEntity.m_force_upgrade = mentity[i].m_force_upgrade;
                    mastersDBMethods.InsertRecords_Version(mEntity);
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // Starting the select from onPostExecute, after doInBackground has finished, ensures
            // it reads the new rows even though both tasks use the parallel thread pool.
            new DB_Select_VersionMaster_AsyncTask()
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
