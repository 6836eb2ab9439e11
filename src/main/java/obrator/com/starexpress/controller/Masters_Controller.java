/*
 * Downloads six master lists (star hubs, states, districts, cities, networks, units) from a remote
 * API and rebuilds one local database table for each; it also posts this device's details. Each
 * list follows the same two steps: a Set…Request method checks connectivity and starts an
 * HttpAsyncTasks call with mAsyncTask as the listener and its own number (16 to 21, or 25 for the
 * device post); the caller then hands the response to the matching parse… method. A parse method
 * deserializes the text with Gson into a model field, copies the raw text into g_apps.ApiResult,
 * and, when both ErrorCode and status equal 200, starts a private AsyncTask that drops, recreates
 * and refills the table on the thread pool behind a progress dialog. The parse methods never read
 * their taskID argument, so pairing a response with the right parse method is up to the caller.
 */
package obrator.com.starexpress.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.GCMConstants;
import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.HttpAsyncTasks;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.CitiesModel;
import obrator.com.starexpress.model.CitiesRequestData;
import obrator.com.starexpress.model.DistricRequestData;
import obrator.com.starexpress.model.DistrictModel;
import obrator.com.starexpress.model.NetworkModel;
import obrator.com.starexpress.model.NetworkRequestData;
import obrator.com.starexpress.model.StarHubModel;
import obrator.com.starexpress.model.StarHubRequestData;
import obrator.com.starexpress.model.StateModel;
import obrator.com.starexpress.model.StateRequestData;
import obrator.com.starexpress.model.UnitModel;
import obrator.com.starexpress.model.UnitRequestData;
import obrator.com.starexpress.model.sql.MastersDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Holds one controller's state: the token and user codes for outgoing requests, plus the last
 * parsed response of each list type in the lists… fields.
 */
public class Masters_Controller {

    /**
     * Supplies the Context used for toasts, progress dialogs and the database helper, and receives
     * the raw text of every parsed response in ApiResult.
     */
    gApps g_apps;
    /**
     * Listener handed to every HTTP task this class starts; responses come back through it, not
     * through this class.
     */
    IHttpAsyncTask mAsyncTask;
    /**
     * Used only as the host for the "Please connect to internet." message when the device is
     * offline.
     */
    NavigationDrawerActivity navigationDrawer;
    /**
     * Used for the connectivity check, the HTTP tasks and the device ID and build version in
     * SetUserDetails; toasts and dialogs use g_apps.mContext instead.
     */
    Context mContext;
    /**
     * ref_code and f_role_cd are sent only by SetUserDetails, as usr_cd and f_role_cd; apiToken is
     * passed to every request.
     */
    String f_ref_cds,ref_code, apiToken,f_role_cd;
    /**
     * lists through lists5 keep the last parsed response of each type until the next parse of that
     * type replaces it; lists5 is written by both parseUnitsRequestUser and parseUserDeatails, so
     * whichever ran last is what it holds.
     */
    StarHubModel lists;
    StateModel lists1;
    DistrictModel lists2;
    CitiesModel lists3;
    NetworkModel lists4;
    UnitModel lists5;




    /**
     * With this constructor ref_code and f_role_cd keep their default null, so SetUserDetails
     * would send null for usr_cd and f_role_cd; use the seven-argument constructor when the device
     * post is needed.
     */
    public Masters_Controller(NavigationDrawerActivity pActivity, gApps pApp, IHttpAsyncTask pAsyncTask, NavigationDrawerActivity pContext, String apikey) {
        g_apps = pApp;
        mAsyncTask = pAsyncTask;
        navigationDrawer = pActivity;
        mContext = pContext;
        ref_code = ref_code;
        apiToken = apikey;
        f_role_cd = f_role_cd;
    }

    /**
     * pActivity and pContext have the same type and may be one object; the first is kept for
     * messages, the second for network and device calls.
     */
    public Masters_Controller(NavigationDrawerActivity pActivity, gApps pApp, IHttpAsyncTask pAsyncTask, NavigationDrawerActivity pContext, String apikey, String ref, String role_cd) {
        g_apps = pApp;
        mAsyncTask = pAsyncTask;
        navigationDrawer = pActivity;
        mContext = pContext;
        ref_code = ref;
        apiToken = apikey;
        f_role_cd = role_cd;
    }




    /**
     * Asks the server for the star hub list; once the call finishes, the response must go to
     * parseStarHubRequestUser to reach the database.
     */
    public void SetStarHubRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        // When offline no request starts and the user is only told to connect, so the parse method
        // is never reached and the existing table stays as it was.
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token set");

            // The constructor is expected to start the request itself, since the object is not
            // kept; 16 is this request's number, and the map built above is not passed on.
            new HttpAsyncTasks(mContext, mAsyncTask, "https://app.parcelservice.example/api/V1/getstarhubs", false, "", 16, apiToken);

        } else {
            staticUtilsMethods.showMsg(navigationDrawer, "PARCEL APP", "", "Please connect to internet.");
        }
    }


    /**
     * A null APIResult shows "No response"; text that Gson maps to null (such as an empty string)
     * does nothing; malformed JSON throws, is caught below and is only logged, so the table is
     * left untouched in both cases.
     */
    public void parseStarHubRequestUser(Object APIResult, int taskID, Context mContext) {
        Log.d("APIResult", "" + APIResult);

        try {

            // Non-null results go through toString(), so any object whose string form is the JSON
            // body works, not only a String.
            if ((APIResult != null)) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                // Stored in a field so the last successful response stays readable after this
                // method returns.
                lists = gson.fromJson(data, StarHubModel.class);

                System.out.println("  ResultAPI" + APIResult.toString());
                // Overwrites the shared ApiResult, so it always holds whichever response of any
                // type was parsed most recently.
                g_apps.ApiResult = APIResult.toString();

                // Two codes must both be 200 to save data: ErrorCode chooses between success and
                // the error toasts, and status then decides whether the table is rebuilt.
                if (lists != null) {
                    if (lists.ErrorCode == 200) {

                        // If ErrorCode is 200 but status is, say, 404, nothing is saved and no
                        // message is shown.
                        if (lists.status == 200) {
                            // lists.data is passed as the varargs array; THREAD_POOL_EXECUTOR lets
                            // this rebuild run at the same time as the rebuilds of other lists
                            // rather than waiting in a serial queue.
                            new DB_StarHubData_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists.data);
                        }


                    } else {
                        // Any ErrorCode other than 200 shows two toasts, the system message
                        // through the helper and then the server's message directly.
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists.message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }


        } catch (Exception e) {
            // Only the message is logged, so a parse failure gives no toast and leaves the stored
            // model from the previous call in place.
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }

    }


    /**
     * Same flow as SetStarHubRequest, for the state list with number 17; its response belongs to
     * parseStateRequestUser.
     */
    public void SetStateRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token set");

            new HttpAsyncTasks(mContext, mAsyncTask, "https://app.parcelservice.example/api/V1/getstates", false, "", 17, apiToken);

        } else {
            staticUtilsMethods.showMsg(navigationDrawer, "PARCEL APP", "", "Please connect to internet.");
        }
    }


    /**
     * Same checks as parseStarHubRequestUser: null shows "No response", ErrorCode 200 with status
     * 200 rebuilds the state table from lists1.data, any other ErrorCode shows both error toasts.
     */
    public void parseStateRequestUser(Object APIResult, int taskID, Context mContext) {
        Log.d("APIResult", "" + APIResult);

        try {

            if ((APIResult != null)) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists1 = gson.fromJson(data, StateModel.class);

                System.out.println("  ResultAPI" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (lists1 != null) {
                    if (lists1.ErrorCode == 200) {

                        if (lists1.status == 200) {
                            new DB_StateData_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists1.data);
                        }


                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists1.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists1.message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }


        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }

    }


    /**
     * Same flow as SetStarHubRequest, for districts with number 18; its response belongs to
     * parseDistrictsRequestUser.
     */
    public void SetDistrictsRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token set");

            new HttpAsyncTasks(mContext, mAsyncTask, "https://app.parcelservice.example/api/V1/getdistricts", false, "", 18, apiToken);

        } else {
            staticUtilsMethods.showMsg(navigationDrawer, "PARCEL APP", "", "Please connect to internet.");
        }
    }


    /**
     * Parses into lists2 and, when ErrorCode and status are both 200, rebuilds the district table
     * from lists2.data; other outcomes match parseStarHubRequestUser.
     */
    public void parseDistrictsRequestUser(Object APIResult, int taskID, Context mContext) {
        Log.d("APIResult", "" + APIResult);

        try {

            if ((APIResult != null)) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists2 = gson.fromJson(data, DistrictModel.class);

                System.out.println("  ResultAPI" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (lists2 != null) {
                    if (lists2.ErrorCode == 200) {

                        if (lists2.status == 200) {
                            new DB_DistrictsData_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists2.data);
                        }


                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists2.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists2.message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }


        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }

    }


    /**
     * Same flow as SetStarHubRequest, for cities with number 19; its response belongs to
     * parseCitiesRequestUser.
     */
    public void SetCitiesRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token set");

            new HttpAsyncTasks(mContext, mAsyncTask, "https://app.parcelservice.example/api/V1/getcities", false, "", 19, apiToken);

        } else {
            staticUtilsMethods.showMsg(navigationDrawer, "PARCEL APP", "", "Please connect to internet.");
        }
    }


    /**
     * Parses into lists3 and, when ErrorCode and status are both 200, rebuilds the city table from
     * lists3.data; other outcomes match parseStarHubRequestUser.
     */
    public void parseCitiesRequestUser(Object APIResult, int taskID, Context mContext) {
        Log.d("APIResult", "" + APIResult);

        try {

            if ((APIResult != null)) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists3 = gson.fromJson(data, CitiesModel.class);

                System.out.println("  ResultAPI" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (lists3 != null) {
                    if (lists3.ErrorCode == 200) {

                        if (lists3.status == 200) {
                            new DB_CitiesData_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists3.data);
                        }


                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists3.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists3.message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }


        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }

    }


    /**
     * Same flow as SetStarHubRequest, for networks with number 20; its response belongs to
     * parseNetworksRequestUser.
     */
    public void SetNetworksRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token set");

            new HttpAsyncTasks(mContext, mAsyncTask, "https://app.parcelservice.example/api/V1/getnetworks", false, "", 20, apiToken);

        } else {
            staticUtilsMethods.showMsg(navigationDrawer, "PARCEL APP", "", "Please connect to internet.");
        }
    }


    /**
     * Parses into lists4 and, when ErrorCode and status are both 200, rebuilds the network table
     * from lists4.data; other outcomes match parseStarHubRequestUser.
     */
    public void parseNetworksRequestUser(Object APIResult, int taskID, Context mContext) {
        Log.d("APIResult", "" + APIResult);

        try {

            if ((APIResult != null)) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists4 = gson.fromJson(data, NetworkModel.class);

                System.out.println("  ResultAPI" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (lists4 != null) {
                    if (lists4.ErrorCode == 200) {

                        if (lists4.status == 200) {
                            new DB_NetworksData_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists4.data);
                        }


                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists4.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists4.message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }


        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }

    }



    /**
     * Same flow as SetStarHubRequest, for units with number 21; its response belongs to
     * parseUnitsRequestUser.
     */
    public void SetUnitsRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token set");

            new HttpAsyncTasks(mContext, mAsyncTask, "https://app.parcelservice.example/api/V1/getunits", false, "", 21, apiToken);

        } else {
            staticUtilsMethods.showMsg(navigationDrawer, "PARCEL APP", "", "Please connect to internet.");
        }
    }


    /**
     * Parses into lists5 and, when ErrorCode and status are both 200, rebuilds the unit table from
     * lists5.data; other outcomes match parseStarHubRequestUser.
     */
    public void parseUnitsRequestUser(Object APIResult, int taskID, Context mContext) {
        Log.d("APIResult", "" + APIResult);

        try {

            if ((APIResult != null)) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists5 = gson.fromJson(data, UnitModel.class);

                System.out.println("  ResultAPI" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (lists5 != null) {
                    if (lists5.ErrorCode == 200) {

                        if (lists5.status == 200) {
                            new DB_UnitsData_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lists5.data);
                        }


                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists5.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists5.message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }


        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }

    }



    /**
     * Posts this device's make, model, ID, OS and app versions, the user and role codes and the
     * push registration ID through HttpAsyncPostTask with number 25; its reply belongs to
     * parseUserDeatails.
     */
    public void SetUserDetails() {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            HashMap<Object, Object> postParam1 = new HashMap<>();
            // Build.MANUFACTURER, Build.MODEL and Build.VERSION.RELEASE are read from the platform
            // at call time, so they describe the device running the app.
            postParam.put("p_manufacturer", Build.MANUFACTURER);
            postParam.put("p_model", Build.MODEL);
            postParam.put("p_imei", staticUtilsMethods.DeviceUniqueID(mContext));
            postParam.put("p_os_version", Build.VERSION.RELEASE);
            postParam.put("usr_cd", ref_code);
            postParam.put("f_role_cd", f_role_cd);
            postParam.put("p_app_version", staticUtilsMethods.getBuildVersion(mContext));
            // GCMConstants.REGID is read when this method runs; if it has not been set yet,
            // whatever value it holds at that moment is what gets sent.
            postParam.put("p_fcm_code", GCMConstants.REGID);

            // Unlike the six list requests, this call sends postParam as the request body along
            // with the token.
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.parcelservice.example/api/V1/saveUserPhoneDetails", true, "", postParam, 25,apiToken);

        } else {
            staticUtilsMethods.showMsg(navigationDrawer, "PARCEL APP", "", "Please connect to internet.");
        }
    }


    /**
     * Parses the reply with UnitModel only to read its codes; it starts no database work, and on
     * success shows nothing, while a non-200 ErrorCode shows the same two toasts as the list
     * parsers.
     */
    public void parseUserDeatails (Object APIResult, int taskID, Context mContext) {
        Log.d("APIResult", "" + APIResult);

        try {

            if ((APIResult != null)) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                // Reuses lists5, replacing any unit list kept from parseUnitsRequestUser.
                lists5 = gson.fromJson(data, UnitModel.class);

                System.out.println("  ResultAPI" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (lists5 != null) {
                    if (lists5.ErrorCode == 200) {

                        int status = lists5.status;


                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists5.SystemErrorMessage, false);
                        Toast.makeText(g_apps.mContext, lists5.message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }


        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }

    }



    /**
     * Rebuilds the star hub table from an array of records: the dialog opens on the UI thread, all
     * table work runs on a background thread, and the dialog closes on the UI thread when that
     * work ends.
     */
    private class DB_StarHubData_AsyncTask extends AsyncTask<StarHubRequestData, Void, Void> {

        /**
         * Stays null if building the dialog throws, which is why onPostExecute checks it before
         * dismissing.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {

            try {
                pd = new ProgressDialog(g_apps.mContext);
                // Turning off outside-touch cancel keeps the dialog up until onPostExecute
                // dismisses it.
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }

        /**
         * entity is the array passed to executeOnExecutor; a null data field in the response
         * arrives here as a null array.
         */
        @Override
        protected Void doInBackground(StarHubRequestData... entity) {

            // The new instance is not kept; it is built only for what its constructor does, and
            // every call after it in this method is static.
            new MastersDBMethods(g_apps.mContext);

            // The table is dropped and recreated before the input is checked, so a null or empty
            // list still leaves an empty table, and a previously cached list is lost.
            MastersDBMethods.DropStarHubMasterTable();
            MastersDBMethods.CheckAndCreateStarHubTables();


            StarHubRequestData[] requestData = entity;
            // Both null and zero-length arrays skip the insert loop; with three records the loop
            // inserts rows for indexes 0, 1 and 2.
            if (requestData != null && requestData.length != 0) {

                int masterscount = entity.length;
                for (int masterde = 0; masterde < masterscount; masterde++) {
                    // Each record is copied field by field into a new object, and that copy is
                    // what gets inserted; any field not listed here keeps its default in the copy.
                    StarHubRequestData serReportentity = new StarHubRequestData();

                    serReportentity.m_sys_cd = entity[masterde].m_sys_cd;
                    serReportentity.m_name = entity[masterde].m_name;
                    serReportentity.m_desc = entity[masterde].m_desc;
                    serReportentity.m_address1 = entity[masterde].m_address1;
                    serReportentity.m_address2 = entity[masterde].m_address2;
                    serReportentity.f_city_id = entity[masterde].f_city_id;
                    serReportentity.f_locality_id = entity[masterde].f_locality_id;
                    serReportentity.m_pin_code = entity[masterde].m_pin_code;
                    serReportentity.m_spoc_nm = entity[masterde].m_spoc_nm;
                    serReportentity.m_spoc_email = entity[masterde].m_spoc_email;
                    serReportentity.m_spoc_mob_no = entity[masterde].m_spoc_mob_no;
                    serReportentity.m_spoc_tel_no = entity[masterde].m_spoc_tel_no;
                    serReportentity.m_actv = entity[masterde].m_actv;
                    serReportentity.m_rstat = entity[masterde].m_rstat;
                    serReportentity.m_stamp_add = entity[masterde].m_stamp_add;
                    serReportentity.m_stamp_upd = entity[masterde].m_stamp_upd;
                    serReportentity.f_usr_add = entity[masterde].f_usr_add;
                    serReportentity.f_usr_upd = entity[masterde].f_usr_upd;
                    serReportentity.is_star_hub = entity[masterde].is_star_hub;

                    // Inserts run one record at a time in input order.
                    MastersDBMethods.InsertRecords_StarHub(serReportentity);


                }
            }
            // AsyncTask<…, Void, Void> needs a return value, so null is the only one;
            // onPostExecute receives it and ignores it.
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

            // Dismisses the dialog after the inserts, so the dialog spans the whole drop, create
            // and insert sequence.
            if (pd != null) pd.dismiss();

        }
    }


    /**
     * Works like DB_StarHubData_AsyncTask, for state records: drop, recreate, then insert a copy
     * of each record, behind the same dialog.
     */
    private class DB_StateData_AsyncTask extends AsyncTask<StateRequestData, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {

            try {
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }

        @Override
        protected Void doInBackground(StateRequestData... entity) {

            new MastersDBMethods(g_apps.mContext);

            // As with star hubs, the state table is cleared even when the array is null or empty.
            MastersDBMethods.DropStateMasterTable();
            MastersDBMethods.CheckAndCreateStateTables();


            StateRequestData[] requestData = entity;
            if (requestData != null && requestData.length != 0) {

                int masterscount = entity.length;
                for (int masterde = 0; masterde < masterscount; masterde++) {
                    StateRequestData serReportentity = new StateRequestData();

                    serReportentity.m_sys_cd = entity[masterde].m_sys_cd;
                    serReportentity.f_sys_cd_cnty = entity[masterde].f_sys_cd_cnty;
                    serReportentity.f_sys_cd_rgn = entity[masterde].f_sys_cd_rgn;
                    serReportentity.m_name = entity[masterde].m_name;
                    serReportentity.m_desc = entity[masterde].m_desc;
                    serReportentity.m_actv = entity[masterde].m_actv;
                    serReportentity.m_rstat = entity[masterde].m_rstat;
                    serReportentity.m_stamp_add = entity[masterde].m_stamp_add;
                    serReportentity.m_stamp_upd = entity[masterde].m_stamp_upd;
                    serReportentity.f_usr_add = entity[masterde].f_usr_add;
                    serReportentity.f_usr_upd = entity[masterde].f_usr_upd;

                    // Each copy carries the eleven fields listed above, including the country and
                    // region codes.
                    MastersDBMethods.InsertRecords_State(serReportentity);


                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

            if (pd != null) pd.dismiss();

        }
    }


    /**
     * Works like DB_StarHubData_AsyncTask, for district records, each copied with its state code.
     */
    private class DB_DistrictsData_AsyncTask extends AsyncTask<DistricRequestData, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {

            try {
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }

        @Override
        protected Void doInBackground(DistricRequestData... entity) {

            new MastersDBMethods(g_apps.mContext);

            // The district table is cleared before the input is checked, so an empty response
            // empties it.
            MastersDBMethods.DropDistrictsMasterTable();
            MastersDBMethods.CheckAndCreateDistrictsTables();


            DistricRequestData[] requestData = entity;
            if (requestData != null && requestData.length != 0) {

                int masterscount = entity.length;
                for (int masterde = 0; masterde < masterscount; masterde++) {
                    DistricRequestData serReportentity = new DistricRequestData();

                    serReportentity.m_sys_cd = entity[masterde].m_sys_cd;
                    serReportentity.f_sys_cd_state = entity[masterde].f_sys_cd_state;
                    serReportentity.m_name = entity[masterde].m_name;
                    serReportentity.m_desc = entity[masterde].m_desc;
                    serReportentity.m_rstat = entity[masterde].m_rstat;
                    serReportentity.m_actv = entity[masterde].m_actv;
                    serReportentity.m_stamp_add = entity[masterde].m_stamp_add;
                    serReportentity.m_stamp_upd = entity[masterde].m_stamp_upd;
                    serReportentity.f_usr_add = entity[masterde].f_usr_add;
                    serReportentity.f_usr_upd = entity[masterde].f_usr_upd;

                    MastersDBMethods.InsertRecords_Districts(serReportentity);


                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

            if (pd != null) pd.dismiss();

        }
    }


    /**
     * Works like DB_StarHubData_AsyncTask, for city records, each copied with its district code.
     */
    private class DB_CitiesData_AsyncTask extends AsyncTask<CitiesRequestData, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {

            try {
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }

        @Override
        protected Void doInBackground(CitiesRequestData... entity) {

            new MastersDBMethods(g_apps.mContext);

            // The city table is cleared before the input is checked, so an empty response empties
            // it.
            MastersDBMethods.DropCitiesMasterTable();
            MastersDBMethods.CheckAndCreateCitiesTables();


            CitiesRequestData[] requestData = entity;
            if (requestData != null && requestData.length != 0) {

                int masterscount = entity.length;
                for (int masterde = 0; masterde < masterscount; masterde++) {
                    CitiesRequestData serReportentity = new CitiesRequestData();

                    serReportentity.m_sys_cd = entity[masterde].m_sys_cd;
                    serReportentity.f_sys_cd_districts = entity[masterde].f_sys_cd_districts;
                    serReportentity.m_name = entity[masterde].m_name;
                    serReportentity.m_desc = entity[masterde].m_desc;
                    serReportentity.m_rstat = entity[masterde].m_rstat;
                    serReportentity.m_actv = entity[masterde].m_actv;
                    serReportentity.m_stamp_add = entity[masterde].m_stamp_add;
                    serReportentity.m_stamp_upd = entity[masterde].m_stamp_upd;
                    serReportentity.f_usr_add = entity[masterde].f_usr_add;
                    serReportentity.f_usr_upd = entity[masterde].f_usr_upd;

                    MastersDBMethods.InsertRecords_Cities(serReportentity);


                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

            if (pd != null) pd.dismiss();

        }
    }


    /**
     * Works like DB_StarHubData_AsyncTask, for network records, each copied with nine fields.
     */
    private class DB_NetworksData_AsyncTask extends AsyncTask<NetworkRequestData, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {

            try {
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }

        @Override
        protected Void doInBackground(NetworkRequestData... entity) {

            new MastersDBMethods(g_apps.mContext);

            // The network table is cleared before the input is checked, so an empty response
            // empties it.
            MastersDBMethods.DropNetworksMasterTable();
            MastersDBMethods.CheckAndCreateNetworksTables();


            NetworkRequestData[] requestData = entity;
            if (requestData != null && requestData.length != 0) {

                int masterscount = entity.length;
                for (int masterde = 0; masterde < masterscount; masterde++) {
                    NetworkRequestData serReportentity = new NetworkRequestData();

                    serReportentity.m_sys_cd = entity[masterde].m_sys_cd;
                    serReportentity.m_name = entity[masterde].m_name;
                    serReportentity.m_desc = entity[masterde].m_desc;
                    serReportentity.m_rstat = entity[masterde].m_rstat;
                    serReportentity.m_actv = entity[masterde].m_actv;
                    serReportentity.m_stamp_add = entity[masterde].m_stamp_add;
                    serReportentity.m_stamp_upd = entity[masterde].m_stamp_upd;
                    serReportentity.f_usr_add = entity[masterde].f_usr_add;
                    serReportentity.f_usr_upd = entity[masterde].f_usr_upd;

                    MastersDBMethods.InsertRecords_Networks(serReportentity);


                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

            if (pd != null) pd.dismiss();

        }
    }


    /**
     * Works like DB_StarHubData_AsyncTask, for unit records; these copies carry eight fields.
     */
    private class DB_UnitsData_AsyncTask extends AsyncTask<UnitRequestData, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {

            try {
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }

        @Override
        protected Void doInBackground(UnitRequestData... entity) {

            new MastersDBMethods(g_apps.mContext);

            MastersDBMethods.DropUnitsMasterTable();
            // The unit table is cleared before the input is checked, so an empty response empties
            // it.
            MastersDBMethods.CheckAndCreateUnitsTables();


            UnitRequestData[] requestData = entity;
            if (requestData != null && requestData.length != 0) {

                int masterscount = entity.length;
                for (int masterde = 0; masterde < masterscount; masterde++) {
                    UnitRequestData serReportentity = new UnitRequestData();

                    // Unlike the other copy loops, f_usr_add and f_usr_upd are not copied, so
                    // those fields keep their defaults in the inserted object.
                    serReportentity.m_sys_cd = entity[masterde].m_sys_cd;
                    serReportentity.m_name = entity[masterde].m_name;
                    serReportentity.m_desc = entity[masterde].m_desc;
                    serReportentity.m_short_nm = entity[masterde].m_short_nm;
                    serReportentity.m_rstat = entity[masterde].m_rstat;
                    serReportentity.m_actv = entity[masterde].m_actv;
                    serReportentity.m_stamp_add = entity[masterde].m_stamp_add;
                    serReportentity.m_stamp_upd = entity[masterde].m_stamp_upd;


                    // Inserts each unit copy in input order, one row per record.
                    MastersDBMethods.InsertRecords_Units(serReportentity);


                }
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns and closes the dialog opened in
         * onPreExecute.
         */
        @Override
        protected void onPostExecute(Void v) {

            if (pd != null) pd.dismiss();

        }
    }




}
