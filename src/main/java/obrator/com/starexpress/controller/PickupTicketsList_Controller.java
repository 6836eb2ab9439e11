/*
 * Fetches a user's open pickup or dispatch tickets, one ticket's details and that ticket's pickup
 * locations from a web API. Each reply is parsed with Gson, copied into local tables and handed to
 * the owning fragment. Each SetX method posts a request through HttpAsyncPostTask, passing the
 * injected IHttpAsyncTask callback, and the matching parseX method takes the reply. In this flow
 * the location request is sent only after a details reply that carries data. Database writes run
 * on AsyncTasks that drop and recreate their table. Ticket details reach the fragment only after
 * being read back from the database, while locations are passed straight on, and flagfrag decides
 * which fragment is served.
 */
package obrator.com.starexpress.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.fragment.MaterialDispatchFragment;
import obrator.com.starexpress.fragment.MaterialPickupFragment;
import obrator.com.starexpress.model.PickupTicketDetailsData;
import obrator.com.starexpress.model.PickupTicketDetailsModel;
import obrator.com.starexpress.model.PickupTicketListData;
import obrator.com.starexpress.model.PickupTicketListModel;
import obrator.com.starexpress.model.PickupTicketLocationsData;
import obrator.com.starexpress.model.PickupTicketLocationsModel;
import obrator.com.starexpress.model.sql.TicketModelDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Holds the request parameters and the latest parsed model of each reply for one screen. Each
 * constructor sets only one of the two fragment fields, so the other stays null for the life of
 * the object.
 */
public class PickupTicketsList_Controller {
    gApps g_apps;
    Context mContext;
    IHttpAsyncTask mAsyncTask;
    String apiToken;
    /**
     * Each database write task assigns a new instance here on its background thread, and both
     * select tasks read it, so a read works only after some write task has run.
     */
    TicketModelDBMethods dbMethods;
    /**
     * Each of these three holds the last reply parsed by its method and is overwritten on every
     * call.
     */
    PickupTicketListModel lists;
    PickupTicketDetailsModel details;
    PickupTicketLocationsModel location;
    /**
     * refCode is the value sent as usr_cd in the list and location requests.
     */
    String selectedID, refCode, role_cd, m_userCode;
    InstallationFragment mLoginRequestActivity;
    /**
     * Set only by the constructors that take a ticket id. Otherwise it stays 0 and is still posted
     * as ticket_id.
     */
    int ticket_id;
    /**
     * Chooses the fragment for callbacks. The no-connection message treats any value other than 1
     * as dispatch, while the data paths act only on 1 or 2.
     */
    int flagfrag = 0;//1 - job pickup, 2- job dispatch
    MaterialPickupFragment mMaterialPickupFragment;
    MaterialDispatchFragment mMaterialDispatchFragment;

    /**
     * Dispatch screen without a ticket id. mMaterialPickupFragment stays null, so this needs
     * flagfrag 2 for the callbacks and the no-connection dialog to reach the given fragment.
     */
    public PickupTicketsList_Controller(MaterialDispatchFragment pActivity, gApps apps, IHttpAsyncTask mAsyncTask, Context mContext, String apiToken, String ref_code, String m_user_code, String rolecds, int i) {
        this.g_apps = apps;
        this.mAsyncTask = mAsyncTask;
        this.mMaterialDispatchFragment = pActivity;
        this.mContext = mContext;
        this.apiToken = apiToken;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
        this.role_cd = rolecds;
        this.flagfrag = i;
    }

    /**
     * Dispatch screen for one ticket. The ticket id feeds the details and location requests.
     */
    public PickupTicketsList_Controller(MaterialDispatchFragment pActivity, gApps apps, IHttpAsyncTask mAsyncTask, Context mContext, String apiToken, String ref_code, String m_user_code, String rolecds, int jobtick_id, int i) {
        this.g_apps = apps;
        this.mAsyncTask = mAsyncTask;
        this.mMaterialDispatchFragment = pActivity;
        this.mContext = mContext;
        this.apiToken = apiToken;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
        this.role_cd = rolecds;
        this.ticket_id = jobtick_id;
        this.flagfrag = i;

    }

    /**
     * Pickup screen without a ticket id. mMaterialDispatchFragment stays null, so this needs
     * flagfrag 1 for the callbacks and the no-connection dialog to reach the given fragment.
     */
    public PickupTicketsList_Controller(MaterialPickupFragment pActivity, gApps apps, IHttpAsyncTask mAsyncTask, Context mContext, String apiToken, String ref_code, String m_user_code, String rolecds, int j) {
        this.g_apps = apps;
        this.mAsyncTask = mAsyncTask;
        this.mMaterialPickupFragment = pActivity;
        this.mContext = mContext;
        this.apiToken = apiToken;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
        this.role_cd = rolecds;
        this.flagfrag = j;

    }

    /**
     * Pickup screen for one ticket. The ticket id feeds the details and location requests.
     */
    public PickupTicketsList_Controller(MaterialPickupFragment pActivity, gApps apps, IHttpAsyncTask mAsyncTask, Context mContext, String apiToken, String ref_code, String m_user_code, String rolecds, int jobTicket_id, int j) {
        this.g_apps = apps;
        this.mAsyncTask = mAsyncTask;
        this.mMaterialPickupFragment = pActivity;
        this.mContext = mContext;
        this.apiToken = apiToken;
        this.refCode = ref_code;
        this.m_userCode = m_user_code;
        this.role_cd = rolecds;
        this.ticket_id = jobTicket_id;
        this.flagfrag = j;
    }


    /**
     * Posts usr_cd and role_cd with the API token to the pickup list endpoint when flagfrag is 1,
     * or to the dispatch list endpoint when it is 2. Both use task id 14. Any other flag sends
     * nothing and shows nothing.
     */
    public void SetJobTicketList() {
        /*Open ticket list*/
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(this.mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            HashMap<Object, Object> postParamData = new HashMap<>();
            postParam.put("usr_cd", refCode);
            postParam.put("role_cd", role_cd);
            if(flagfrag == 1) {
                new HttpAsyncPostTask(this.mContext, this.mAsyncTask, "https://app.courier.example/api/V1/getOpenTicketList_pickdetails", false, "", postParam, 14, apiToken);
            }else if(flagfrag == 2)
            {
                new HttpAsyncPostTask(this.mContext, this.mAsyncTask, "https://app.courier.example/api/V1/getOpenTicketList_dispatchdetails", false, "", postParam, 14, apiToken);

            }
        } else {
            // With no connection, a dialog is shown on the activity of the pickup fragment when
            // flagfrag is 1 and of the dispatch fragment otherwise.
            staticUtilsMethods.showMsg((flagfrag == 1 ? mMaterialPickupFragment : mMaterialDispatchFragment).getActivity(), "PARCELAPP", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Parses the raw reply into a PickupTicketListModel and keeps the raw text in
     * g_apps.ApiResult, replacing whatever the previous reply put there. Data are saved only when
     * both ErrorCode and status equal 200. A status other than 200 shows message, an ErrorCode
     * other than 200 shows SystemErrorMessage, and a null parse result shows nothing. The taskID
     * and context parameters are not read. Malformed JSON or any other exception lands in the
     * catch and is only logged.
     */
    public void parseJobTicketList(Object APIResult, int taskID, Context context
    ) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                this.lists = gson.fromJson(data, PickupTicketListModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (this.lists != null) {
                    if (this.lists.ErrorCode == 200) {
                        if (this.lists.status == 200) {
                            Log.d("lists", "" + this.lists.data);
                            if (this.lists.data != null) {
                                // The rows are saved on the shared thread pool, so this write can
                                // overlap the detail and location writes, which use other tables.
                                // A null data array skips the task, and the stored list keeps its
                                // old rows.
                                new DB_TicketList_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.lists.data);
                            }
                        } else {
                            staticUtilsMethods.ToastShow(this.g_apps.mContext, this.lists.message, true);
                            Toast.makeText(this.g_apps.mContext, this.lists.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(this.g_apps.mContext, this.lists.SystemErrorMessage, false);
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(this.g_apps.mContext, "No response", true);
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());

        }
    }

    /**
     * Posts only the ticket id, under task id 15. With a constructor that takes no ticket id, this
     * sends 0.
     */
    public void SetJobTicketDetails() {
        /*Open ticket details*/
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(this.mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            HashMap<Object, Object> postParamData = new HashMap<>();
            postParam.put("ticket_id", this.ticket_id);
            new HttpAsyncPostTask(this.mContext, this.mAsyncTask, "https://app.courier.example/api/V1/getTicketDeatails", false, "", postParam, 15, apiToken);

        } else {
            staticUtilsMethods.showMsg((flagfrag == 1 ? mMaterialPickupFragment : mMaterialDispatchFragment).getActivity(), "PARCELAPP", "No Internet Connection!", "Please connect to internet.");
        }
    }


    /**
     * Applies the same null, ErrorCode and status checks as parseJobTicketList to a
     * PickupTicketDetailsModel, and also overwrites g_apps.ApiResult with the raw reply.
     */
    public void parseSetJobTicketDetails(Object APIResult, int taskID, Context context
    ) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                this.details = gson.fromJson(data, PickupTicketDetailsModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (this.details != null) {
                    if (this.details.ErrorCode == 200) {
                        if (this.details.status == 200) {
                            Log.d("lists", "" + this.details.data);
                            if (this.details.data != null) {
                                // The write task and the location request start back to back. The
                                // location request does not wait for the details to be stored, and
                                // the details reach the fragment only later, once
                                // DB_Select_AsyncTask reads them back.
                                new DB_SetJobTicketDetails_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.details.data);
                                SetJobTicketLocationDetails();
                            }
                        } else {
                            staticUtilsMethods.ToastShow(this.g_apps.mContext, this.details.message, true);
                            Toast.makeText(this.g_apps.mContext, this.details.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(this.g_apps.mContext, this.details.SystemErrorMessage, false);
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(this.g_apps.mContext, "No response", true);
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());

        }
    }


    /**
     * Posts ticket id, usr_cd and role_cd under task id 24. Within this class it is called from
     * parseSetJobTicketDetails after a details reply with data.
     */
    public void SetJobTicketLocationDetails() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(this.mContext)) {
            HashMap<Object, Object> postParam = new HashMap<>();
            HashMap<Object, Object> postParamData = new HashMap<>();
            postParam.put("ticket_id", this.ticket_id);
            postParam.put("usr_cd", this.refCode);
            postParam.put("role_cd", this.role_cd);
            new HttpAsyncPostTask(this.mContext, this.mAsyncTask, "https://app.courier.example/api/V1/getTicketWisePickupLocation", false, "", postParam, 24, apiToken);

        } else {
            staticUtilsMethods.showMsg((flagfrag == 1 ? mMaterialPickupFragment : mMaterialDispatchFragment).getActivity(), "PARCELAPP", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Parses a PickupTicketLocationsModel with the same 200 checks and error messages as the other
     * parse methods. Unlike ticket details, locations reach the fragment directly from the reply,
     * not from the database.
     */
    public void parseSetJobTicketLocationDetails(Object APIResult, int taskID, Context context
    ) {
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                this.location = gson.fromJson(data, PickupTicketLocationsModel.class);
                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();

                if (this.location != null) {
                    if (this.location.ErrorCode == 200) {
                        if (this.location.status == 200) {
                            Log.d("lists", "" + this.location.data);
                            if (this.location.data != null) {
                                // The rows go both to the database task and, without waiting for
                                // it, straight to the fragment that flagfrag names. A flag other
                                // than 1 or 2 only stores them.
                                new DB_SetJobTicketLocationDetails_AsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.location.data);
                                if (this.flagfrag == 1) {
                                    mMaterialPickupFragment.preparePickupLocationListData(this.location.data);
                                } else if (this.flagfrag == 2) {
                                    mMaterialDispatchFragment.prepareDispatchLocationListData(this.location.data);
                                }

                            }
                        } else {
                            staticUtilsMethods.ToastShow(this.g_apps.mContext, this.location.message, true);
                            Toast.makeText(this.g_apps.mContext, this.location.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(this.g_apps.mContext, this.location.SystemErrorMessage, false);
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(this.g_apps.mContext, "No response", true);
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("Error " + e.getMessage());
        }
    }


    /**
     * Shows a "Loading..." dialog, replaces the ticket list table with the received rows on a
     * background thread, and dismisses the dialog on the UI thread.
     */
    private class DB_TicketList_AsyncTask extends AsyncTask<PickupTicketListData, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            try {
                // The dialog is built on g_apps.mContext. If building or showing it throws, the
                // error is logged and the background work still runs.
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception e) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }

        @Override
        protected Void doInBackground(PickupTicketListData... entity) {
            // Replace the stored ticket list with the received one
            dbMethods = new TicketModelDBMethods(g_apps.mContext);
            // Dropping and then recreating the table makes the stored list match the last reply.
            // An empty array leaves the table empty rather than keeping old rows.
            dbMethods.DropTable();
            dbMethods.CheckAndCreateTables();

            if (entity != null && entity.length != 0) {
                PickupTicketListData serReportentity;
                for (int i = 0; i < entity.length; i++) {
                    // Each element is copied into a fresh object holding only these four fields.
                    // Any other field of the received row keeps its default in the copy that is
                    // inserted.
                    serReportentity = new PickupTicketListData();
                    serReportentity.m_sys_cd = entity[i].m_sys_cd;
                    serReportentity.m_name = entity[i].m_name;
                    serReportentity.m_tckt_no = entity[i].m_tckt_no;
                    serReportentity.m_stamp_add = entity[i].m_stamp_add;

                    dbMethods.InsertTicketList(serReportentity);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // pd is null only when onPreExecute threw before the dialog was constructed.
            if (pd != null) {
                pd.dismiss();
            }
        }
    }


    /**
     * Stores the details of one ticket, replacing the previous details table. When it finishes, it
     * starts DB_Select_AsyncTask to deliver the stored rows to the fragment.
     */
    private class DB_SetJobTicketDetails_AsyncTask extends AsyncTask<PickupTicketDetailsData, Void, Void> {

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
        protected Void doInBackground(PickupTicketDetailsData... entity) {
            dbMethods = new TicketModelDBMethods(g_apps.mContext);
            // Recreating the details table means only the rows of the latest details reply remain,
            // and an empty array clears it.
            dbMethods.DropTableTicketDetails();
            dbMethods.CheckAndCreateTableTicketDetails();

            if (entity != null && entity.length != 0) {
                PickupTicketDetailsData serReportentity;
                for (int i = 0; i < entity.length; i++) {
                    // Every field listed below is copied one by one. A field added to
                    // PickupTicketDetailsData but not listed here is not passed to
                    // InsertTicketDetails.
                    serReportentity = new PickupTicketDetailsData();
                    serReportentity.m_sys_cd = entity[i].m_sys_cd;
                    serReportentity.f_element_id = entity[i].f_element_id;
                    serReportentity.m_tckt_no = entity[i].m_tckt_no;
                    serReportentity.job_name = entity[i].job_name;
                    serReportentity.m_tot_qty = entity[i].m_tot_qty;
                    serReportentity.client = entity[i].client;
                    serReportentity.vendor = entity[i].vendor;
                    serReportentity.element = entity[i].element;
                    serReportentity.element_cd = entity[i].element_cd;
                    serReportentity.f_vendor_id = entity[i].f_vendor_id;
                    serReportentity.m_isvendor = entity[i].m_isvendor;
                    serReportentity.grade = entity[i].grade;
                    serReportentity.m_ele_length = entity[i].m_ele_length;
                    serReportentity.m_ele_breadth = entity[i].m_ele_breadth;
                    serReportentity.m_ele_cft = entity[i].m_ele_cft;
                    serReportentity.m_pckg_height = entity[i].m_pckg_height;
                    serReportentity.m_pckg_length = entity[i].m_pckg_length;
                    serReportentity.m_pckg_breadth = entity[i].m_pckg_breadth;
                    serReportentity.m_pckg_cft = entity[i].m_pckg_cft;
                    serReportentity.cre_m_name = entity[i].cre_m_name;
                    serReportentity.cre_m_lname = entity[i].cre_m_lname;
                    serReportentity.cre_m_mname = entity[i].cre_m_mname;
                    serReportentity.cre_m_mob_no = entity[i].cre_m_mob_no;
                    serReportentity.cre_email_id = entity[i].cre_email_id;
                    serReportentity.cre_m_ofc_no = entity[i].cre_m_ofc_no;
                    serReportentity.m_client_job_owner_nm = entity[i].m_client_job_owner_nm;
                    serReportentity.m_client_job_owner_email = entity[i].m_client_job_owner_email;
                    serReportentity.m_client_job_owner_mobile = entity[i].m_client_job_owner_mobile;
                    serReportentity.m_client_job_owner_add = entity[i].m_client_job_owner_add;
                    serReportentity.ele_cft_nm = entity[i].ele_cft_nm;
                    serReportentity.pkg_cft_nm = entity[i].pkg_cft_nm;
                    serReportentity.m_ele_height = entity[i].m_ele_height;
                    dbMethods.InsertTicketDetails(serReportentity);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The read-back starts only inside this branch, so it runs only when onPreExecute got
            // as far as creating the dialog.
            if (pd != null) {
                pd.dismiss();

                // Started here on the UI thread after this write has finished, so the select sees
                // the filled details table and the dbMethods instance this task assigned.
                new DB_Select_AsyncTask().execute();
            }

        }
    }


    /**
     * Stores the pickup locations of one ticket, replacing the previous location table. This table
     * is written only: the fragment already received the same rows from
     * parseSetJobTicketLocationDetails.
     */
    private class DB_SetJobTicketLocationDetails_AsyncTask extends AsyncTask<PickupTicketLocationsData, Void, Void> {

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
        protected Void doInBackground(PickupTicketLocationsData... entity) {
            dbMethods = new TicketModelDBMethods(g_apps.mContext);
            // Drop then create, so the table holds exactly the rows of the last location reply,
            // and an empty array clears it.
            dbMethods.DropTableTicketLocations();
            dbMethods.CheckAndCreateTableTicketLocation();

            if (entity != null && entity.length != 0) {
                PickupTicketLocationsData serReportentity;
                for (int i = 0; i < entity.length; i++) {
                    // Copies the listed location fields into a fresh object per row. Fields of
                    // PickupTicketLocationsData not named here are not passed to
                    // InsertTicketLocations.
                    serReportentity = new PickupTicketLocationsData();
                    serReportentity.f_pick_sched_id = entity[i].f_pick_sched_id;
                    serReportentity.totalqty = entity[i].totalqty;
                    serReportentity.f_sys_cd_tckt_id = entity[i].f_sys_cd_tckt_id;
                    serReportentity.m_element_nm = entity[i].m_element_nm;
                    serReportentity.re_pickUp_cd = entity[i].re_pickUp_cd;
                    serReportentity.m_pckg_height = entity[i].m_pckg_height;
                    serReportentity.m_pckg_length = entity[i].m_pckg_length;
                    serReportentity.m_pckg_breadth = entity[i].m_pckg_breadth;
                    serReportentity.f_pckg_unit = entity[i].f_pckg_unit;
                    serReportentity.m_pckg_volumetric_wt = entity[i].m_pckg_volumetric_wt;
                    serReportentity.m_pckg_act_wt = entity[i].m_pckg_act_wt;
                    serReportentity.m_no_boxes = entity[i].m_no_boxes;
                    serReportentity.pickuplocation = entity[i].pickuplocation;
                    serReportentity.m_no_qty_per_boxes = entity[i].m_no_qty_per_boxes;
                    serReportentity.m_total_quantity = entity[i].m_total_quantity;
                    serReportentity.m_address1 = entity[i].m_address1;
                    serReportentity.ven_depot_name = entity[i].ven_depot_name;
                    serReportentity.m_ven_depot_m_address1 = entity[i].m_ven_depot_m_address1;
                    serReportentity.m_ven_depot_m_address2 = entity[i].m_ven_depot_m_address2;
                    serReportentity.m_ven_depot_pincode = entity[i].m_ven_depot_pincode;
                    serReportentity.re_fname = entity[i].re_fname;
                    serReportentity.re_lname = entity[i].re_lname;
                    serReportentity.re_m_name = entity[i].re_m_name;
                    serReportentity.m_unit_name = entity[i].m_unit_name;
                    serReportentity.assinged = entity[i].assinged;
                    serReportentity.org_pick_up_date = entity[i].org_pick_up_date;
                    serReportentity.re_full_name = entity[i].re_full_name;
                    serReportentity.fulladdress = entity[i].fulladdress;
                    serReportentity.f_pick_up_date = entity[i].f_pick_up_date;

                    dbMethods.InsertTicketLocations(serReportentity);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (pd != null) {
                pd.dismiss();
            }

        }
    }


    /**
     * Reads the stored location rows on a background thread through the shared dbMethods, then
     * casts the result to a list on the UI thread.
     */
    private class DB_SelectJobTicketLocation_AsyncTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Void... params) {
            // Depends on dbMethods already being set by a database write task of this controller.
            return dbMethods.SelectTicketLocations();
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                // A result of another type throws here and ends in the catch, where it is logged.
                ArrayList<PickupTicketLocationsData> list = (ArrayList<PickupTicketLocationsData>) o;
                if (flagfrag == 1) {
                } else if (flagfrag == 2) {
                }
            } catch (Exception e) {
                staticUtilsMethods.LogIt("DashBoardController-DB_Select_Statistics_AsyncTask-onPostExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }
    }


    /**
     * Reads the stored ticket details back and passes the list to the fragment named by flagfrag
     * on the UI thread.
     */
    private class DB_Select_AsyncTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Void... params) {
            // Uses the dbMethods instance left in the shared field by the details write task that
            // started this read.
            return dbMethods.SelectTicketDetails();
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                // A result of another type, or an exception thrown inside the fragment's
                // getsetTicketData, is caught and logged. A flag other than 1 or 2 reads the rows
                // but delivers them nowhere.
                ArrayList<PickupTicketDetailsData> entity = (ArrayList<PickupTicketDetailsData>) o;
                if (flagfrag == 1) {
                    mMaterialPickupFragment.getsetTicketData(entity);
                } else if (flagfrag == 2) {
                    mMaterialDispatchFragment.getsetTicketData(entity);
                }

            } catch (Exception e) {
                staticUtilsMethods.LogIt("DashBoardController-DB_Select_Statistics_AsyncTask-onPostExecute() " + staticUtilsMethods.getStackTrace(e));
            }
        }
    }

}
