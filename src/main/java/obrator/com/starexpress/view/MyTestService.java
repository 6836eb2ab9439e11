/*
 * Posts an "Attendance" notification asking the user to mark out time; tapping it opens
 * NavigationDrawerActivity. createNoti builds and posts it and is called from the constructor,
 * from onCreate and from onTaskRemoved, which then stops the service.
 */
package obrator.com.starexpress.view;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.R;
import obrator.com.starexpress.model.sql.NotificationDBMethods;
import obrator.com.starexpress.util.staticUtilsMethods;

public class MyTestService extends IntentService {
    Context mContext;
    NotificationDBMethods dbMethod;

    public MyTestService() {
        super("test-service");
        // Any exception from createNoti here is caught and only logged.
        try{
            Log.i("MyServicetest","test");
            createNoti();
        }
        catch(Exception e) {
            Log.i("MyServicetesterror1", "test");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        createNoti();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // onTaskRemoved runs when the app's task is removed. The reminder is posted again, and
        // then stopSelf ends the service.
        Toast.makeText(this,"on removed",Toast.LENGTH_LONG).show();
        createNoti();
        stopSelf();
    }

    public void createNoti(){
        try {
            Log.i("MyServicetest create","test creating notification");
            Toast.makeText(this," MainActivity Create Alaram MTS ---> ",Toast.LENGTH_LONG).show();
            Intent intent2 = new Intent(this, NavigationDrawerActivity.class);
            intent2.setAction(Intent.ACTION_MAIN);
            // CLEAR_TOP closes any activities above NavigationDrawerActivity if it is already in
            // the task.
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 29 with FLAG_UPDATE_CURRENT reuses one matching PendingIntent and
            // replaces its extras on each call.
            PendingIntent pIntent =  PendingIntent.getActivity(this, 29, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

            // Because the id is fixed, each call replaces the earlier notification instead of
            // adding another.
            int notificationId = 999;
            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android 8.0. There the channel's importance, lights and
            // vibration govern, and the builder's sound and vibrate settings are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Creating a channel whose id "10001" already exists does not replace it, so
                // repeated calls are harmless.
                NotificationChannel notificationChannel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // The first value is the delay before vibrating, then on and off times alternate
                // in milliseconds: wait 100, vibrate 200, pause 300, and so on.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                if (mNotificationManager == null) {
                    throw new AssertionError();
                }
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            // The builder names the same channel id; versions before 8.0 ignore it.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "10001");
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSmallIcon(R.drawable.se_logo);

            mBuilder.setContentTitle("Attendance");
            mBuilder.setContentText("Please Mark Out Time");
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText("Please Mark Out Time"));
            // The sound is addressed by the raw resource's numeric id under the app's package.
            mBuilder.setSound(Uri.parse("android.resource://obrator.com.starexpress/" + R.raw.notification));
            // Add a pattern of vibration on a delay
            mBuilder.setVibrate(new long[] { 200, 1000, 1000, 1000, 1000 });
            // The notification is dismissed when tapped.
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pIntent);
            mNotificationManager.notify(notificationId, mBuilder.build());
        } catch (Exception e) {
            Log.i("CreateNotierror2","test");
            staticUtilsMethods.LogIt("onCreate: MyTestService " + staticUtilsMethods.getStackTrace(e));
            Toast.makeText(this," MainActivity Create Alaram --->catch2 "+e,Toast.LENGTH_LONG).show();
        }
    }

}
