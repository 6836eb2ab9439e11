/*
 * Runs the network requests and local-database writes behind the installation, recee,
 * reference-document and HUL complaint screens. Each request method builds a POST map from the
 * codes given at construction plus g_apps.userCd and hands it, with the API token, to
 * HttpAsyncPostTask. Each parse method decodes the JSON reply with Gson, keeps the raw text in
 * g_apps.ApiResult, then checks ErrorCode and status for 200. Successful data goes to the owning
 * screen and into SQLite through AsyncTask subclasses; the reference-document save then chains a
 * read-back. Each constructor sets only one screen field, so a method needs the constructor that
 * sets the screen it calls back.
 */
package obrator.com.starexpress.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.fragment.HULComplaintFragment;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.fragment.ReceeInstallationFragment;
import obrator.com.starexpress.fragment.ViewReferenceDocumentsFragment;
import obrator.com.starexpress.model.DeploymentDetailsData;
import obrator.com.starexpress.model.HULCheckListApiResponse;
import obrator.com.starexpress.model.HULSgcNoModel;
import obrator.com.starexpress.model.LogoutModel;
import obrator.com.starexpress.model.ReceeElementDataModel;
import obrator.com.starexpress.model.ReceeElementModel;
import obrator.com.starexpress.model.ReceeElementPhotoModel;
import obrator.com.starexpress.model.SigPhotoModel;
import obrator.com.starexpress.model.SignNoModel;
import obrator.com.starexpress.model.ViewReferanceDocumentData;
import obrator.com.starexpress.model.ViewReferanceDocumentModel;
import obrator.com.starexpress.model.hulCheckApiSendlistData;
import obrator.com.starexpress.model.sql.ReceeElementMaster_DBMethods;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.model.sql.StatusMaster_DBMethods;
import obrator.com.starexpress.model.sql.ViewReferanceDocumentDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class SignNo_Controller {

    /**
     * Callback handed to every HttpAsyncPostTask this controller creates; each constructor sets
     * it.
     */
    IHttpAsyncTask mAsyncTask;
    Context mContext;
    gApps g_apps;
    /**
     * Prefix joined to each signature photo path before the row is stored, so the table holds a
     * full URL.
     */
    public String photoUrl = "https://app.fieldservice.example/storage/DeploymentImages/";
    String apiToken;
    /**
     * Carries a different value per flow. It is sent as m_sig by the installation and document
     * requests and as complaint_id by SetHulJobTicketRequest. After a checklist upload it is
     * compared with "HULFragment" to pick which screen is told.
     */
    String sign_nos;
    NavigationDrawerActivity navigationDrawerActivity;
    /**
     * Latest decoded installation reply; parseSignRequestUser overwrites it on every call.
     */
    SignNoModel lists;
    ViewReferanceDocumentModel lists1;
    HULSgcNoModel hulList;
    int jobIds;
    /**
     * Only the InstallationFragment constructors set this; with any other constructor it stays
     * null.
     */
    InstallationFragment mInstallationFragment;
    /**
     * Only the ReceeInstallationFragment constructors set this; with any other constructor it
     * stays null.
     */
    ReceeInstallationFragment mReceeInstallationFragment;
    /**
     * Shared by parseSignRequestUser and parseTicketwiseReceeElement, which both assign it, so the
     * later reply replaces the earlier one.
     */
    ReceeElementModel re_list;
    DeploymentDetailsData deploymentDetailsData;
    String m_sys_cds;
    /**
     * Decoded checkfecode reply; only its common status and message fields are read.
     */
    LogoutModel checkFelist;
    public StatusMaster_DBMethods statusdbMethods;
    public SE_ImageDBMethods seImageDBMethods;
    /**
     * Created by the reference-document insert task and then read by DB_Select_AsyncTask. The
     * select must run after the insert has assigned it.
     */
    public ViewReferanceDocumentDBMethods dbMethods;
    /**
     * fe_codes is only set by the two nine-argument constructors; checkFE sends it as fe_code.
     */
    String f_ref_cds, f_rol_cds, fe_codes;
    String from_screen;
    ViewReferenceDocumentsFragment mViewReferenceDocumentsFragment;
    HULComplaintFragment mHulComplaintFragment;
    HULCheckListApiResponse hulCheckListApiResponse;
    public String imgUrl="https://app.fieldservice.example/storage/ReceeImages/";

    /**
     * Binds the controller to the drawer activity. This is the only constructor that sets
     * navigationDrawerActivity, which the checklist update uses when sign_nos is not
     * "HULFragment".
     */
    public SignNo_Controller(NavigationDrawerActivity pActivity, gApps apps, IHttpAsyncTask asyncTask,
                             Context pContext, String apiKey, String fromscreen, String f_ref_cd, String f_rol_cd) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.navigationDrawerActivity = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.sign_nos = fromscreen;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;
    }

    /**
     * Binds the complaint screen used by both HUL flows. fromScreen becomes sign_nos, so it serves
     * as the complaint id in one request and as the screen name after a checklist upload.
     */
    public SignNo_Controller(HULComplaintFragment pActivity, gApps apps, IHttpAsyncTask asyncTask,
                             Context pContext, String apiKey, String fromScreen, String f_ref_cd, String f_rol_cd) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mHulComplaintFragment = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.sign_nos = fromScreen;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;

    }


    /**
     * Installation screen without an fe code, so checkFE would send a null fe_code from this
     * instance.
     */
    public SignNo_Controller(InstallationFragment pActivity, gApps apps, IHttpAsyncTask asyncTask,
                             Context pContext, String apiKey, String sign_no, String f_ref_cd, String f_rol_cd) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mInstallationFragment = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.sign_nos = sign_no;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;

    }

    /**
     * Installation screen with an fe code, for callers that go on to checkFE.
     */
    public SignNo_Controller(InstallationFragment pActivity, gApps apps, IHttpAsyncTask asyncTask,
                             Context pContext, String apiKey, String sign_no, String f_ref_cd, String f_rol_cd, String fe_code) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mInstallationFragment = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.sign_nos = sign_no;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;
        this.fe_codes = fe_code;
    }

    /**
     * Recee screen without an fe code; SetJobTicketRequest and getReceeElement call back into it.
     */
    public SignNo_Controller(ReceeInstallationFragment pActivity, gApps apps, IHttpAsyncTask asyncTask,
                             Context pContext, String apiKey, String sign_no, String f_ref_cd, String f_rol_cd) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mReceeInstallationFragment = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.sign_nos = sign_no;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;

    }

    /**
     * Recee screen with an fe code, for callers that go on to checkFE.
     */
    public SignNo_Controller(ReceeInstallationFragment pActivity, gApps apps, IHttpAsyncTask asyncTask,
                             Context pContext, String apiKey, String sign_no, String f_ref_cd, String f_rol_cd, String fe_code) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mReceeInstallationFragment = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.sign_nos = sign_no;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;
        this.fe_codes = fe_code;
    }


    /**
     * Reference-document screen; GetTicketDocument and DB_Select_AsyncTask call only this screen.
     */
    public SignNo_Controller(ViewReferenceDocumentsFragment pActivity, gApps apps, IHttpAsyncTask asyncTask,
                             Context pContext, String apiKey, String sign_no, String f_ref_cd, String f_rol_cd) {
        this.g_apps = apps;
        this.mAsyncTask = asyncTask;
        this.mViewReferenceDocumentsFragment = pActivity;
        this.mContext = pContext;
        this.apiToken = apiKey;
        this.sign_nos = sign_no;
        this.f_ref_cds = f_ref_cd;
        this.f_rol_cds = f_rol_cd;

    }

    /**
     * Requests the ticket's installation details for sign_nos. The reply is read by
     * parseSignRequestUser, which branches on the same g_apps.fromRecee sent here as is_recee.
     * That flag must not change between request and reply, or the wrong screen field is used.
     */
    public void SetJobTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, File> postParmFile = new HashMap<Object, File>();
            postParam.put("m_sig", sign_nos);
            postParam.put("f_ref_cd", f_ref_cds);
            postParam.put("usr_cd", g_apps.userCd);
            postParam.put("role_cd", f_rol_cds);
            // Same flag the reply parser checks to choose between the recee and installation
            // screens.
            postParam.put("is_recee", g_apps.fromRecee);
            HttpAsyncPostTask asyncTask = new HttpAsyncPostTask(mContext, mAsyncTask,
                    "https://app.fieldservice.example/api/V1/InstallationDetails", true, "", postParam
                    , 12, apiToken);

            System.out.println("debug Bearer ***");

        } else {
            // The offline message uses whichever installation screen this controller was built
            // with.
            staticUtilsMethods.showMsg(mInstallationFragment != null ? mInstallationFragment.getActivity() : mReceeInstallationFragment.getActivity(), "FIELDSERVICE", "No Internet Connection!", "Please connect to internet.");
        }
    }


    /**
     * Decodes the ticket reply and hands it to the matching screen. For recee tickets it also
     * starts the element request and stores element photos; otherwise it stores signature photos.
     * Photo inserts run on the thread pool, so they can finish after the screen has been filled.
     */
    public void parseSignRequestUser(Object APIResult, int TaskID
            , Context context) {
        try {

            if (APIResult != null) {
                GsonBuilder gsonBuilder;
                Gson gcal_api_caller;
                gsonBuilder = new GsonBuilder();
                gcal_api_caller = gsonBuilder.create();

                // One string feeds both decodes below, so the same JSON is read once as
                // SignNoModel and once as ReceeElementModel.
                String data = APIResult.toString();
                lists = gcal_api_caller.fromJson(data, SignNoModel.class);
                // Second view of the same JSON, giving the recee-shaped photo array that
                // SignNoModel's photo field does not hold.
                re_list = gcal_api_caller.fromJson(data, ReceeElementModel.class);
                System.out.println("API Result" + APIResult.toString());

                g_apps.ApiResult = APIResult.toString();

                // Gson returns null for an empty body, and in that case nothing is shown.
                if (lists != null) {
                    // The outer ErrorCode is checked first: a non-200 shows SystemErrorMessage.
                    // Only a 200 with a non-200 status shows the plain message.
                    if (lists.ErrorCode == 200) {
                        if (lists.status == 200) {

                            // Recee tickets carry element photos; installation tickets carry signature photos
                            if (g_apps.fromRecee == 1) {
                                // Uses lists.data with re_list.photo because this screen takes the
                                // recee photo type.
                                mReceeInstallationFragment.setSignRequestData(lists.data, re_list.photo);
                                // Takes the ticket id from the first data entry. An empty data
                                // array throws here; the catch below logs it, and the element
                                // request and photo insert never start.
                                getReceeElement(lists.data[0].ticket_id);
                                if (re_list.photo != null)
                                    new DB_Insert_Recee_Image_AsyncTask().executeOnExecutor(
                                            AsyncTask.THREAD_POOL_EXECUTOR, re_list.photo);

                            } else {
                                mInstallationFragment.setSignRequestData(lists.data, lists.photo);
                                if (lists.photo != null)
                                    new DB_Insert_Image_AsyncTask().executeOnExecutor(
                                            AsyncTask.THREAD_POOL_EXECUTOR, lists.photo);
                            }

                        } else {
                            // The same message is shown twice: once through the helper and once as
                            // a plain short toast.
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
            System.out.println("debug check - " + ex);
        }
    }

    /**
     * Copies each returned signature photo into a fresh model whose URL is made absolute, then
     * writes it through SE_ImageDBMethods on a worker thread.
     */
    public class DB_Insert_Image_AsyncTask extends AsyncTask<SigPhotoModel, Void, Void> {
        @Override
        protected Void doInBackground(SigPhotoModel... PhotoEntities) {

            SE_ImageDBMethods dbMethods = new SE_ImageDBMethods(g_apps.mContext);
            // Table creation runs before any write, so the first save on a new install has a table
            // to write into.
            dbMethods.CheckAndCreateTables();

            SigPhotoModel[] entity = PhotoEntities;
            SigPhotoModel dbEntity;

            // A null array skips the loop, but the tables have still been ensured.
            if (entity != null) {

                for (int i = 0; i < entity.length; i++) {
                    dbEntity = new SigPhotoModel();
                    dbEntity.m_sys_cd = entity[i].m_sys_cd;
                    dbEntity.f_photo_id = entity[i].f_photo_id;
                    dbEntity.f_inst_sch_id = entity[i].f_inst_sch_id;
                    dbEntity.f_inst_dets_id = entity[i].f_inst_dets_id;
                    // A path of "a.jpg" becomes photoUrl followed by "a.jpg"; an absolute path
                    // from the server would be prefixed as well.
                    dbEntity.m_photo_url = photoUrl + entity[i].m_photo_url;

                    // Called once per photo, so n photos mean n database calls.
                    dbMethods.updateImgaedata(dbEntity);

                }
            }
            return null;
        }

        /**
         * Nothing is refreshed after the write; the screen has already been given the data in
         * parseSignRequestUser.
         */
        @Override
        protected void onPostExecute(Void result) {
        }
    }


    /**
     * Recee counterpart of the signature-photo task. It stores the element code, title, dimensions
     * and remark next to the photo, in the tables made by CheckAndCreateReceeTables.
     */
    public class DB_Insert_Recee_Image_AsyncTask extends AsyncTask<ReceeElementPhotoModel, Void, Void> {
        @Override
        protected Void doInBackground(ReceeElementPhotoModel... PhotoEntities) {

            SE_ImageDBMethods dbMethods = new SE_ImageDBMethods(g_apps.mContext);
            // Uses the recee table set, so recee and signature photos stay in separate tables.
            dbMethods.CheckAndCreateReceeTables();

            ReceeElementPhotoModel[] entity = PhotoEntities;
            ReceeElementPhotoModel dbEntity;

            if (entity != null) {

                for (int i = 0; i < entity.length; i++) {
                    dbEntity = new ReceeElementPhotoModel();
                    dbEntity.m_sys_cd = entity[i].m_sys_cd;
                    dbEntity.f_photo_id = entity[i].f_photo_id;
                    dbEntity.f_inst_sch_id = entity[i].f_inst_sch_id;
                    dbEntity.f_inst_dets_id = entity[i].f_inst_dets_id;
                    // Recee photos use the ReceeImages base the Recee screen opens its viewer
                    // with; a path of "7.jpg" becomes that base followed by "7.jpg".
                    dbEntity.m_photo_url = mReceeInstallationFragment.photoUrl + entity[i].m_photo_url;
                    // The element fields are copied as they arrive, with no unit or range change.
                    dbEntity.f_element_cd = entity[i].f_element_cd;
                    dbEntity.m_element_title = entity[i].m_element_title;
                    dbEntity.m_height = entity[i].m_height;
                    dbEntity.m_length = entity[i].m_length;
                    dbEntity.m_breadth = entity[i].m_breadth;
                    dbEntity.m_remark = entity[i].m_remark;

                    // One call per photo, as in the signature task.
                    dbMethods.updateReceeImgaedata(dbEntity);

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }

    /**
     * Requests the reference documents for the ticket; unlike SetJobTicketRequest it sends no
     * is_recee flag.
     */
    public void GetTicketDocument() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, File> postParmFile = new HashMap<Object, File>();
            postParam.put("m_sig", sign_nos);
            postParam.put("usr_cd", g_apps.userCd);
            postParam.put("f_ref_cd", f_ref_cds);
            postParam.put("role_cd", f_rol_cds);
            HttpAsyncPostTask asyncTask = new HttpAsyncPostTask(mContext, mAsyncTask,
                    "https://app.fieldservice.example/api/V1/GetTicketDocuments", true, "", postParam
                    , 26, apiToken);

            System.out.println("debug Bearer ***");

        } else {
            // Offline handling needs the reference-document constructor, since it shows the dialog
            // on that screen's activity.
            staticUtilsMethods.showMsg(mViewReferenceDocumentsFragment.getActivity(), "FIELDSERVICE", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Decodes the document reply and starts the replace-then-reload chain. The screen is only
     * updated by DB_Select_AsyncTask once the insert task has finished.
     */
    public void parseGetTicketDocument(Object APIResult, int TaskID
            , Context context) {
        try {

            if (APIResult != null) {
                GsonBuilder gsonBuilder;
                Gson gcal_api_caller;
                gsonBuilder = new GsonBuilder();
                gcal_api_caller = gsonBuilder.create();

                String data = APIResult.toString();
                lists1 = gcal_api_caller.fromJson(data, ViewReferanceDocumentModel.class);
                System.out.println(" API Result" + APIResult.toString());

                g_apps.ApiResult = APIResult.toString();

                if (lists1 != null) {
                    if (lists1.ErrorCode == 200) {
                        if (lists1.status == 200) {
                            // A null data array skips the whole chain, so the screen keeps what it
                            // showed before.
                            if (lists1.data != null)
                                new DB_Insert_View_Referance_Document_AsyncTask().executeOnExecutor(
                                        AsyncTask.THREAD_POOL_EXECUTOR, lists1.data);
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, lists1.message, true);
                            Toast.makeText(g_apps.mContext, lists1.message, Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists1.SystemErrorMessage, false);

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
     * Replaces the stored reference documents with the latest reply under a modal progress dialog,
     * then starts the read-back that fills the screen.
     */
    private class DB_Insert_View_Referance_Document_AsyncTask extends AsyncTask<ViewReferanceDocumentData, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            try {
                // The dialog is built on g_apps.mContext; if that throws, pd stays null, and
                // onPostExecute neither dismisses it nor starts the read-back.
                pd = new ProgressDialog(g_apps.mContext);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("Loading...");
                pd.show();
            } catch (Exception ex) {
                staticUtilsMethods.LogIt("SaveServiceReportController-DB_InsertServiceData_AsyncTask-onPreExecute() " + staticUtilsMethods.getStackTrace(ex));
            }
        }

        @Override
        protected Void doInBackground(ViewReferanceDocumentData... serRepDataList) {


            dbMethods = new ViewReferanceDocumentDBMethods(g_apps.mContext);
            // Dropping and recreating means the table only ever holds the latest reply. An empty
            // array leaves it empty.
            dbMethods.DropTable();
            dbMethods.CheckAndCreateTables();
            ViewReferanceDocumentData[] entity = serRepDataList;
            ViewReferanceDocumentData serReportentity;
            if (entity == null || entity.length == 0) {

            } else {
                // Only the four document and video fields are copied; other fields of the reply
                // are not stored.
                for (int i = 0; i < entity.length; i++) {
                    serReportentity = new ViewReferanceDocumentData();
                    serReportentity.m_ref_documents = serRepDataList[i].m_ref_documents;
                    serReportentity.m_ref_documents2 = serRepDataList[i].m_ref_documents2;
                    serReportentity.m_training_video = serRepDataList[i].m_training_video;
                    serReportentity.m_po_file = serRepDataList[i].m_po_file;
                    dbMethods.InsertTicketList(serReportentity);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (pd != null) {
                pd.dismiss();

                // The read-back runs only after the rows are written, and it reads through the
                // dbMethods instance assigned in doInBackground.
                new DB_Select_AsyncTask().execute();
            }
        }

    }

    /**
     * Reads the stored reference documents off the main thread and passes them to the documents
     * screen.
     */
    private class DB_Select_AsyncTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Void... params) {
            return dbMethods.SelectRefDoc();
        }

        @Override
        protected void onPostExecute(Object result) {
            try {

                    // SelectRefDoc is typed as Object here; a result of another type throws
                    // ClassCastException, which is logged and leaves the screen unchanged.
                    ArrayList<ViewReferanceDocumentData> entity = (ArrayList<ViewReferanceDocumentData>) result;
                    mViewReferenceDocumentsFragment.getRefDoc(entity);


            } catch (Exception ex) {
                staticUtilsMethods.LogIt("DashBoardController-DB_Select_Statistics_AsyncTask-onPostExecute() " + staticUtilsMethods.getStackTrace(ex));
            }
        }
    }


    /**
     * Replaces the stored recee element master with the elements of the latest ticket and records
     * their count in g_apps.REsize.
     */
    private class DB_ReceeElementAsyncTask extends AsyncTask<ReceeElementDataModel, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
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
        protected Void doInBackground(ReceeElementDataModel... serRepDataList) {


            ReceeElementMaster_DBMethods dbMethods = new ReceeElementMaster_DBMethods(g_apps.mContext);
            // Drop then create, so elements from an earlier ticket never remain.
            dbMethods.DropTableReceeElement();
            dbMethods.CheckAndCreateTablesReceeElement();
            ReceeElementDataModel[] entity = serRepDataList;
            // A reply with 3 elements sets REsize to 3; a null array sets 0 and leaves the table
            // empty.
            g_apps.REsize = entity == null ? 0 : entity.length;
            ReceeElementDataModel serReportentity;
            if (entity == null || entity.length == 0) {
            } else {
                for (int i = 0; i < entity.length; i++) {
                    serReportentity = new ReceeElementDataModel();
                    serReportentity.m_sys_cd = serRepDataList[i].m_sys_cd;
                    serReportentity.m_name = serRepDataList[i].m_name;
                    serReportentity.m_actv = serRepDataList[i].m_actv;
                    serReportentity.m_tag = serRepDataList[i].m_tag;
                    dbMethods.InsertReceeElementStatus(serReportentity);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only dismisses; no screen is told the elements have been saved.
            if (pd != null)
                pd.dismiss();
        }

    }


    /**
     * Requests the recee elements of one ticket; only ticket_id is sent, with no user or role
     * codes.
     */
    public void getReceeElement(String ticket_id) {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, File> postParmFile = new HashMap<Object, File>();
            postParam.put("ticket_id", ticket_id);

            HttpAsyncPostTask asyncTask = new HttpAsyncPostTask(mContext, mAsyncTask,
                    "https://app.fieldservice.example/api/V1/getTicketwiseReceeElement", true, "", postParam
                    , 29, apiToken);

            System.out.println("debug Bearer ***");

        } else {
            // Offline handling needs the recee constructor, since it shows the dialog on that
            // screen's activity.
            staticUtilsMethods.showMsg(mReceeInstallationFragment.getActivity(), "FIELDSERVICE", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Decodes the element reply into re_list, replacing the photo-bearing decode made by
     * parseSignRequestUser, and saves the elements on a worker thread.
     */
    public void parseTicketwiseReceeElement(Object APIResult, int TaskID
            , Context context) {
        try {

            if (APIResult != null) {
                GsonBuilder gsonBuilder;
                Gson gcal_api_caller;
                gsonBuilder = new GsonBuilder();
                gcal_api_caller = gsonBuilder.create();

                String data = APIResult.toString();
                re_list = gcal_api_caller.fromJson(data, ReceeElementModel.class);
                System.out.println(" API Result" + APIResult.toString());

                g_apps.ApiResult = APIResult.toString();

                if (re_list != null) {
                    if (re_list.ErrorCode == 200) {
                        if (re_list.status == 200) {
                            // re_list.data is passed as it is; if it is null, the task still drops
                            // and recreates the table and sets REsize to 0.
                            new DB_ReceeElementAsyncTask().executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR, re_list.data);
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, re_list.message, true);
                            Toast.makeText(g_apps.mContext, re_list.message, Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, re_list.SystemErrorMessage, false);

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
     * Sends the fe code for checking before work starts on the screen. It needs a nine-argument
     * constructor for fe_codes to be set.
     */
    public void checkFE() {
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, File> postParmFile = new HashMap<Object, File>();
            postParam.put("f_ref_cd", f_ref_cds);
            postParam.put("user_cd", g_apps.userCd);
            postParam.put("role_cd", f_rol_cds);
            postParam.put("fe_code", fe_codes);

            HttpAsyncPostTask asyncTask = new HttpAsyncPostTask(mContext, mAsyncTask, "https://app.fieldservice.example/api/V1/checkfecode", true, "", postParam
                    , 35, apiToken);

            System.out.println("debug Bearer ***");

        } else {
            // Offline handling picks the installation screen if it is set and otherwise the recee
            // screen.
            staticUtilsMethods.showMsg(mInstallationFragment != null ? mInstallationFragment.getActivity() : mReceeInstallationFragment.getActivity(), "FIELDSERVICE", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * On a 200/200 reply it tells the screen chosen by fromRecee to proceed. Any fromRecee value
     * other than 0 or 1 does nothing, and a non-200 status shows the message instead.
     */
    public void parseCheckFE(Object APIResult, int TaskID
            , FragmentActivity context) {
        try {

            if (APIResult != null) {
                GsonBuilder gsonBuilder;
                Gson gcal_api_caller;
                gsonBuilder = new GsonBuilder();
                gcal_api_caller = gsonBuilder.create();

                String data = APIResult.toString();
                // LogoutModel is used only for its common ErrorCode, status and message fields; no
                // data is read from this reply.
                checkFelist = gcal_api_caller.fromJson(data, LogoutModel.class);
                System.out.println(" API Result" + APIResult.toString());

                g_apps.ApiResult = APIResult.toString();

                if (checkFelist != null) {
                    if (checkFelist.ErrorCode == 200) {
                        if (checkFelist.status == 200) {
                            if (g_apps.fromRecee == 1) {
                                mReceeInstallationFragment.afterClickStart();
                            } else if (g_apps.fromRecee == 0) {
                                mInstallationFragment.afterClickStart();
                            }
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, checkFelist.message, true);
                            Toast.makeText(g_apps.mContext, checkFelist.message, Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, checkFelist.SystemErrorMessage, false);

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
     * Requests the complaint details, sending sign_nos as complaint_id and the user and role codes
     * under f_-prefixed keys.
     */
    public void SetHulJobTicketRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, File> postParmFile = new HashMap<Object, File>();
            postParam.put("complaint_id", sign_nos);
            postParam.put("f_ref_cd", f_ref_cds);
            postParam.put("f_usr_cd", g_apps.userCd);
            postParam.put("f_role_cd", f_rol_cds);
            HttpAsyncPostTask asyncTask = new HttpAsyncPostTask(mContext, mAsyncTask,
                    "https://app.fieldservice.example/api/V1/get_complaint_details", true, "", postParam
                    , 39, apiToken);

            System.out.println("debug Bearer ***");

        } else {
            // Offline, the screen is switched to its no-data state through the no-argument
            // overload before the toast.
            mHulComplaintFragment.setHULNoDataRequestData();
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fills the complaint screen from the reply. Every failure path still calls
     * setHULNoDataRequestData, so the screen leaves its loading state; a null reply uses the
     * no-argument overload.
     */
    public void parseHulSignRequestUser(Object APIResult, int TaskID
            , Context context) {
        try {

            if (APIResult != null) {
                GsonBuilder gsonBuilder;
                Gson gcal_api_caller;
                gsonBuilder = new GsonBuilder();
                gcal_api_caller = gsonBuilder.create();

                String data = APIResult.toString();
                hulList = gcal_api_caller.fromJson(data, HULSgcNoModel.class);
                System.out.println("API Result" + APIResult.toString());

                g_apps.ApiResult = APIResult.toString();

                if (hulList != null) {
                    if (hulList.ErrorCode == 200) {
                        if (hulList.status == 200) {
                            // A 200/200 reply whose first entry has status 500 is treated as no
                            // data and shows that entry's msg. An empty or null data array throws
                            // here, and the exception is only logged.
                            if (hulList.data[0].status == 500) {
                                mHulComplaintFragment.setHULNoDataRequestData(hulList.data);
                                staticUtilsMethods.ToastShow(g_apps.mContext, hulList.data[0].msg, true);

                            } else {
                                mHulComplaintFragment.setHULSgcRequestData(hulList.data);
                            }

                        } else {
                            // A non-200 status still passes the data array, which may be null, to
                            // the no-data setter.
                            mHulComplaintFragment.setHULNoDataRequestData(hulList.data);
                            Toast.makeText(g_apps.mContext, hulList.message, Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        mHulComplaintFragment.setHULNoDataRequestData(hulList.data);
                        staticUtilsMethods.ToastShow(g_apps.mContext, hulList.SystemErrorMessage, false);

                    }
                }
            } else {
              mHulComplaintFragment.setHULNoDataRequestData();
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
            System.out.println("debug check - " + ex);
        }
    }


    /**
     * Uploads a filled checklist. Unlike the other requests, every code comes from the arguments
     * rather than from the fields set at construction, and the checklist list is put into the map
     * as one value.
     */
    public void SetHulChecklistRequest(int f_role_cd, int f_usr_cd, int f_ref_cd, int f_complaint_cd, int f_ele_replacement_required,
                                       int f_status, String m_remark, ArrayList<hulCheckApiSendlistData> checklist) {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext)) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            HashMap<Object, File> postParmFile = new HashMap<Object, File>();
            postParam.put("f_role_cd", f_role_cd);
            postParam.put("f_usr_cd", f_usr_cd);
            postParam.put("f_ref_cd", f_ref_cd);
            postParam.put("f_complaint_cd", f_complaint_cd);
            postParam.put("f_ele_replacement_required", f_ele_replacement_required);
            postParam.put("f_status", f_status);
            postParam.put("m_remark", m_remark);
            postParam.put("checklist", checklist);
            HttpAsyncPostTask asyncTask = new HttpAsyncPostTask(mContext, mAsyncTask,
                    "https://app.fieldservice.example/api/V1/insert_checklist_data", true, "", postParam
                    , 40, apiToken);

            System.out.println("debug Bearer ***");

        } else {
            // Its callers, the complaint screen and the drawer, hold no installation screen, so a
            // short toast tells of it, as in SetHulJobTicketRequest.
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the checklist upload reply and, on success, starts the database update that marks
     * the complaint and then notifies a screen. The decoded reply is kept in
     * hulCheckListApiResponse because onPostExecute reads it again.
     */
    public void parseHulChecklistRequestUser(Object APIResult, int TaskID
            , Context context) {
        try {

            if (APIResult != null) {
                GsonBuilder gsonBuilder;
                Gson gcal_api_caller;
                gsonBuilder = new GsonBuilder();
                gcal_api_caller = gsonBuilder.create();

                String data = APIResult.toString();
                hulCheckListApiResponse = gcal_api_caller.fromJson(data, HULCheckListApiResponse.class);
                System.out.println("API Result" + APIResult.toString());

                g_apps.ApiResult = APIResult.toString();

                if (hulCheckListApiResponse != null) {
                    if (hulCheckListApiResponse.ErrorCode == 200) {
                        if (hulCheckListApiResponse.status == 200) {
                            // Runs on the thread pool, so the dialog and the database update
                            // proceed while the main thread continues.
                            new DB_Update_ComplaintCheck_AsyncTask().executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR, hulCheckListApiResponse);

                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, hulCheckListApiResponse.message, true);
                            Toast.makeText(g_apps.mContext, hulCheckListApiResponse.message, Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, hulCheckListApiResponse.SystemErrorMessage, false);

                    }
                }
            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response", true);
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
            System.out.println("debug check - " + ex);
        }
    }

    /**
     * Writes the result of a checklist upload to the local status and image tables, then tells
     * either the complaint screen or the drawer activity.
     */
    private class DB_Update_ComplaintCheck_AsyncTask extends AsyncTask<HULCheckListApiResponse, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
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
        protected Void doInBackground(HULCheckListApiResponse... entity) {
            // The instance is kept in statusdbMethods, while the call on the next line goes
            // through the static method.
            statusdbMethods = new StatusMaster_DBMethods(g_apps.mContext);
            StatusMaster_DBMethods.UpdateHUL_Server_Sync(entity[0].data.f_complaint_cd);
            seImageDBMethods = new SE_ImageDBMethods(g_apps.mContext);
            // The complaint code is passed as both arguments.
            seImageDBMethods.updateHUL_Inst_Id(entity[0].data.f_complaint_cd, entity[0].data.f_complaint_cd);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // pd is null when the dialog could not be built, so the dismiss is skipped but the
            // screen is still notified.
            if (pd != null) {
                pd.dismiss();
            }
            // sign_nos holds the calling screen name for the HUL flows
            if (sign_nos.equals("HULFragment")) {

                // Reads the field set in parseHulChecklistRequestUser rather than the task
                // argument; the field holds the same reply unless another upload has replaced it.
                mHulComplaintFragment.setUpdateRequestData(hulCheckListApiResponse.data, hulCheckListApiResponse.data.msg);

            } else {
                // Needs the drawer constructor, the only one that sets navigationDrawerActivity.
                navigationDrawerActivity.SynchHULImageData(g_apps);
            }

        }
    }

}
