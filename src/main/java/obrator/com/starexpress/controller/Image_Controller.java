/*
 * Sends one installation photo record to the server and passes the reply to InstallationFragment.
 * The constructor stores the ids and the file path. SetPhotosRequest posts them through
 * HttpAsyncPostTask with task id 11. parsePhotosRequestUser converts the response into
 * InstallationPhotoData and calls setPhotoRequestData on the fragment when ErrorCode and status
 * are both 200; otherwise it shows a toast.
 */
package obrator.com.starexpress.controller;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;

import obrator.com.starexpress.basic.HttpAsyncPostTask;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.model.InstallationPhotoData;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Image_Controller {

    gApps g_apps;
    InstallationPhotoData lists;
    InstallationFragment mLoginRequestActivity;
    IHttpAsyncTask mAsyncTask;
    Context mContext;
    String apiToken;
    File leftHandImgs;
    String m_inst_ids,shedule_ids,photo_ids,m_sys_cds,leftImgSH,filepaths;

    /**
     * usr_cd is stored in m_sys_cds and later posted as "usr_cd"; filepath becomes
     * "installation_file".
     */
    public Image_Controller(InstallationFragment pActivity, gApps pGeneralUtilityLibrary, IHttpAsyncTask pIHttpAsyncTask, Context pContext, String apiKey, File leftHND_img, String m_inst_id, String scheduled_id, String f_photo_id, String usr_cd, String left_img, String filepath)
    {
        g_apps=pGeneralUtilityLibrary;
        mAsyncTask=pIHttpAsyncTask;
        mLoginRequestActivity=pActivity;
        mContext=pContext;
        this.apiToken=apiKey;
        this.m_inst_ids=m_inst_id;

        this.shedule_ids=scheduled_id;
        this.photo_ids=f_photo_id;
        this.m_sys_cds=usr_cd;
        this.leftImgSH=left_img;
        this.leftHandImgs=leftHND_img;
        this.filepaths=filepath;


    }

    public void SetPhotosRequest() {
        staticUtilsMethods.SysOutPrint("Check from Internet");
        if (staticUtilsMethods.IsNetworkConnected(mContext) == true) {
            HashMap<Object, Object> postParam = new HashMap<Object, Object>();
            // The file is sent as its path string under "installation_file", not as the File
            // object.
            postParam.put("installation_file", filepaths);
            postParam.put("m_inst_id", m_inst_ids);
            postParam.put("m_scheduled_id", shedule_ids);
            postParam.put("f_photo_id", photo_ids);
            postParam.put("usr_cd", m_sys_cds);

            // No progress dialog is requested, and task id 11 is what the listener uses to route
            // this reply to parsePhotosRequestUser.
            new HttpAsyncPostTask(mContext, mAsyncTask, "https://api.example/api/V1/AddinstallationPhotos", false, "",postParam, 11, apiToken);



        } else {
            staticUtilsMethods.showMsg(mLoginRequestActivity.getActivity(), "DELIVERYAPP", "No Internet Connection!", "Please connect to internet.");
        }
    }

    /**
     * Handles the photo reply; pTaskID and pContext are not read, and messages go to
     * g_apps.mContext.
     */
    public void parsePhotosRequestUser(Object APIResult, int pTaskID, Context pContext) {

        try {
            if (APIResult != null) {

                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                String data = APIResult.toString();
                lists = gson.fromJson(data, InstallationPhotoData.class);


                System.out.println(" API Result" + APIResult.toString());

                // The raw reply is stored on the shared g_apps object before the codes are
                // checked.
                g_apps.ApiResult = APIResult.toString();
                if (lists != null) {
                    // ErrorCode 200 with any other status shows the server message instead of
                    // updating the fragment; only 200 and 200 hands the data to the fragment.
                    if (lists.ErrorCode == 200) {

                        if (lists.status == 200) {
                            mLoginRequestActivity.setPhotoRequestData(lists.data);
                        } else {
                            staticUtilsMethods.ToastShow(g_apps.mContext, lists.message,true);
                        }

                    } else {
                        staticUtilsMethods.ToastShow(g_apps.mContext, lists.SystemErrorMessage,false);
                        Toast.makeText(g_apps.mContext, lists.message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                staticUtilsMethods.ToastShow(g_apps.mContext, "No response",true);
            }
        } catch (Exception ex) {
            // Parse failures and any exception from the fragment callback are logged, then
            // reported with a generic toast.
            staticUtilsMethods.LogIt("Error " + ex.getMessage());
            staticUtilsMethods.ToastShow(g_apps.mContext, "Unable to process photo response",true);
        }
    }



}
