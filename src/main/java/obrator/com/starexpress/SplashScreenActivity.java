package obrator.com.starexpress;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import obrator.com.starexpress.model.ApplicationConstant;

/**
 * Launcher. Opens the drawer screen when a login is saved in "my_preference" (the keys
 * LoginScreenActivity.saveDataLocal writes), otherwise the login screen, and finishes.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set when the user declined a forced update: NavigationDrawerActivity restarts this screen
        // in a cleared task, and closing here ends the app. A start from the launcher (ACTION_MAIN)
        // opens the app as usual.
        if (ApplicationConstant.TriggeredClosed && !Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ApplicationConstant.TriggeredClosed = false;
            finish();
            return;
        }

        SharedPreferences prefs = getSharedPreferences("my_preference", Context.MODE_PRIVATE);
        String m_sys_cd = prefs.getString("m_sys_cd", null);
        String apikey = prefs.getString("apikey", null);

        Intent intent;
        if (m_sys_cd != null && apikey != null) {
            intent = new Intent(SplashScreenActivity.this, NavigationDrawerActivity.class);
        } else {
            intent = new Intent(SplashScreenActivity.this, LoginScreenActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
