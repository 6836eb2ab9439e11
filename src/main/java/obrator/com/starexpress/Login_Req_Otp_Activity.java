/*
 * Runs a standalone two-step OTP login: the mobile number is sent to request a code, then the code
 * is sent to log in, both through a LoginRequest_Controller held on the shared g_apps object.
 * Input travels on g_apps.loginRequestEntity, and replies return through APIResult, which handles
 * only the two OTP task ids. setVisiblity moves the screen from the first step to the second.
 * saveDataLocalOtp stores the profile in the same preferences file and keys as
 * LoginScreenActivity.
 */
package obrator.com.starexpress;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.LoginRequest_Controller;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Login_Req_Otp_Activity extends AppCompatActivity implements IHttpAsyncTask {

    public IHttpAsyncTask iHttpAsyncTask;
    gApps g_apps;
    @BindView(R.id.btnGetOTP)
    Button btnGetOTP;
    @BindView(R.id.user_contact_tologin)
    EditText user_contact_tologin;
    @BindView(R.id.btnLoginUserNPass)
    Button btnLoginUserNPass;
    @BindView(R.id.et_OTP)
    EditText et_OTP;
    @BindView(R.id.btnOTP)
    Button btnOTP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login__req__otp);
        ButterKnife.bind(this);
        // Pointing the callback and g_apps.mContext at this screen makes controller replies and
        // toasts arrive here.
        iHttpAsyncTask = this;
        g_apps = (gApps) getApplication();
        g_apps.mContext = this;

        // Starts on the first step and clears any OTP left on the shared entity by an earlier
        // screen.
        btnGetOTP.setVisibility(View.VISIBLE);
        user_contact_tologin.setEnabled(true);
        et_OTP.setVisibility(View.GONE);
        btnOTP.setVisibility(View.GONE);
        g_apps.loginRequestEntity.OTP = "";


    }

    @OnClick({R.id.btnGetOTP, R.id.btnLoginUserNPass, R.id.btnOTP})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetOTP:
                // Only emptiness is checked here; LoginScreenActivity also requires exactly 10
                // characters.
                if (user_contact_tologin.getText().toString().equalsIgnoreCase("")) {
                    staticUtilsMethods.showMsg(Login_Req_Otp_Activity.this, "Star Express", "", "Please enter Mobile Number.");
                } else {
                    g_apps.loginRequestEntity.mob_no = user_contact_tologin.getText().toString();
                    if (LoginScreenActivity.InternetConnection.checkConnection(Login_Req_Otp_Activity.this)) {
                        // A new controller replaces the one on g_apps, so APIResult parses the
                        // reply with it.
                        g_apps.loginRequest_Controller = new LoginRequest_Controller(Login_Req_Otp_Activity.this, g_apps, iHttpAsyncTask, this);
                        g_apps.loginRequest_Controller.SetLoginRequestOTP();
                    } else {
                        Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnOTP:
                if (et_OTP.getText().toString().equalsIgnoreCase("")) {
                    staticUtilsMethods.showMsg(Login_Req_Otp_Activity.this, "Star Express", "", "Please enter OTP");
                } else {
                    // The number from the first step is still on the shared entity, so this
                    // request carries both values.
                    g_apps.loginRequestEntity.OTP = et_OTP.getText().toString();
                    if (LoginScreenActivity.InternetConnection.checkConnection(Login_Req_Otp_Activity.this)) {
                        g_apps.loginRequest_Controller = new LoginRequest_Controller(Login_Req_Otp_Activity.this, g_apps, iHttpAsyncTask, this);
                        g_apps.loginRequest_Controller.SetLoginRequestWithOTP();
                    } else {
                        Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnLoginUserNPass:
                SharedPreferences sharedpreferences = getSharedPreferences("my_preference",
                        Context.MODE_PRIVATE);
                String email = sharedpreferences.getString("email", null);

                // LoginScreenActivity opens on top without this screen finishing, so back returns
                // here. The new screen also takes over g_apps.mContext in its onCreate.
                Intent intent = new Intent(getApplicationContext(), LoginScreenActivity.class);
                startActivity(intent);
                break;


        }
    }


    /**
     * Second step: locks the number field, hides Get OTP, and shows the code field and its submit
     * button.
     */
    public void setVisiblity() {
        btnGetOTP.setVisibility(View.GONE);
        user_contact_tologin.setEnabled(false);
        et_OTP.setVisibility(View.VISIBLE);
        btnOTP.setVisibility(View.VISIBLE);

    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {

    }

    @Override
    public void APIResult(Object APIResult, int taskID) {
        // Both branches use g_apps.loginRequest_Controller, which a click above must have created
        // first; other ids are ignored.
        if (taskID == 33) {
            g_apps.loginRequest_Controller.parseLoginRequestUserOTP(APIResult, taskID, this);
        } else if (taskID == 34) {
            g_apps.loginRequest_Controller.parseLoginRequestWithOTP(APIResult, taskID, this);
        }
    }

    /**
     * Uses the same file and keys as LoginScreenActivity.saveDataLocal, so either login path
     * leaves the same stored profile. apply() queues the write, and failures are only logged.
     */
    public void saveDataLocalOtp(String email, String m_sys_cd,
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
}
