/*
 * Gson binding for a photo payload: a list of photo definitions under m_photos and one detail
 * object under m_photos_dtl, which itself lists uploaded photo rows in tinstallationphotosdtls.
 * The nested types are non-static inner classes reached through these fields. Both lists start
 * null, so an absent key leaves null rather than an empty list, and callers must null-check before
 * iterating.
 */
package obrator.com.starexpress.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallationApprovalPhotoData {

    /**
     * Starts null; a JSON null or a missing m_photos leaves it null, while [] gives an empty list.
     */
    @SerializedName("m_photos")
    @Expose
    public List<MPhoto> mPhotos = null;
    @SerializedName("m_photos_dtl")
    @Expose
    public MPhotosDtl mPhotosDtl;

    /**
     * Definition of one photo slot. isCompulsary is a String here, while the same key is an int in
     * InstallationPhoto, so compare it with equals rather than as a number.
     */
    public class MPhoto {

        @SerializedName("m_sys_cd")
        @Expose
        public Integer mSysCd;
        @SerializedName("m_name")
        @Expose
        public String mName;
        @SerializedName("m_desc")
        @Expose
        public String mDesc;
        @SerializedName("is_compulsary")
        @Expose
        public String isCompulsary;
        @SerializedName("m_actv")
        @Expose
        public String mActv;
        @SerializedName("f_usr_add")
        @Expose
        public String fUsrAdd;
        @SerializedName("f_usr_upd")
        @Expose
        public Object fUsrUpd;
        @SerializedName("m_stamp_add")
        @Expose
        public String mStampAdd;
        @SerializedName("m_stamp_upd")
        @Expose
        public Object mStampUpd;
        @SerializedName("m_rstat")
        @Expose
        public Object mRstat;

    }

    /**
     * One uploaded photo row, reached through MPhotosDtl.tinstallationphotosdtls. Its ids are
     * Strings except the Integer mSysCd, so comparing them with Integer ids needs parsing.
     */
    public class Tinstallationphotosdtl {

        @SerializedName("m_sys_cd")
        @Expose
        public Integer mSysCd;
        @SerializedName("f_inst_dets_id")
        @Expose
        public String fInstDetsId;
        @SerializedName("f_photo_id")
        @Expose
        public String fPhotoId;
        @SerializedName("m_photo_url")
        @Expose
        public String mPhotoUrl;
        @SerializedName("f_inst_sch_id")
        @Expose
        public String fInstSchId;
        /**
         * This is an Object, so it may hold a String, Double, Boolean or null depending on the
         * JSON.
         */
        @SerializedName("is_archieved")
        @Expose
        public Object isArchieved;
        @SerializedName("is_app")
        @Expose
        public String isApp;
        @SerializedName("m_actv")
        @Expose
        public String mActv;
        @SerializedName("f_usr_add")
        @Expose
        public String fUsrAdd;
        @SerializedName("f_usr_upd")
        @Expose
        public Object fUsrUpd;
        @SerializedName("m_stamp_add")
        @Expose
        public String mStampAdd;
        @SerializedName("m_stamp_upd")
        @Expose
        public Object mStampUpd;
        @SerializedName("m_rstat")
        @Expose
        public Object mRstat;

    }

    /**
     * Detail record for one entry: start and end times and coordinates, remarks, deployment
     * contact fields and the approval fields, plus the nested photo list.
     */
    public class MPhotosDtl {

        /**
         * This is an Integer, so an absent id stays null.
         */
        @SerializedName("m_sys_cd")
        @Expose
        public Integer mSysCd;
        @SerializedName("f_inst_sch_id")
        @Expose
        public String fInstSchId;
        /**
         * The times and coordinates are Object, so a numeric latitude such as 19.07 arrives as a
         * Double while a quoted one arrives as a String; check the type before use.
         */
        @SerializedName("m_end_time")
        @Expose
        public Object mEndTime;
        @SerializedName("m_start_time")
        @Expose
        public Object mStartTime;
        @SerializedName("m_end_longitude")
        @Expose
        public Object mEndLongitude;
        @SerializedName("m_end_latitude")
        @Expose
        public Object mEndLatitude;
        @SerializedName("m_start_longitude")
        @Expose
        public Object mStartLongitude;
        @SerializedName("m_start_latitude")
        @Expose
        public Object mStartLatitude;
        @SerializedName("m_remark")
        @Expose
        public String mRemark;
        @SerializedName("f_remark_id")
        @Expose
        public String fRemarkId;
        @SerializedName("m_store_incharge_nm")
        @Expose
        public String mStoreInchargeNm;
        @SerializedName("m_deployment_mobile_no")
        @Expose
        public String mDeploymentMobileNo;
        @SerializedName("m_store_incharge_contact")
        @Expose
        public String mStoreInchargeContact;
        @SerializedName("m_ref_doc")
        @Expose
        public String mRefDoc;
        /**
         * The deployed quantity is text; parse it before arithmetic, and expect
         * NumberFormatException on empty or non-numeric values.
         */
        @SerializedName("m_deployed_qty")
        @Expose
        public String mDeployedQty;
        @SerializedName("m_deployment_done_by")
        @Expose
        public String mDeploymentDoneBy;
        @SerializedName("f_inst_status")
        @Expose
        public String fInstStatus;
        @SerializedName("m_deployment_date")
        @Expose
        public String mDeploymentDate;
        /**
         * Starts null like mPhotos, so iterating without a null check throws NullPointerException
         * when the key is absent.
         */
        @SerializedName("tinstallationphotosdtls")
        @Expose
        public List<Tinstallationphotosdtl> tinstallationphotosdtls = null;
        /**
         * The approval and remark fields are Object, so a comparison must allow for String,
         * Double, Boolean or null values.
         */
        @SerializedName("m_cre_approval")
        @Expose
        public Object mCreApproval;
        @SerializedName("m_re_approval")
        @Expose
        public Object mReApproval;
        @SerializedName("m_cre_remark")
        @Expose
        public Object mCreRemark;
        @SerializedName("m_re_remark")
        @Expose
        public Object mReRemark;
        @SerializedName("m_sgc_no")
        @Expose
        public Object mSgcNo;
        @SerializedName("m_permission_remark")
        @Expose
        public Object mPermissionRemark;
        @SerializedName("m_cust_remark")
        @Expose
        public Object mCustRemark;
        @SerializedName("so_name")
        @Expose
        public Object soName;
        @SerializedName("so_phone")
        @Expose
        public Object soPhone;
        @SerializedName("m_actv")
        @Expose
        public String mActv;
        @SerializedName("f_usr_add")
        @Expose
        public String fUsrAdd;
        @SerializedName("f_usr_upd")
        @Expose
        public Object fUsrUpd;
        @SerializedName("m_stamp_add")
        @Expose
        public String mStampAdd;
        @SerializedName("m_stamp_upd")
        @Expose
        public Object mStampUpd;
        @SerializedName("m_rstat")
        @Expose
        public Object mRstat;
        @SerializedName("f_sys_cd_fe")
        @Expose
        public Object fSysCdFe;

    }
}
