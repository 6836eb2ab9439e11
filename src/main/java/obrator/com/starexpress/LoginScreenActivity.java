/*
 * Runs the login screen, which has a username/password panel and a mobile OTP panel that two
 * toggle buttons swap by visibility. Each submit copies the input into the shared
 * g_apps.loginRequestEntity. When a Wi-Fi or mobile network is active, it then asks a
 * LoginRequest_Controller to send the request. Replies come back through APIResult, which routes
 * each taskID to a controller stored on g_apps. After a login, setLoginRequestData stores the
 * profile in the "my_preference" preferences and sends the drawer request plus eight master-data
 * requests. The drawer reply reaches setDrawerRequestData, which rebuilds the module table and
 * opens NavigationDrawerActivity.
 */
package obrator.com.starexpress;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.Client_Controller;
import obrator.com.starexpress.controller.DbAdapter;
import obrator.com.starexpress.controller.InstallationPhotos_Controller;
import obrator.com.starexpress.controller.LoginRequest_Controller;
import obrator.com.starexpress.controller.NavigationDrawer_Controller;
import obrator.com.starexpress.controller.Remark_Controller;
import obrator.com.starexpress.controller.Status_Controller;
import obrator.com.starexpress.model.LoginRequestDrawer;
import obrator.com.starexpress.model.LoginRequestUserData;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class LoginScreenActivity extends AppCompatActivity implements IHttpAsyncTask {

    /**
     * Set to this in onCreate and passed to every controller, so all replies land in APIResult of
     * this activity.
     */
    public IHttpAsyncTask iHttpAsyncTask;
    @BindView(R.id.txtUserID)
    EditText txtUserID;
    @BindView(R.id.txtPassword)
    EditText txtPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnLoginOtp)
    Button btnLoginOtp;
    @BindView(R.id.btnLoginUserNPass)
    Button btnLoginUserNPass;
    /**
     * Application object cast in onCreate. The controllers, the request entity and mContext all
     * live on it, and Login_Req_Otp_Activity uses the same fields.
     */
    gApps g_apps;
    private Intent intentLogin;
    /**
     * Module names from the latest drawer reply, cleared and refilled on each setDrawerRequestData
     * call.
     */
    private ArrayList<String> moduleList = new ArrayList<String>();
    @BindView(R.id.btnGetOTP)
    Button btnGetOTP;
    @BindView(R.id.et_OTP)
    EditText et_OTP;
    @BindView(R.id.ll_fe_login)
    LinearLayout ll_fe_login;
    @BindView(R.id.ll_usr_pass)
    LinearLayout ll_usr_pass;

    Login_Req_Otp_Activity login_req_otp_activity;

    @BindView(R.id.user_contact_tologin)
    EditText user_contact_tologin;
    @BindView(R.id.btnOTP)
    Button btnOTP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen_activity);

        ButterKnife.bind(this);
        // The screen opens on the username/password panel with the OTP panel hidden.
        ll_fe_login.setVisibility(View.GONE);
        ll_usr_pass.setVisibility(View.VISIBLE);
        iHttpAsyncTask = this;
        g_apps = (gApps) getApplication();
        // mContext is pointed at this screen so toasts and the parse calls in APIResult use it.
        g_apps.mContext = this;
    }

    @OnClick({R.id.btnLogin,
            R.id.btnLoginOtp,
            R.id.btnGetOTP,
            R.id.btnLoginUserNPass,
            R.id.btnOTP})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // equalsIgnoreCase("") matches only an empty field, so text made of spaces passes.
                // The username is checked before the password, so at most one message shows.
                if (txtUserID.getText().toString().equalsIgnoreCase("")) {
                    staticUtilsMethods.showMsg(LoginScreenActivity.this, "Star Express", "", "Please enter Username.");
                } else if (txtPassword.getText().toString().equalsIgnoreCase("")) {
                    staticUtilsMethods.showMsg(LoginScreenActivity.this, "Star Express", "", "Please enter password.");
                } else {
                    // The credentials are written to the shared entity before the connectivity
                    // check, so they stay set even when no network is found.
                    g_apps.loginRequestEntity.email_id = txtUserID.getText().toString();
                    g_apps.loginRequestEntity.password = txtPassword.getText().toString();

                    if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
                        // A fresh controller replaces any earlier one on g_apps, so APIResult
                        // parses the reply with the instance created for this click.
                        g_apps.loginRequest_Controller = new LoginRequest_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, this);
                        g_apps.loginRequest_Controller.SetLoginRequest();
                    } else {
                        Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnLoginUserNPass:
                // Returning to the password panel clears the phone and OTP fields, so a later OTP
                // attempt starts empty.
                user_contact_tologin.setText("");
                et_OTP.setText("");
                ll_usr_pass.setVisibility(View.VISIBLE);
                ll_fe_login.setVisibility(View.GONE);
                break;
            case R.id.btnGetOTP:
                // Length counts characters: an empty field gets the first message, 9 or 11
                // characters get the 10-digit message, and exactly 10 passes.
                int len = user_contact_tologin.getText().toString().length();
                if (user_contact_tologin.getText().toString().equalsIgnoreCase("")) {
                    staticUtilsMethods.showMsg(LoginScreenActivity.this, "Star Express", "", "Please enter Mobile Number.");
                } else if (len != 10) {
                    staticUtilsMethods.showMsg(LoginScreenActivity.this, "Star Express", "", "Mobile Number Should be 10 Digits.");
                } else {
                    // The number stays on the shared entity after this step; the locked field in
                    // the second step keeps it from being edited before the OTP is sent.
                    g_apps.loginRequestEntity.mob_no = user_contact_tologin.getText().toString();
                    if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
                        g_apps.loginRequest_Controller = new LoginRequest_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, this);
                        g_apps.loginRequest_Controller.SetLoginRequestOTP();
                    } else {
                        Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            case R.id.btnOTP:
                // Submits the code from the second step; only an empty field is refused.
                if (et_OTP.getText().toString().equalsIgnoreCase("")) {
                    staticUtilsMethods.showMsg(LoginScreenActivity.this, "Star Express", "", "Please enter OTP");
                } else {
                    g_apps.loginRequestEntity.OTP = et_OTP.getText().toString();
                    if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
                        g_apps.loginRequest_Controller = new LoginRequest_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, this);
                        g_apps.loginRequest_Controller.SetLoginRequestWithOTP();
                    } else {
                        Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnLoginOtp:
                // Opening the OTP panel clears the password fields and resets the panel to its
                // first step: number editable, Get OTP shown, code entry hidden.
                txtUserID.setText("");
                txtPassword.setText("");
                ll_fe_login.setVisibility(View.VISIBLE);
                ll_usr_pass.setVisibility(View.GONE);
                btnGetOTP.setVisibility(View.VISIBLE);
                user_contact_tologin.setEnabled(true);
                et_OTP.setVisibility(View.GONE);
                btnOTP.setVisibility(View.GONE);
                // Clearing the stored OTP means a code typed in an earlier attempt is not left on
                // the shared entity.
                g_apps.loginRequestEntity.OTP = "";
                break;
        }
    }

    /**
     * Moves the OTP panel to its second step: the number field is locked and Get OTP is hidden,
     * while the code field and its submit button appear. It is public so a holder of this activity
     * can advance the step.
     */
    public void setVisiblity() {
        btnGetOTP.setVisibility(View.GONE);
        user_contact_tologin.setEnabled(false);
        et_OTP.setVisibility(View.VISIBLE);
        btnOTP.setVisibility(View.VISIBLE);

    }

    /**
     * Writes the profile to the private "my_preference" file under fixed keys.
     * Login_Req_Otp_Activity writes and reads the same file and keys, so the names must stay in
     * step. apply() queues the write, and an exception is only logged, so a failed save does not
     * stop the login flow.
     */
    private void saveDataLocal(String email, String m_sys_cd,
                               String apikey, String f_role_cd, String f_ref_cd, String first6name
            , String lastname, String mobilke) {
        try {
            SharedPreferences sharedpreferences = getSharedPreferences("my_preference",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("email",
                    email);
            editor.putString("m_sys_cd",
                    m_sys_cd);
            editor.putString("apikey",
                    apikey);
            editor.putString("f_role_cd",
                    f_role_cd);
            editor.putString("f_ref_cd",
                    f_ref_cd);
            editor.putString("first6name",
                    first6name);
            editor.putString("lastname",
                    lastname);
            editor.putString("mobilke",
                    mobilke);
            editor.apply();

        } catch (Exception ex) {
            staticUtilsMethods.LogIt("saveDataLocal - " + ex);
        }
    }

    /**
     * Replies that carry an extra entity are ignored on this screen.
     */
    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {

    }

    @Override
    public void APIResult(Object APIResult, int taskID) {
        // Dispatches on the task ids the controllers use; each branch reads a controller field on
        // g_apps, so that controller must exist before its reply arrives. Tasks 8, 28, 32, 36, 37
        // and 38 all go to g_apps.status_Controller, which each status helper below replaces, so
        // they are parsed by the most recently created instance. Unlisted ids are ignored.
        if (taskID == 5) {
            g_apps.loginRequest_Controller.parseLoginRequestUser(APIResult, taskID, this);
        } else if (taskID == 2) {
            g_apps.navigationDrawer_Controller.parseDrawerRequestUser(APIResult, taskID, LoginScreenActivity.this);
        } else if (taskID == 1) {
            g_apps.client_Controller.parseClientRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 4) {
            g_apps.installation_photos_Controller.parsePhotosRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 8) {
            g_apps.status_Controller.parseStatusRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 27) {
            g_apps.remark_Controller.parseRemarkRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 28) {
            g_apps.status_Controller.parseStatusRecee(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 32) {
            g_apps.status_Controller.parseSetNotiTime(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 33) {
            g_apps.loginRequest_Controller.parseLoginRequestUserOTP(APIResult, taskID, this);
        } else if (taskID == 34) {
            g_apps.loginRequest_Controller.parseLoginRequestWithOTP(APIResult, taskID, this);
        } else if (taskID == 37) {
            g_apps.status_Controller.parsePartsMaster(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 38) {
            g_apps.status_Controller.parseCorrectionMaster(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 36) {
            g_apps.status_Controller.parseGetElementMaster(APIResult, taskID, g_apps.mContext);
        }
    }

    /**
     * Runs after a successful login. A null payload does nothing; otherwise the profile is saved
     * first, then the drawer request and eight master-data requests are issued in this order.
     */
    public void setLoginRequestData(LoginRequestUserData.LoginRequestData loginRequestData) {
        try {
            if (loginRequestData != null) {
                String apikey = loginRequestData.api_token;
                String email = loginRequestData.m_usr_id;
                String m_sys_cd = loginRequestData.m_sys_cd;
                String f_role_cd = loginRequestData.f_role_cd;
                String first6name = loginRequestData.m_firstname;
                String lastname = loginRequestData.m_lastname;
                String mobilke = loginRequestData.m_Contact_No;
                String f_ref_cd = loginRequestData.f_ref_cd;
                // Fields are mapped to preference keys here: api_token goes to "apikey", m_usr_id
                // to "email" and m_Contact_No to "mobilke".
                saveDataLocal(email, m_sys_cd, apikey, f_role_cd, f_ref_cd, first6name, lastname, mobilke);

                // drawerApiCall makes no connectivity check of its own. Each of the eight calls
                // after it does check and shows its own toast, so an offline device can see up to
                // eight toasts.
                drawerApiCall(m_sys_cd, apikey, f_role_cd);

                getInstallationPhotos(apikey);
                getStatus(apikey);
                getRemark(apikey);
                getReceeStatus(apikey);
                getNotificationTime(apikey);
                get_element_master(apikey);
                get_parts_master(apikey);
                get_correction_master(apikey);
            }
        } catch (Exception ex) {
            // An exception in any step is logged and skips the requests that follow it.
            staticUtilsMethods.LogIt("Login_Request_Otp-setLoginRequestOtpData" + staticUtilsMethods.getStackTrace(ex));
        }
    }

    private void getReceeStatus(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            // Each status helper builds a new Status_Controller with the api key and stores it on
            // g_apps, replacing the previous one.
            g_apps.status_Controller = new Status_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.SetReceeTicketRequest();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getNotificationTime(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            g_apps.status_Controller = new Status_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.SetNotiTime();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void goToMainActivity() {
        intentLogin = new Intent(LoginScreenActivity.this, NavigationDrawerActivity.class);
        startActivity(intentLogin);
        // finish() removes the login screen, so pressing back on NavigationDrawerActivity does not
        // return here.
        finish();
    }

    private void get_parts_master(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            g_apps.status_Controller = new Status_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.GetPartsMaster();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void get_correction_master(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            g_apps.status_Controller = new Status_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.GetCorrectionMaster();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void get_element_master(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            g_apps.status_Controller = new Status_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.GetElementMaster();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void drawerApiCall(String m_sys_cd, String apikey, String f_role_cd) {
        // Sends the drawer request without checking for a network, and stores the controller that
        // APIResult uses for taskID 2.
        g_apps.navigationDrawer_Controller = new NavigationDrawer_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, this, m_sys_cd, apikey, f_role_cd);
        g_apps.navigationDrawer_Controller.setDrawerRequest();
    }

    private void getClient(String apikey) {
        g_apps.client_Controller = new Client_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, this, apikey);
        g_apps.client_Controller.SetClientRequest();
    }

    private void getStatus(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            g_apps.status_Controller = new Status_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.SetJobTicketRequest();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getRemark(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            g_apps.remark_Controller = new Remark_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.remark_Controller.SetJobRemarkRequest();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getInstallationPhotos(String apikey) {
        if (InternetConnection.checkConnection(LoginScreenActivity.this)) {
            g_apps.installation_photos_Controller = new InstallationPhotos_Controller(LoginScreenActivity.this, g_apps, iHttpAsyncTask, this, apikey);
            g_apps.installation_photos_Controller.SetPhotosRequest();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the drawer reply: with a non-null list it drops and recreates the module table,
     * inserts one row per entry in array order, then opens the main screen. For example, entries A
     * and B give moduleList [A, B] and rows A then B. A null list does nothing and leaves the user
     * here; an exception is logged and also skips navigation.
     */
    public void setDrawerRequestData(LoginRequestDrawer[] loginRequestDrawerList) {
        DbAdapter dbAdapter = new DbAdapter(this);
        try {
            if (loginRequestDrawerList != null) {
                dbAdapter.open();
                // Dropping and recreating empties the table, so modules from an earlier login do
                // not remain.
                dbAdapter.drop();
                dbAdapter.create();
                moduleList.clear();
                for (int i = 0; i < loginRequestDrawerList.length; i++) {
                    moduleList.add(loginRequestDrawerList[i].m_Module_name);
                    // get(i) is the name just added, as moduleList was cleared above. The same
                    // name is written to all four columns.
                    dbAdapter.insert(moduleList.get(i), moduleList.get(i), moduleList.get(i), moduleList.get(i));
                }
                goToMainActivity();
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("Login_Request-setLoginRequestOtpData" + staticUtilsMethods.getStackTrace(ex));
        }
    }

    /**
     * Static and public, so Login_Req_Otp_Activity calls it without an instance of this screen.
     */
    public static class InternetConnection {

        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            // Checks only the type of the active network: true for Wi-Fi or mobile data, false
            // when none is active or it is another type such as Ethernet. It sends no traffic, so
            // true does not prove the server can be reached.
            final ConnectivityManager conn_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo active_network_info = conn_manager.getActiveNetworkInfo();

            if (active_network_info != null) {
                // connected to the internet
                if (active_network_info.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (active_network_info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to mobile data
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        }
    }
}
