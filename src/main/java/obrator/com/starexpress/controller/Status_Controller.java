/*
 * Downloads several server lists (ticket statuses, Recee statuses, parts, corrections, elements
 * and notification settings) and mirrors each one into its own local table. Each request method
 * checks connectivity and then builds an HTTP task object from an endpoint, the shared listener,
 * an integer and the API token. Each public parse method takes the raw response, deserializes it
 * with Gson and checks that both ErrorCode and status equal 200. Only then does it start an
 * AsyncTask that drops, recreates and refills one table through StatusMaster_DBMethods. Every
 * parse method writes the raw response text into the shared g_apps.ApiResult, and all toasts,
 * progress dialogs and database helpers use g_apps.mContext rather than the context passed in.
 */
package obrator.com.starexpress.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.HttpAsyncTask;
import obrator.com.starexpress.basic.HttpAsyncTasks;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.CorrectionMasterAPIResultModel;
import obrator.com.starexpress.model.CorrectionMasterStatusDataModel;
import obrator.com.starexpress.model.DeploymentDetailsData;
import obrator.com.starexpress.model.ElementMasterAPIResultModel;
import obrator.com.starexpress.model.ElementMasterStatusDataModel;
import obrator.com.starexpress.model.NotificationDataModel;
import obrator.com.starexpress.model.NotificationModel;
import obrator.com.starexpress.model.PartMasterAPIResultModel;
import obrator.com.starexpress.model.PartMasterStatusDataModel;
import obrator.com.starexpress.model.ReceeStatusDataModel;
import obrator.com.starexpress.model.ReceeStatusModel;
import obrator.com.starexpress.model.StatusDataModel;
import obrator.com.starexpress.model.StatusModel;
import obrator.com.starexpress.model.sql.StatusMaster_DBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * One instance can serve every endpoint, because the request methods only read fields set at
 * construction and each parse method stores its result in a model field.
 */
public class Status_Controller {


    /**
     * Shared application object: its mContext backs every toast, progress dialog and database
     * helper here, and its ApiResult receives the raw text of each parsed response.
     */
    gApps g_apps;
    /**
     * Set only by the first constructor; the no-network branch of every request method passes this
     * field to showMsg.
     */
    LoginScreenActivity mLoginRequestActivity;
    /**
     * Set only by the second constructor; nothing else in this class reads it.
     */
    NavigationDrawerActivity mNavigationDrawerActivity;
    /**
     * Context given at construction, used for the connectivity check and handed to each HTTP task,
     * but never for dialogs or toasts.
     */
    Context mContext;
    /**
     * Listener handed unchanged to every HTTP task this class creates.
     */
    IHttpAsyncTask mAsyncTask;
    /**
     * Last status response parsed by parseStatusRequestUser; its data array is what
     * DB_StatusAsyncTask receives.
     */
    StatusModel lists;
    DeploymentDetailsData deploymentDetailsData;
    /**
     * Last ReceeStatusModel parsed from a response, written by parseStatusRecee and also by
     * parsePartsMaster from the same text it parses into part_list.
     */
    ReceeStatusModel re_lists;
    /**
     * This and the next two fields hold the last parsed element, part and correction responses,
     * each written only by its own parse method.
     */
    ElementMasterAPIResultModel element_lists;
    PartMasterAPIResultModel part_list;
    CorrectionMasterAPIResultModel correction_list;
    /**
     * Last parsed notification response, written only by parseSetNotiTime.
     */
    NotificationModel noti_lists;
    /**
     * Token sent with every request as the last constructor argument of each HTTP task; the POST
     * requests also put it into the parameter map under api_token.
     */
    String apiToken;


    /**
     * Constructor for use from the login screen: it fills mLoginRequestActivity and leaves
     * mNavigationDrawerActivity null.
     */
    public Status_Controller(LoginScreenActivity pActivity, gApps pApps, IHttpAsyncTask pAsyncTask, Context pContext, String api) {
        g_apps = pApps;
        mAsyncTask = pAsyncTask;
        mLoginRequestActivity = pActivity;
        mContext = pContext;
        apiToken = api;

    }

    /**
     * Constructor for use from the navigation drawer: it fills mNavigationDrawerActivity, leaves
     * mLoginRequestActivity null, and is otherwise identical to the first.
     */
    public Status_Controller(NavigationDrawerActivity pActivity, gApps pApps, IHttpAsyncTask pAsyncTask, Context pContext, String api) {
        g_apps = pApps;
        mAsyncTask = pAsyncTask;
        mNavigationDrawerActivity = pActivity;
        mContext = pContext;
        apiToken = api;
    }
    /**
     * Requests the ticket status list through HttpAsyncTask with an empty parameter map, so the
     * token travels only as the last constructor argument. The method returns nothing;
     * constructing the task is its only action, and the response reaches this class only when a
     * caller passes it to a parse method.
     */
    public void SetJobTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        // When offline no task object is created, so no response follows and the user only sees
        // the message dialog.
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            new HttpAsyncTask(mContext, mAsyncTask, "https://app.courier.example/api/V1/getTktStatus", false, "", postParam, 8, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELHUB", "No Internet Connection!", "Please connect to internet.");
        }
    }
    /**
     * Same flow as SetJobTicketRequest, aimed at the installation-remark endpoint with its own
     * integer argument.
     */
    public void SetJobRemarkRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet ");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            new HttpAsyncTask(mContext, mAsyncTask, "https://app.courier.example/api/V1/GetInstallationRemark", false, "", postParam, 27, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELHUB", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Turns a status response into a background table refresh, which runs only when both ErrorCode
     * and status are 200. For example, ErrorCode 200 with status 404 shows the server message
     * twice (once through ToastShow and once through Toast) and leaves the table untouched.
     * ErrorCode 500 shows SystemErrorMessage once. The taskID and context parameters are not read.
     * Any exception, such as malformed JSON rejected by Gson, is only logged with its message, so
     * the caller never sees a failure.
     */
    public void parseStatusRequestUser(Object APIResult, int taskID, Context context) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                // Whatever object is passed, only its toString() text is parsed, so the caller
                // must supply something whose text is the JSON body.
                String data = APIResult.toString();
                lists = gson.fromJson(data, StatusModel.class);
                System.out.println(" API Result" + APIResult.toString());
                // Overwritten before any code check, so ApiResult holds the raw text even of a
                // rejected response.
                g_apps.ApiResult = APIResult.toString();
                // If Gson yields null, the method ends silently with no toast.
                if (lists != null) {
                    if (lists.ErrorCode == 200) {
                        if (lists.status == 200) {
                            // The serial executor runs one write at a time, so two status
                            // refreshes started close together apply their drop and insert steps
                            // one after the other on the same table.
                            new DB_StatusAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, (lists.data));
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, lists.message, true);
                            Toast.makeText(g_apps.mContext, lists.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);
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
     * Background job that replaces the status table contents with the downloaded rows while a
     * progress dialog, not dismissable by outside touches, covers the screen.
     */
    private class DB_StatusAsyncTask extends AsyncTask<StatusDataModel, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            // If creating or showing the dialog throws, the error is only logged and the task
            // still runs. If the constructor itself throws, pd stays null, which onPostExecute
            // checks for.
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
        protected Void doInBackground(StatusDataModel... entity) {
            StatusMaster_DBMethods ViSh_DBMethods = new StatusMaster_DBMethods(g_apps.mContext);
            // Drop and recreate run before the empty check, so a response with no rows still
            // leaves an empty table rather than stale rows. With 0 rows the table is dropped,
            // recreated and left empty; with 5 rows it is dropped, recreated and receives 5
            // inserts.
            ViSh_DBMethods.DropTable();
            ViSh_DBMethods.CheckAndCreateTables();
            // entity is null when the response's data field was null, because that array itself is
            // passed as the varargs parameter.
            if (entity == null || entity.length == 0) {
                return null;
            }
            for (int i = 0; i < entity.length; i++) {
                // Each row is copied into a new model, and only the six fields set below reach the
                // insert.
                StatusDataModel serReportentity = new StatusDataModel();
                serReportentity.m_sys_cd = entity[i].m_sys_cd;
                serReportentity.m_name = entity[i].m_name;
                serReportentity.m_desc = entity[i].m_desc;
                serReportentity.m_actv = entity[i].m_actv;
                serReportentity.is_module = entity[i].is_module;
                serReportentity.m_color_cd = entity[i].m_color_cd;

                // Rows are inserted in response-array order, one call per row.
                ViSh_DBMethods.InsertClientMasterList(serReportentity);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // pd is null only when the ProgressDialog constructor failed in onPreExecute.
            if (pd != null) {
                pd.dismiss();
            }
        }
    }

    /**
     * Unlike the two requests above, this one uses HttpAsyncPostTask and also places the token in
     * the parameter map under api_token.
     */
    public void SetReceeTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token attached");
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courier.example/api/V1/getStatuslistForRecee", false, "", postParam, 28, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELHUB", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Uses the same gating as parseStatusRequestUser (ErrorCode, then status, both 200) for the
     * Recee response. On success it starts the Recee refill on the serial executor, and it shows
     * the same toasts and logging on each failure path.
     */
    public void parseStatusRecee(Object APIResult, int taskID, Context context) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                re_lists = gson.fromJson(data, ReceeStatusModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                if (re_lists != null) {
                    if (re_lists.ErrorCode == 200) {
                        if (re_lists.status == 200) {
                            new DB_ReceeStatusAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, (re_lists.data));
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, re_lists.message, true);
                            Toast.makeText(g_apps.mContext, re_lists.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, re_lists.SystemErrorMessage, false);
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
     * Same drop, recreate and refill cycle as DB_StatusAsyncTask, but on the Recee table and
     * copying is_recee_tag as a seventh field.
     */
    private class DB_ReceeStatusAsyncTask extends AsyncTask<ReceeStatusDataModel, Void, Void> {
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
        protected Void doInBackground(ReceeStatusDataModel... entity) {
            StatusMaster_DBMethods ViSh_DBMethods = new StatusMaster_DBMethods(g_apps.mContext);
            // Dropping happens before the empty check here too, so an empty or missing data array
            // clears the Recee table.
            ViSh_DBMethods.DropTableRecee();
            ViSh_DBMethods.CheckAndCreateTablesRecee();
            if (entity == null || entity.length == 0) {
                return null;
            }
            for (int i = 0; i < entity.length; i++) {
                ReceeStatusDataModel serReportentity = new ReceeStatusDataModel();
                serReportentity.m_sys_cd = entity[i].m_sys_cd;
                serReportentity.m_name = entity[i].m_name;
                serReportentity.m_desc = entity[i].m_desc;
                serReportentity.m_actv = entity[i].m_actv;
                serReportentity.is_module = entity[i].is_module;
                serReportentity.m_color_cd = entity[i].m_color_cd;
                serReportentity.is_recee_tag = entity[i].is_recee_tag;
                ViSh_DBMethods.InsertReceeStatus(serReportentity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (pd != null) {
                pd.dismiss();
            }
        }
    }


    /**
     * POST request for the part list, with the same shape as SetReceeTicketRequest and its own
     * endpoint and integer argument.
     */
    public void GetPartsMaster() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token attached");
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courier.example/api/V1/get_parts_master", false, "", postParam, 37, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELHUB", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Parses the same text twice: once into ReceeStatusModel (re_lists) and once into
     * PartMasterAPIResultModel (part_list). Only part_list's ErrorCode and status pick the branch.
     * In the non-200 status branch, ToastShow reads re_lists.message while Toast.makeText reads
     * part_list.message. Exceptions are only logged, as in the other parse methods.
     */
    public void parsePartsMaster(Object APIResult, int taskID, Context context) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                re_lists = gson.fromJson(data, ReceeStatusModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                part_list = gson.fromJson(APIResult.toString(), PartMasterAPIResultModel.class);
                if (part_list != null) {
                    if (part_list.ErrorCode == 200) {
                        if (part_list.status == 200) {
                            // Runs on THREAD_POOL_EXECUTOR, unlike the serial executor used by the
                            // status, Recee, element and notification refills, so this refresh can
                            // run alongside another table refresh.
                            new DB_PartMasterAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (part_list.data));
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, re_lists.message, true);
                            Toast.makeText(g_apps.mContext, part_list.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, part_list.SystemErrorMessage, false);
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
     * Refills the part table. Each row carries ten fields: part code and name, the element code
     * and name it belongs to, a serial number, the active flag, and the add and update stamps and
     * users.
     */
    private class DB_PartMasterAsyncTask extends AsyncTask<PartMasterStatusDataModel, Void, Void> {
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
        protected Void doInBackground(PartMasterStatusDataModel... entity) {
            StatusMaster_DBMethods ViSh_DBMethods = new StatusMaster_DBMethods(g_apps.mContext);
            // The drop comes first here as well, so an empty response leaves the part table empty.
            ViSh_DBMethods.DropTablePart();
            ViSh_DBMethods.CheckAndCreateTablesPart();

            if (entity == null || entity.length == 0) {
                return null;
            }
            for (int i = 0; i < entity.length; i++) {
                PartMasterStatusDataModel serReportentity = new PartMasterStatusDataModel();
                serReportentity.hul_part_cd = entity[i].hul_part_cd;
                serReportentity.f_hul_element_cd = entity[i].f_hul_element_cd;
                serReportentity.m_sr_no = entity[i].m_sr_no;
                serReportentity.hul_part_name = entity[i].hul_part_name;

                serReportentity.element_name = entity[i].element_name;
                serReportentity.m_actv = entity[i].m_actv;


                serReportentity.m_stamp_add = entity[i].m_stamp_add;
                serReportentity.m_stamp_upd = entity[i].m_stamp_upd;
                serReportentity.f_usr_add = entity[i].f_usr_add;
                serReportentity.f_usr_upd = entity[i].f_usr_upd;

                ViSh_DBMethods.InsertPartData(serReportentity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (pd != null) {
                pd.dismiss();
            }
        }
    }


    /**
     * POST request for the correction list, with the same shape as GetPartsMaster and its own
     * endpoint and integer argument.
     */
    public void GetCorrectionMaster() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token attached");
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courier.example/api/V1/get_correction_master", false, "", postParam, 38, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELHUB", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Same deserialize-and-gate flow as the other parse methods. On success it starts the
     * correction refill on THREAD_POOL_EXECUTOR, so that refill can run alongside another table
     * refresh.
     */
    public void parseCorrectionMaster(Object APIResult, int taskID, Context context) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                correction_list = gson.fromJson(data, CorrectionMasterAPIResultModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                if (correction_list != null) {
                    if (correction_list.ErrorCode == 200) {
                        if (correction_list.status == 200) {
                            new DB_CorrectionMasterAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (correction_list.data));
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, correction_list.message, true);
                            Toast.makeText(g_apps.mContext, correction_list.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, correction_list.SystemErrorMessage, false);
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
     * Refills the correction table. Each row carries nine fields: code, name, description, the two
     * flags, and the add and update stamps and users.
     */
    private class DB_CorrectionMasterAsyncTask extends AsyncTask<CorrectionMasterStatusDataModel, Void, Void> {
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
        protected Void doInBackground(CorrectionMasterStatusDataModel... entity) {
            StatusMaster_DBMethods ViSh_DBMethods = new StatusMaster_DBMethods(g_apps.mContext);
            // The drop comes before the empty check, so an empty or missing data array leaves the
            // correction table empty.
            ViSh_DBMethods.DropTableCorrection();
            ViSh_DBMethods.CheckAndCreateTablesCorrection();
            if (entity == null || entity.length == 0) {
                return null;
            }
            for (int i = 0; i < entity.length; i++) {
                CorrectionMasterStatusDataModel serReportentity = new CorrectionMasterStatusDataModel();
                serReportentity.m_sys_cd = entity[i].m_sys_cd;
                serReportentity.m_name = entity[i].m_name;
                serReportentity.m_desc = entity[i].m_desc;
                serReportentity.m_actv = entity[i].m_actv;
                serReportentity.m_rstat = entity[i].m_rstat;
                serReportentity.m_stamp_add = entity[i].m_stamp_add;
                serReportentity.m_stamp_upd = entity[i].m_stamp_upd;
                serReportentity.f_usr_add = entity[i].f_usr_add;
                serReportentity.f_usr_upd = entity[i].f_usr_upd;
                ViSh_DBMethods.InsertCorrectionData(serReportentity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (pd != null) {
                pd.dismiss();
            }
        }
    }

    /**
     * POST request for the element list. It mirrors GetCorrectionMaster but prints no console line
     * about the token.
     */
    public void GetElementMaster() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courier.example/api/V1/get_element_master", false, "", postParam, 36, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELHUB", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Stores the raw text in ApiResult first, then deserializes a fresh toString() of the same
     * object into ElementMasterAPIResultModel. The gating is the same as elsewhere, and on success
     * the element refill runs on the serial executor.
     */
    public void  parseGetElementMaster(Object APIResult, int taskID, Context context) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                APIResult.toString();
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                element_lists = gson.fromJson(APIResult.toString(), ElementMasterAPIResultModel.class);
                if (element_lists != null) {
                    if (element_lists.ErrorCode == 200) {
                        if (element_lists.status == 200) {
                            new DB_ElementMasterAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, (element_lists.data));
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, element_lists.message, true);
                            Toast.makeText(g_apps.mContext, element_lists.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, element_lists.SystemErrorMessage, false);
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
     * Refills the element table with the same nine fields the correction refill copies, using the
     * element-table drop, create and insert calls.
     */
    private class DB_ElementMasterAsyncTask extends AsyncTask<ElementMasterStatusDataModel, Void, Void> {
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
        protected Void doInBackground(ElementMasterStatusDataModel... entity) {
            StatusMaster_DBMethods ViSh_DBMethods = new StatusMaster_DBMethods(g_apps.mContext);
            // The drop comes first, so the element table is emptied even when the response carries
            // no rows.
            ViSh_DBMethods.DropTableElements();
            ViSh_DBMethods.CheckAndCreateTablesElements();
            if (entity == null || entity.length == 0) {
                return null;
            }
            for (int i = 0; i < entity.length; i++) {
                ElementMasterStatusDataModel serReportentity = new ElementMasterStatusDataModel();
                serReportentity.m_sys_cd = entity[i].m_sys_cd;
                serReportentity.m_name = entity[i].m_name;
                serReportentity.m_desc = entity[i].m_desc;
                serReportentity.m_actv = entity[i].m_actv;
                serReportentity.m_rstat = entity[i].m_rstat;
                serReportentity.m_stamp_add = entity[i].m_stamp_add;
                serReportentity.m_stamp_upd = entity[i].m_stamp_upd;
                serReportentity.f_usr_add = entity[i].f_usr_add;
                serReportentity.f_usr_upd = entity[i].f_usr_upd;
                ViSh_DBMethods.InsertElementData(serReportentity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (pd != null) {
                pd.dismiss();
            }
        }
    }

    /**
     * Requests notifications through HttpAsyncTasks, whose constructor takes no parameter map, so
     * the token travels only as its last argument.
     */
    public void SetNotiTime() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            postParam.put("api_token", apiToken);
            System.out.println("Bearer token attached");
            new HttpAsyncTasks(mContext, mAsyncTask, "https://app.courier.example/api/V1/getNotifications", false, "", 32, apiToken);
        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity, "PARCELHUB", "No Internet Connection!", "Please connect to internet.");
        }
    }
    /**
     * Same gating as the other parse methods for the notification response; on success the
     * notification table is refilled on the serial executor.
     */
    public void parseSetNotiTime(Object APIResult, int taskID, Context context) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                noti_lists = gson.fromJson(data, NotificationModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (noti_lists != null) {
                    if (noti_lists.ErrorCode == 200) {
                        if (noti_lists.status == 200) {
                            new DB_SetNotiTimeAsyncTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, (noti_lists.data));
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, noti_lists.message, true);
                            Toast.makeText(g_apps.mContext, noti_lists.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, noti_lists.SystemErrorMessage, false);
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
     * Refills the notification table. Each row carries five fields, m_value among them, in
     * addition to code, name, description and active flag.
     */
    private class DB_SetNotiTimeAsyncTask extends AsyncTask<NotificationDataModel, Void, Void> {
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
        protected Void doInBackground(NotificationDataModel... entity) {
            StatusMaster_DBMethods ViSh_DBMethods = new StatusMaster_DBMethods(g_apps.mContext);
            // The drop comes before the empty check, so a response with no rows leaves the
            // notification table empty.
            ViSh_DBMethods.DropTableNotification();
            ViSh_DBMethods.CheckAndCreateTablesNotification();
            if (entity == null || entity.length == 0) {
                return null;
            }
            for (int i = 0; i < entity.length; i++) {
                NotificationDataModel serReportentity = new NotificationDataModel();
                serReportentity.m_sys_cd = entity[i].m_sys_cd;
                serReportentity.m_name = entity[i].m_name;
                serReportentity.m_desc = entity[i].m_desc;
                serReportentity.m_actv = entity[i].m_actv;
                serReportentity.m_value = entity[i].m_value;

                ViSh_DBMethods.InsertNotification(serReportentity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // As in the other refill tasks, pd is null only when the dialog could not be
            // constructed in onPreExecute.
            if (pd != null) {
                pd.dismiss();
            }
        }
    }
}
