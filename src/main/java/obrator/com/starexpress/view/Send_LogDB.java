/*
 * Lets the user email the app's exported database and log file to support. onCreate exports the
 * database once when the screen opens. The button exports it again, takes the returned file, and
 * attaches it with the log file to a multi-attachment email offered through a chooser.
 */
package obrator.com.starexpress.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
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

        btn_send_logdb = findViewById(R.id.btn_send_logdb);
        btn_send_logdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned File is attached, so it must lie under a path the provider named by
                // strFileProvider shares; getUriForFile throws IllegalArgumentException otherwise.
                File DBpath = staticUtilsMethods.ExportDB("obrator.com.starexpress", "STAREXPRESS");
                // ACTION_SEND_MULTIPLE is needed because EXTRA_STREAM carries a list of two files.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "STAREXPRESS:MobileApp - Query");
                String Body = "Dear Support Team,\n----------------------------------\n\n";
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Body);
                // EXTRA_EMAIL must be a String array, even for one recipient.
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[] { "support@mail.example" });
                // The mail app reads both files through this app's FileProvider, granted for this
                // mail only.
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(FileProvider.getUriForFile(Send_LogDB.this, staticUtilsMethods.strFileProvider, DBpath));
                // for attach log file
                File LogPath = new File(Environment.getExternalStorageDirectory(), staticUtilsMethods.strLogFile);
                uris.add(FileProvider.getUriForFile(Send_LogDB.this, staticUtilsMethods.strFileProvider, LogPath));
                emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the mail app each time.
                startActivity(Intent.createChooser(emailIntent, "Send mail"));

            }
        });
    }
}
