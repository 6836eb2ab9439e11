/*
 * Sends field-job updates (installation details, material pick-up, material dispatch and
 * attendance) to a web API as POST requests, and handles the JSON replies. Each constructor stores
 * one host screen plus the values for one kind of request, so a caller must use the constructor
 * that matches the send method it will call. The send methods build a HashMap of form fields and
 * hand it to HttpAsyncPostTask along with the IHttpAsyncTask callback and a numeric task id. Each
 * parse method takes the raw response, decodes it with Gson and checks both ErrorCode and status
 * for 200. On success it updates local SQLite tables, the shared gApps object or the host screen,
 * and often replaces the content frame with the dashboard. State shared between calls lives in the
 * constructor fields, the lists field and g_apps.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.fragment.DashboardFragment;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.fragment.MaterialDispatchFragment;
import obrator.com.starexpress.fragment.MaterialPickupFragment;
import obrator.com.starexpress.fragment.ReceeInstallationFragment;
import obrator.com.starexpress.fragment.TextEditorDialogFragment;
import obrator.com.starexpress.model.AddAttendanceResultEntity;
import obrator.com.starexpress.model.AttendanceReportResultEntity;
import obrator.com.starexpress.model.DeploymentDetailsData;
import obrator.com.starexpress.model.UpdateModels;
import obrator.com.starexpress.model.sql.OfflineDataDBMethods;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.AttendanceFragment;

/**
 * Holds one request's inputs and its host screen; any host field not set by the chosen constructor
 * stays null, and the methods tied to that host fail on it.
 */
public class Update_Controller {

    /**
     * Callback handed to every HttpAsyncPostTask; it receives the response that the matching parse
     * method later decodes.
     */
    IHttpAsyncTask mAsyncTask;
    /**
     * Shared app object: it supplies mContext for toasts and the database helpers, the drawer
     * activity used for fragment swaps, attendance inputs, and it receives ApiResult and the
     * attendance report.
     */
    gApps g_apps;
    Context mContext;
    DeploymentDetailsData deploymentDetailsData;
    /**
     * Installation inputs, filled only by the three installation-type constructors; the pick-up,
     * dispatch and attendance constructors leave them null.
     */
    String m_scheduled_id, m_deployed_by_mobno, m_deployed_on, m_incharge_name, m_inscharge_mobileNo, m_remark, usr_cd, mobile_no, apiToken, so_no, so_name, permission_remark, remark, remark_List_Id, plan_date, Stime, Slat, Slong, Etime, Elat, Elong, fe_code;
    /**
     * Installation ints sent as form fields; they stay 0 when a non-installation constructor is
     * used.
     */
    int m_status, sgc_no, remark_id, cd_inst;
    /**
     * m_deployed_qnt and ticket_id are kept as strings and posted unchanged.
     */
    String m_deployed_qnt, ticket_id;
    /**
     * Host set by the InstallationFragment constructor; parseUpdateRequestUser reports to it when
     * neither the drawer nor the recee branch applies.
     */
    InstallationFragment mLoginRequestActivity;
    MaterialPickupFragment mMaterialPickupFragment;
    MaterialDispatchFragment mMaterialDispatchFragment;
    NavigationDrawerActivity mNavigationDrawerActivity;
    ReceeInstallationFragment mReceeInstallationFragment;
    /**
     * Host set only by the attendance constructor; parseAttendanceReport fills its list.
     */
    AttendanceFragment attendanceFragment;
    /**
     * Last decoded reply of an installation, pick-up or dispatch request; each of those parse
     * methods overwrites it.
     */
    UpdateModels lists;

    String pick_person_name, user_id;
    /**
     * Pick-up and dispatch ids; jobtick_id is posted under the key ticket_id.
     */
    int jobtick_id, pick_up_id, f_network, f_city_cd, f_startHub_cd;
    /**
     * Pick-up and dispatch measurements, kept as strings and posted as they were passed in.
     */
    String pick_date, total_qty, element_nm, height, length, breadth, no_of_boxes, box_wt;
    String dispatch_date, m_invoice_chall_no, m_awb_no, m_eway_bill_no;
    int unit_id;


    /**
     * Builds a controller for posting installation details from an InstallationFragment;
     * SetJobTicketRequest then sends the stored values and parseUpdateRequestUser reports back to
     * this fragment.
     */
    public Update_Controller(InstallationFragment pActivity, gApps gApps, IHttpAsyncTask pAsyncTask, Context pContext, String aPIToken, String pm_scheduled_id, int pcd_inst, String pm_deployed_by_mobno, String pm_deployed_on, String pm_inscharge_mobileNo,
                             String pm_incharge_name, int pm_status, String pm_remark, String pusr_cd, String pticket_id, String pmobile_no, String pm_deployed_qnt, String pso_no, String pso_name, int psgc_no,
                             String ppermission_remark, String premark, int premark_id, String pplan_date, String pStime, String pSlat, String pSlong, String pEtime, String pElat, String pElong, String pfe_code) {
        // The same g_apps instance is read later for the drawer activity and the fromRecee flag,
        // so it must be the shared one.
        g_apps = gApps;
        mAsyncTask = pAsyncTask;
        mLoginRequestActivity = pActivity;
        mContext = pContext;
        apiToken = aPIToken;

        m_scheduled_id = pm_scheduled_id;
        // Stored, but SetJobTicketRequest fills the m_deployed_by_mobno form key from mobile_no
        // instead.
        m_deployed_by_mobno = pm_deployed_by_mobno;
        m_deployed_on = pm_deployed_on;
        m_inscharge_mobileNo = pm_inscharge_mobileNo;
        m_incharge_name = pm_incharge_name;
        m_status = pm_status;
        m_remark = pm_remark;
        usr_cd = pusr_cd;
        ticket_id = pticket_id;
        mobile_no = pmobile_no;
        cd_inst = pcd_inst;
        m_deployed_qnt = pm_deployed_qnt;
        so_no = pso_no;
        so_name = pso_name;
        sgc_no = psgc_no;
        permission_remark = ppermission_remark;
        remark = premark;
        remark_id = premark_id;
        plan_date = pplan_date;

        Stime = pStime;
        Slat = pSlat;
        Slong = pSlong;
        Etime = pEtime;
        Elat = pElat;
        Elong = pElong;
        fe_code = pfe_code;

    }


    /**
     * Builds a controller for setPickupData; only the pick-up fields and the pick-up fragment are
     * set, so the installation and dispatch methods are not usable from it.
     */
    public Update_Controller(MaterialPickupFragment pActivity, gApps gApps, IHttpAsyncTask pAsyncTask, Context pContext, String aPIToken, int pjobticket_id, int ppick_up_id, String ppick_date, String pelement_nm, String pheight,
                             String plength, String pbreadth, int punit_id, String pno_of_boxes, String ptotal_qty, String pbox_wt, String ppick_person_name, String pmobile_no, String puser_id) {
        g_apps = gApps;
        mAsyncTask = pAsyncTask;
        mMaterialPickupFragment = pActivity;
        mContext = pContext;
        apiToken = aPIToken;


        // Posted later under the key ticket_id, not jobticket_id.
        jobtick_id = pjobticket_id;
        pick_up_id = ppick_up_id;
        pick_date = ppick_date;
        element_nm = pelement_nm;
        height = pheight;
        length = plength;
        breadth = pbreadth;
        unit_id = punit_id;
        no_of_boxes = pno_of_boxes;
        box_wt = pbox_wt;
        pick_person_name = ppick_person_name;
        mobile_no = pmobile_no;
        user_id = puser_id;
        total_qty = ptotal_qty;

    }

    /**
     * Builds a controller for setDispatchData; the dispatch fragment is needed only for the
     * offline message.
     */
    public Update_Controller(MaterialDispatchFragment pActivity, gApps gApps, IHttpAsyncTask pAsyncTask, Context pContext, String aPIToken, int pjobticket_id, int ppick_up_id, String pdispatch_date, String pelement_nm, String pm_invoice_chall_no, String pm_awb_no,
                             String pm_eway_bill_no, int pf_network, String pno_of_boxes, String ptotal_qty, int pf_city_cd, int pf_startHub_cd, String puser_id) {
        g_apps = gApps;
        mAsyncTask = pAsyncTask;
        mMaterialDispatchFragment = pActivity;
        mContext = pContext;
        apiToken = aPIToken;

        jobtick_id = pjobticket_id;
        pick_up_id = ppick_up_id;
        dispatch_date = pdispatch_date;
        element_nm = pelement_nm;
        m_invoice_chall_no = pm_invoice_chall_no;
        m_awb_no = pm_awb_no;
        m_eway_bill_no = pm_eway_bill_no;
        f_network = pf_network;
        no_of_boxes = pno_of_boxes;
        total_qty = ptotal_qty;
        f_city_cd = pf_city_cd;
        f_startHub_cd = pf_startHub_cd;
        user_id = puser_id;

    }

    /**
     * Takes the same arguments as the InstallationFragment constructor, but sets the drawer host.
     * That makes parseUpdateRequestUser upload images and refresh the menu instead of calling a
     * fragment and showing the dashboard.
     */
    public Update_Controller(NavigationDrawerActivity pActivity, gApps gApps, IHttpAsyncTask pAsyncTask, Context pContext, String aPIToken, String pm_scheduled_id, int pcd_inst, String pm_deployed_by_mobno, String pm_deployed_on, String pm_inscharge_mobileNo,
                             String pm_incharge_name, int pm_status, String pm_remark, String pusr_cd, String pticket_id, String pmobile_no, String pm_deployed_qnt, String pso_no, String pso_name, int psgc_no,
                             String ppermission_remark, String premark, int premark_id, String pplan_date, String pStime, String pSlat, String pSlong, String pEtime, String pElat, String pElong, String pfe_code) {
        g_apps = gApps;
        mAsyncTask = pAsyncTask;
        mNavigationDrawerActivity = pActivity;
        mContext = pContext;
        apiToken = aPIToken;

        m_scheduled_id = pm_scheduled_id;
        m_deployed_by_mobno = pm_deployed_by_mobno;
        m_deployed_on = pm_deployed_on;
        m_inscharge_mobileNo = pm_inscharge_mobileNo;
        m_incharge_name = pm_incharge_name;
        m_status = pm_status;
        m_remark = pm_remark;
        usr_cd = pusr_cd;
        ticket_id = pticket_id;
        mobile_no = pmobile_no;
        cd_inst = pcd_inst;
        m_deployed_qnt = pm_deployed_qnt;
        so_no = pso_no;
        so_name = pso_name;
        sgc_no = psgc_no;
        permission_remark = ppermission_remark;
        remark = premark;
        remark_id = premark_id;
        plan_date = pplan_date;

        Stime = pStime;
        Slat = pSlat;
        Slong = pSlong;
        Etime = pEtime;
        Elat = pElat;
        Elong = pElong;
        fe_code = pfe_code;

    }

    /**
     * Same arguments as the other installation constructors; the host is the recee fragment, which
     * parseUpdateRequestUser uses when g_apps.fromRecee is 1.
     */
    public Update_Controller(ReceeInstallationFragment pActivity, gApps gApps, IHttpAsyncTask pAsyncTask, Context pContext, String aPIToken, String pm_scheduled_id, int pcd_inst, String pm_deployed_by_mobno, String pm_deployed_on, String pm_inscharge_mobileNo,
                             String pm_incharge_name, int pm_status, String pm_remark, String pusr_cd, String pticket_id, String pmobile_no, String pm_deployed_qnt, String pso_no, String pso_name, int psgc_no,
                             String ppermission_remark, String premark, int premark_id, String pplan_date, String pStime, String pSlat, String pSlong, String pEtime, String pElat, String pElong, String pfe_code) {
        g_apps = gApps;
        mAsyncTask = pAsyncTask;
        mReceeInstallationFragment = pActivity;
        mContext = pContext;
        apiToken = aPIToken;

        m_scheduled_id = pm_scheduled_id;
        m_deployed_by_mobno = pm_deployed_by_mobno;
        m_deployed_on = pm_deployed_on;
        m_inscharge_mobileNo = pm_inscharge_mobileNo;
        m_incharge_name = pm_incharge_name;
        m_status = pm_status;
        m_remark = pm_remark;
        usr_cd = pusr_cd;
        ticket_id = pticket_id;
        mobile_no = pmobile_no;
        cd_inst = pcd_inst;
        m_deployed_qnt = pm_deployed_qnt;
        so_no = pso_no;
        so_name = pso_name;
        sgc_no = psgc_no;
        permission_remark = ppermission_remark;
        remark = premark;
        remark_id = premark_id;
        plan_date = pplan_date;

        Stime = pStime;
        Slat = pSlat;
        Slong = pSlong;
        Etime = pEtime;
        Elat = pElat;
        Elong = pElong;
        fe_code = pfe_code;

    }

    /**
     * Builds a controller for the attendance calls; apiToken is not set here, so AddAttendance and
     * GetAttendance pass a null token to HttpAsyncPostTask.
     */
    public Update_Controller(AttendanceFragment pActivity, gApps gApps, IHttpAsyncTask pAsyncTask, Context pContext) {
        g_apps = gApps;
        mAsyncTask = pAsyncTask;
        attendanceFragment = pActivity;
        mContext = pContext;
    }

    /**
     * Posts the installation details gathered by an installation-type constructor. Any exception
     * is caught and only printed.
     */
    public void SetJobTicketRequest() {
        try {
            staticUtilsMethods.SysOutPrint("Check from Internet");
            // The request is built only when a connection is reported; otherwise no request is
            // made and only a message is shown.
            if (staticUtilsMethods.IsNetworkConnected(mContext)) {
                HashMap<Object, Object> postParam = new HashMap<Object, Object>();
                HashMap<Object, Object> imagePath = new HashMap<Object, Object>();


                // Keys are the server's form field names; several differ from the field names,
                // e.g. so_no goes out as so_phone and sgc_no as store_sgc_no.
                postParam.put("m_scheduled_id", m_scheduled_id);
                postParam.put("m_deployed_by_mobno", mobile_no);
                postParam.put("m_deployed_on", m_deployed_on);
                postParam.put("m_inscharge_mobileNo", m_inscharge_mobileNo);
                postParam.put("m_incharge_name", m_incharge_name);
                // Int fields are autoboxed into the Object map, so m_status, cd_inst, sgc_no and
                // remark_id go out as Integer values.
                postParam.put("m_status", m_status);
                postParam.put("m_remark", m_remark);
                postParam.put("usr_cd", usr_cd);
                postParam.put("ticket_id", ticket_id);
                postParam.put("cd_inst", cd_inst);
                postParam.put("m_deployed_qnt", m_deployed_qnt);
                postParam.put("so_phone", so_no);
                postParam.put("so_name", so_name);
                postParam.put("store_sgc_no", sgc_no);
                postParam.put("permission_remark", permission_remark);
                postParam.put("f_remark_id", remark_id);
                // The plan date passed to the constructor is sent as the actual deployment date.
                postParam.put("m_actual_deployment_date", plan_date);

                // Start and end time and coordinates are posted as the strings the caller
                // captured; no format is checked here.
                postParam.put("m_start_time", Stime);
                postParam.put("m_start_latitude", Slat);
                postParam.put("m_start_longitude", Slong);
                postParam.put("m_end_time", Etime);
                postParam.put("m_end_latitude", Elat);
                postParam.put("m_end_longitude", Elong);
                // role_cd is always sent as an empty string.
                postParam.put("role_cd", "");
                postParam.put("fe_code", fe_code);


                // Task id 9 is passed with the request; the task object is not kept, and nothing
                // else is called on it here.
                new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courierco.example/api/V1/AddinstallationDetails", false, "", postParam, 9, apiToken);
            } else {
                // This offline branch uses whichever installation host the constructor set.
                FragmentActivity host = mLoginRequestActivity != null ? mLoginRequestActivity.getActivity()
                        : mReceeInstallationFragment != null ? mReceeInstallationFragment.getActivity() : mNavigationDrawerActivity;
                // Needs one installation host to be non-null; if all three are null, host is null
                // and showMsg gets a null activity.
                staticUtilsMethods.showMsg(host, "COURIERCO", "No Internet Connection!", "Please connect to internet.");
            }
        } catch (Exception ex) {
            // Failures while building or starting the request are only printed, so the caller gets
            // no sign that nothing was sent.
            ex.printStackTrace();
        }

    }

    /**
     * Decodes the reply to SetJobTicketRequest. On success it links stored images and offline rows
     * to the new installation id, then notifies whichever host was set; any exception ends up in
     * the catch, which only logs it.
     */
    public void parseUpdateRequestUser(Object APIResult, int taskID, Context context) {

        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                // Malformed JSON throws from Gson and is only logged by the catch below; no toast
                // is shown in that case.
                lists = gson.fromJson(data, UpdateModels.class);


                System.out.println(" API Result" + APIResult.toString());
                // The raw text is kept in g_apps.ApiResult before any status check, so it is set
                // even for error replies.
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    // ErrorCode and status must both be 200; if lists decodes to null, nothing is
                    // shown at all.
                    if (lists.ErrorCode == 200) {
                        if (lists.status == 200) {
                            // The shared sgc_no is cleared only after a fully successful reply.
                            g_apps.sgc_no = "";

                            // A reply with no data object throws a NullPointerException here,
                            // which is logged, and no database row is updated.
                            int inst_id = lists.data.instalaltion_id;
                            int sig =lists.data.schd_id;

                            // The database helpers use g_apps.mContext, not the context passed to
                            // this method.
                            SE_ImageDBMethods SE_ImageDBMethods=new SE_ImageDBMethods(g_apps.mContext);
                            SE_ImageDBMethods.updateRecee_Inst_Id(inst_id,sig);
                            SE_ImageDBMethods.update_Inst_Id(inst_id,sig);

                            OfflineDataDBMethods OfflineDataDBMethods=new OfflineDataDBMethods(g_apps.mContext);
                            // The offline row is matched by the schedule id from the reply, not by
                            // the installation id.
                            OfflineDataDBMethods.update_Sync(sig);
                            // For the drawer's sync (the NavigationDrawerActivity constructor)
                            // the drawer sends the installation's photos, relinked above to its
                            // id, and refreshes the sync icon on the screen shown. Otherwise the
                            // host is picked from g_apps.fromRecee: when it is 1,
                            // mReceeInstallationFragment must have been set, and otherwise
                            // mLoginRequestActivity. A null host throws here, which the catch
                            // below only logs, and the dashboard is then not shown.
                            if (mNavigationDrawerActivity != null) {
                                mNavigationDrawerActivity.calluploadimage(inst_id, apiToken);
                                mNavigationDrawerActivity.calluploadReceeimage(inst_id, apiToken);
                                mNavigationDrawerActivity.invalidateOptionsMenu();
                            } else if(g_apps.fromRecee==1) {
                                Log.d(TextEditorDialogFragment.TAG,"Recee = "+g_apps.fromRecee);
                                mReceeInstallationFragment.setUpdateRequestData(lists.data, lists.message);
                                calldash();
                            }else {
                                Log.d(TextEditorDialogFragment.TAG,"Non Recee = "+g_apps.fromRecee);
                                mLoginRequestActivity.setUpdateRequestData(lists.data, lists.message);
                                calldash();
                            }

                        } else {
                            // The server message is shown twice, once through ToastShow and once
                            // through a plain Toast.
                            staticUtilsMethods.ToastShow(g_apps.mContext, lists.message, true);
                            Toast.makeText(g_apps.mContext, lists.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Transport-level failures show SystemErrorMessage rather than message.
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage, false);

                    }
                }
            } else {
                // A null result means no reply was received; only a toast is shown.
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
        }

    }

    /**
     * Refreshes the drawer menu and swaps the dashboard into R.id.content_frame; it relies on
     * g_apps.navigationDrawerActivity being set.
     */
    private void calldash() {
        g_apps.navigationDrawerActivity.invalidateOptionsMenu();

        FragmentTransaction fragmentTransaction =g_apps.navigationDrawerActivity.getSupportFragmentManager().beginTransaction();

        Fragment fragment =  new DashboardFragment();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        // commit() throws IllegalStateException if the activity has already saved its state;
        // within the parse methods that exception is caught and only logged.
        fragmentTransaction.commit();

    }
    /**
     * Posts the pick-up details stored by the MaterialPickupFragment constructor. No try/catch is
     * used, so exceptions reach the caller.
     */
    public void setPickupData() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, Object> imagePath = new HashMap<Object, Object>();


            // The job ticket id goes under the key ticket_id, which is the same key the
            // installation request uses.
            postParam.put("ticket_id", jobtick_id);
            postParam.put("pick_up_id", pick_up_id);
            postParam.put("pick_date", pick_date);
            postParam.put("element_nm", element_nm);
            // total_qty is put again below with the same value; the map keeps a single entry for
            // it.
            postParam.put("total_qty", total_qty);
            postParam.put("height", height);
            postParam.put("length", length);
            postParam.put("breadth", breadth);
            // The unit is sent as the int id under the key unit.
            postParam.put("unit", unit_id);
            postParam.put("no_of_boxes", no_of_boxes);
            postParam.put("total_qty", total_qty);
            postParam.put("box_wt", box_wt);
            postParam.put("pick_person_name", pick_person_name);
            postParam.put("mobile_no", mobile_no);
            postParam.put("user_id", user_id);

            // Task id 22 is passed with this request.
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courierco.example/api/V1/AddPickupdetails", true, "", postParam, 22, apiToken);
        } else {
            // Offline, this needs mMaterialPickupFragment; with any other constructor it is null
            // and a NullPointerException reaches the caller.
            staticUtilsMethods.showMsg(mMaterialPickupFragment.getActivity(), "COURIERCO", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Decodes the pick-up reply; on success it shows a toast and replaces the content frame with
     * the dashboard, without the menu refresh that calldash does.
     */
    public void parsesetPickupData(Object APIResult, int taskID, Context context) {

        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                lists = gson.fromJson(data, UpdateModels.class);


                System.out.println(" API Result" + APIResult.toString());
                // Raw reply kept in g_apps.ApiResult regardless of outcome.
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    if (lists.ErrorCode == 200) {
                        if (lists.status == 200) {
                            // The success toast uses the constructor's mContext, while error
                            // toasts use g_apps.mContext.
                            Toast.makeText(mContext, "Material Pick-up succesful", Toast.LENGTH_SHORT).show();



                            // Same transaction as calldash minus invalidateOptionsMenu; it needs
                            // g_apps.navigationDrawerActivity and can throw if state was saved,
                            // which is logged below.
                            FragmentTransaction fragmentTransaction = g_apps.navigationDrawerActivity.getSupportFragmentManager().beginTransaction();

                            Fragment fragment = new DashboardFragment();
                            fragmentTransaction.replace(R.id.content_frame, fragment);
                            fragmentTransaction.commit();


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

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
        }
    }

    /**
     * Posts the dispatch details stored by the MaterialDispatchFragment constructor; like
     * setPickupData, it is not wrapped in try/catch.
     */
    public void setDispatchData() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, Object> imagePath = new HashMap<Object, Object>();


            // jobtick_id goes under ticket_id; the network, city and start-hub ids are sent as
            // Integer values.
            postParam.put("ticket_id", jobtick_id);
            postParam.put("pick_up_id", pick_up_id);
            postParam.put("dispatch_date", dispatch_date);
            postParam.put("element_nm", element_nm);
            postParam.put("m_invoice_chall_no", m_invoice_chall_no);
            postParam.put("m_awb_no", m_awb_no);
            postParam.put("m_eway_bill_no", m_eway_bill_no);
            postParam.put("f_network", f_network);
            postParam.put("no_of_boxes", no_of_boxes);
            postParam.put("total_qty", total_qty);
            postParam.put("f_city_cd", f_city_cd);
            postParam.put("f_startHub_cd", f_startHub_cd);
            postParam.put("user_id", user_id);

            // Task id 23 is passed with this request.
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courierco.example/api/V1/AddDispatchdetails", true, "", postParam, 23, apiToken);
        } else {
            // Offline, this needs mMaterialDispatchFragment; with any other constructor a
            // NullPointerException reaches the caller.
            staticUtilsMethods.showMsg(mMaterialDispatchFragment.getActivity(), "COURIERCO", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Decodes the dispatch reply the same way as parsesetPickupData, with its own success toast
     * before it shows the dashboard.
     */
    public void parsesetDispatchData(Object APIResult, int taskID, Context context) {

        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                // Overwrites lists, so any earlier reply stored there is lost.
                lists = gson.fromJson(data, UpdateModels.class);


                System.out.println(" API Result" + APIResult.toString());
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    if (lists.ErrorCode == 200) {
                        if (lists.status == 200) {
                            Toast.makeText(mContext, "Material dispatch succesful", Toast.LENGTH_SHORT).show();

                            FragmentTransaction fragmentTransaction = g_apps.navigationDrawerActivity.getSupportFragmentManager().beginTransaction();

                            Fragment fragment =  new DashboardFragment();
                            fragmentTransaction.replace(R.id.content_frame, fragment);
                            fragmentTransaction.commit();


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

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
        }
    }

    /**
     * Posts one attendance mark for g_apps.userCd with the coordinates already stored in g_apps;
     * mTag is sent unchanged as m_tag.
     */
    public void AddAttendance(int mTag) {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        // Connectivity is checked against g_apps.mContext, while the request itself uses the
        // constructor's mContext.
        if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();


            postParam.put("f_sys_cd_usr", g_apps.userCd);
            postParam.put("m_lat", g_apps.attendanceLat);
            postParam.put("m_long", g_apps.attendanceLong);
            postParam.put("m_tag", mTag);

            // Task id 30 is passed with this request; the token is whatever apiToken holds, which
            // is null after the attendance constructor.
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courierco.example/api/V1/AddAttendance", false, "", postParam, 30, apiToken);
        } else {
            // Offline, only a toast is shown and nothing is queued for later.
            staticUtilsMethods.ToastShow(g_apps.mContext, "No response. Please check your internet connection", true);
        }

    }

    /**
     * Decodes the AddAttendance reply; on success it shows the server's message and then asks for
     * today's attendance report, so parseAttendanceReport runs next.
     */
    public void parseAttendance(Object APIResult, int taskID, Context context) {
        AddAttendanceResultEntity result = null;
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                result = gson.fromJson(data, AddAttendanceResultEntity.class);

                if (result != null) {
                    if (result.ErrorCode == 200) {
                        // If ErrorCode is 200 but status is not, result.message is shown. A non-200
                        // ErrorCode also shows result.message.
                        if (result.status == 200) {

                            // A reply whose data is null throws here; the exception is logged and
                            // the report is not requested.
                            Toast.makeText(g_apps.mContext, result.data.msg, Toast.LENGTH_SHORT).show();
                            // From and to are both today's date in yyyy/MM/dd form, so the report
                            // covers only the current day.
                            GetAttendance(staticUtilsMethods.getCurrentDateFormated("yyyy/MM/dd"), staticUtilsMethods.getCurrentDateFormated("yyyy/MM/dd"));
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, result.message, true);
                            Toast.makeText(g_apps.mContext, result.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, result.message, true);
                        Toast.makeText(g_apps.mContext, result.message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
        } finally {
            // Only the local reference is cleared; nothing outside this method holds it.
            result = null;
        }
    }

    /**
     * Requests attendance for g_apps.userCd between the two dates, passed as given;
     * parseAttendanceReport handles the reply.
     */
    public void GetAttendance(String fdate, String tdate) {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();


            postParam.put("f_sys_cd_usr", g_apps.userCd);
            postParam.put("from_date", fdate);
            postParam.put("to_date", tdate);

            // Task id 31 is passed with this request, and the token is null when the attendance
            // constructor was used.
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.courierco.example/api/V1/getAttendance", false, "", postParam, 31, apiToken);
        } else {
            staticUtilsMethods.ToastShow(g_apps.mContext, "No response. Please check your internet connection", true);
        }

    }

    /**
     * Decodes the attendance report, stores it in g_apps and hands it to the attendance fragment
     * for display.
     */
    public void parseAttendanceReport(Object APIResult, int taskID, Context context) {
        AttendanceReportResultEntity result = null;
        try {
            if (APIResult != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String data = APIResult.toString();
                result = gson.fromJson(data, AttendanceReportResultEntity.class);

                if (result != null) {
                    if (result.ErrorCode == 200) {
                        // With ErrorCode 200 but any other status, nothing is stored or shown.
                        if (result.status == 200) {

                            // Stored in g_apps before the fragment call, so it is kept even if
                            // that call fails.
                            g_apps.attendanceReportResultEntity = result.data;
                            // Needs the attendance constructor; otherwise attendanceFragment is
                            // null and the exception is only logged.
                            attendanceFragment.fillAttendanceRepotList(result.data);
                        }
                    } else {
                        // Errors from this endpoint show usr_msg, unlike the other parse methods,
                        // which show message or SystemErrorMessage.
                        staticUtilsMethods.ToastShow(g_apps.mContext, result.usr_msg, true);
                        Toast.makeText(g_apps.mContext, result.usr_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
        } finally {
            result = null;
        }
    }
}
