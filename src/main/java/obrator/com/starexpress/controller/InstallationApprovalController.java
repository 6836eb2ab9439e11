/*
 * Builds POST requests for the installation approval screens. Each public method first checks
 * connectivity. When online it fills a parameter map with the reference and role codes stored at
 * construction, adds any call-specific values, and constructs an HttpAsyncPostTask with the shared
 * callback, the API token and a numeric task id (500 to 503). When offline it shows a dialog on
 * the activity passed in. The only shared state is the constructor fields.
 */
package obrator.com.starexpress.controller;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.model.InstallationApprovalTicketData;
import obrator.com.starexpress.util.staticUtilsMethods;

public class InstallationApprovalController {

    IHttpAsyncTask mAsyncTask;
    Context mContext;
    /**
     * Reference code, role code and token used by every request below; they are fixed for the
     * lifetime of the controller.
     */
    String f_ref_cds, f_rol_cds, apiToken;


    public InstallationApprovalController(IHttpAsyncTask asyncTask, Context pContext, String apiKey, String f_ref_cd, String f_rol_cd) {

        this.mAsyncTask = asyncTask;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;
    }
    /**
     * Posts only the two codes under task id 500. getInstallationApprovalInfo posts the same two
     * codes under the same id, so the two requests differ only by URL.
     */
    public void GetApprovalDataDashboard(String getInstallationDetailsUrl, Activity activity) {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object,Object> postParam = new HashMap<>();
            postParam.put("f_ref_cd",f_ref_cds);
            postParam.put("f_role_cd",f_rol_cds);

            HttpAsyncPostTask GetDashboardResult = new HttpAsyncPostTask(mContext, mAsyncTask, getInstallationDetailsUrl,true,"",postParam, 500,apiToken);

        } else {
            // Offline is the only case with visible feedback here; nothing is queued to retry
            // later.
            staticUtilsMethods.showMsg(activity, "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }


    public void getInstallationApprovalInfo(String getInstallationApprovalInfoUrl, Activity activity) {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object,Object> postParam = new HashMap<>();
            postParam.put("f_ref_cd",f_ref_cds);
            postParam.put("f_role_cd",f_rol_cds);

            HttpAsyncPostTask GetApprovalResult = new HttpAsyncPostTask(mContext, mAsyncTask, getInstallationApprovalInfoUrl,true,"",postParam, 500,apiToken);

        } else {
            staticUtilsMethods.showMsg(activity, "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Same two codes as the other lookups, but under task id 501, so its response can be told
     * apart from the dashboard and approval-info requests.
     */
    public void getDPInstallationApprovalDetails(String getDPInstallationApprovalDetailsUrl, Activity activity, int ticketID) {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object,Object> postParam = new HashMap<>();
            postParam.put("f_ref_cd",f_ref_cds);
            postParam.put("f_role_cd",f_rol_cds);

            HttpAsyncPostTask GetApprovalResult = new HttpAsyncPostTask(mContext, mAsyncTask, getDPInstallationApprovalDetailsUrl,true,"",postParam, 501,apiToken);

        } else {
            staticUtilsMethods.showMsg(activity, "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }


    /**
     * Unlike the other methods, the role code goes under the key role_id, and the two int
     * arguments are added as boxed Integer values under their own names. The task id is 502.
     */
    public void getInstallationDetailsForEditMobile(String getInstallationDetailsForEditUrl, Activity activity, int rowData_inst, int cd_inst) {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object,Object> postParam = new HashMap<>();
            postParam.put("f_ref_cd",f_ref_cds);
            postParam.put("role_id",f_rol_cds);
            postParam.put("rowData_inst",rowData_inst);
            postParam.put("cd_inst",cd_inst);



            HttpAsyncPostTask GetInstallationResultForEdit = new HttpAsyncPostTask(mContext, mAsyncTask, getInstallationDetailsForEditUrl,true,"",postParam, 502,apiToken);

        } else {
            staticUtilsMethods.showMsg(activity, "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }


    /**
     * ticketData must not be null, because its mSysCd is read unconditionally and becomes
     * installation_dtl_id. Both remarks are sent as given, even when empty or null.
     */
    public void setInstallationApprovalStatus(String set_installation_approval, boolean isApprove, Activity activity, String reRemark, String creRemark, InstallationApprovalTicketData ticketData,int ticketID) {
        staticUtilsMethods.SysOutPrint("Check from Internet");

        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object,Object> postParam = new HashMap<>();
            postParam.put("f_ref_cd",f_ref_cds);
            postParam.put("f_role_cd",f_rol_cds);
            postParam.put("installation_dtl_id",ticketData.mSysCd);
            postParam.put("re_approval_remark",reRemark);
            postParam.put("cre_approval_remark",creRemark);
            // The approval flag is sent as a number: true becomes 1 and false becomes 0.
            postParam.put("installation_approval",isApprove?1:0);
            // ticket_id is added only on approval. A rejection leaves the key out of the map
            // entirely rather than sending a value.
            if (isApprove){
                postParam.put("ticket_id",ticketID);
            }
            // Task id 503 marks the response as the outcome of an approval or rejection.
            HttpAsyncPostTask GetInstallationResultForEdit = new HttpAsyncPostTask(mContext, mAsyncTask, set_installation_approval,true,"",postParam, 503,apiToken);

        } else {
            staticUtilsMethods.showMsg(activity, "SWIFTCARGO", "No Internet Connection!", "Please connect to internet.");
        }
    }
}
