package obrator.com.starexpress.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class Send_LogDB extends AppCompatActivity {

    Button btn_send_logdb;
    gApps g_apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send__log_db);
        g_apps = (gApps)getApplication();
        staticUtilsMethods.ExportDB("obrator.com.starexpress", "STAREXPRESS");
        if (Build.VERSION.SDK_INT >= 24) {
            // Allow file:// URIs to be shared with the mail app
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        btn_send_logdb = findViewById(R.id.btn_send_logdb);
        btn_send_logdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                staticUtilsMethods.ExportDB("obrator.com.starexpress", "STAREXPRESS");
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "STAREXPRESS:MobileApp - Query");
                String Body = "Dear Support Team,\n----------------------------------\n\n";
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Body);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[] { "support@mail.example" });
                ArrayList<Uri> uris = new ArrayList<Uri>();
                String DBpath = "/storage/emulated/0/STAREXPRESS.db";
                uris.add(Uri.fromFile(new File(DBpath)));
                // for attach log file
                String LogPath = "/storage/emulated/0/StarExpress.log";
                uris.add(Uri.fromFile(new File(LogPath)));
                emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
                startActivity(Intent.createChooser(emailIntent, "Send mail"));

            }
        });
    }
}
