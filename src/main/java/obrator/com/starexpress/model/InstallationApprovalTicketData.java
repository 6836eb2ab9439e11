/*
 * Gson binding for one ticket row that summarises a job, store, element, quantity, approvals and
 * names. JSON keys come from @SerializedName, including mixed-case keys such as Deployment_date
 * and RE_name, which must match exactly.
 */
package obrator.com.starexpress.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallationApprovalTicketData {

    /**
     * mSysCd, mStatusId and instSchedSysCd are boxed Integers that stay null when absent; unboxing
     * such a null throws NullPointerException.
     */
    @SerializedName("m_sys_cd")
    @Expose
    public Integer mSysCd;
    @SerializedName("job_name")
    @Expose
    public String jobName;
    @SerializedName("m_status_id")
    @Expose
    public Integer mStatusId;
    @SerializedName("status_name")
    @Expose
    public String statusName;
    @SerializedName("tckt_no")
    @Expose
    public String tcktNo;
    @SerializedName("inst_sched_sys_cd")
    @Expose
    public Integer instSchedSysCd;
    @SerializedName("store_city_name")
    @Expose
    public String storeCityName;
    @SerializedName("store_name")
    @Expose
    public String storeName;
    @SerializedName("is_recee")
    @Expose
    public Object isRecee;
    @SerializedName("m_element")
    @Expose
    public String mElement;
    @SerializedName("m_qty")
    @Expose
    public String mQty;
    /**
     * The approval fields are Object, so callers must handle String, Double, Boolean or null
     * values.
     */
    @SerializedName("m_cre_approval")
    @Expose
    public Object mCreApproval;
    @SerializedName("m_re_approval")
    @Expose
    public Object mReApproval;
    @SerializedName("Deployment_date")
    @Expose
    public String deploymentDate;
    @SerializedName("m_sig")
    @Expose
    public String mSig;
    @SerializedName("RE_name")
    @Expose
    public String rEName;
    @SerializedName("CRE_name")
    @Expose
    public String cREName;
    @SerializedName("m_color_cd")
    @Expose
    public String mColorCd;

}
