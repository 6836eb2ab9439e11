/*
 * Shows a reminder notification each time this broadcast arrives. onReceive hands off to
 * createNoti, which takes four steps in order: it records today's date in the local notification
 * table, builds a tap intent that reopens NavigationDrawerActivity, registers a notification
 * channel on Android 8.0 and later, and posts the notification. Both methods catch Exception and
 * write the stack trace through staticUtilsMethods.LogIt instead of letting it propagate.
 * createNoti also shows the exception text in a toast.
 */
package obrator.com.starexpress.view;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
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
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.utils.Notif_Extra_Constants;

public class AlarmReceiver  extends BroadcastReceiver {

    /**
     * Static, so the value assigned in onReceive is shared by every instance of this receiver.
     */
    static NavigationDrawerActivity mActivity;
    private AlarmManager alarmMgr;
    private PendingIntent  alarmIntent;

    NotificationDBMethods dbMethod;
    gApps g_apps;

    @Override
    public void onReceive(Context context, Intent intent) {
     try{

         Log.i("Onsfsdfhskhfskhk", "Running");
         mActivity=new NavigationDrawerActivity();
         // createNoti catches its own exceptions, so the catch around this call only sees
         // exceptions from the surrounding statements.
         createNoti(context);
         System.out.println(" Swappy AlarmReceiver 1st call");

    } catch (Exception exception){
        Log.i("reciver", "testt");
        staticUtilsMethods.LogIt(" MainActivity Create Alaram ---> "+staticUtilsMethods.getStackTrace(exception));

        }
    }




    /**
     * Builds and posts the notification with a fixed title and text. It records the day before
     * anything else.
     */
    public void createNoti(Context context ) {

        String head_title;
        String str_sms;
        int head_no ;

        try {

            // Record the local notification for today
            dbMethod = new NotificationDBMethods(context);
            // head_no is the number stored with today's row. head_title and str_sms become the
            // notification's title and body.
            head_no=1;
            head_title="Attendance";
             str_sms="Please Mark Out Time";
            // The row is written before the notification is built, so the date is recorded even if
            // building or posting fails later. The date pattern gives a two-digit day, an
            // abbreviated month name and a four-digit year.
            NotificationDBMethods.InsertRecordsLocalNotification(staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy"),head_no);
            Log.i( "MyServicetest create", "test creating notification");
            Intent previousIntent = new Intent(context, NavigationDrawerActivity.class);
            previousIntent.setAction(Intent.ACTION_MAIN);
            // With CLEAR_TOP, if the activity is already in the task, the activities above it are
            // closed and it receives this intent.
            previousIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // These extras are read by the activity when it is opened from the notification.
            previousIntent.putExtra(Notif_Extra_Constants.Complaint_Staus,99);
            previousIntent.putExtra(Notif_Extra_Constants.Complaint_id,29);

            // Request code 29 with FLAG_UPDATE_CURRENT means repeated alarms reuse one
            // PendingIntent and overwrite its extras instead of creating another.
            PendingIntent pIntent = PendingIntent.getActivity(context, 29, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // Channels exist only from API 26. On those versions the builder below must find
                // channel "10001" registered, or the notification is not shown.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);

                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);

                    // The values are alternating wait and vibrate durations in milliseconds,
                    // starting with a wait.
                    notificationChannel.setVibrationPattern(new long[]{
                            100, 200, 300, 400, 500, 400, 300, 200, 400
                    });
                    // On API 26+ the sound comes from the channel only, so it is set here too.
                    notificationChannel.setSound(Uri.parse("android.resource://obrator.com.starexpress/" + R.raw.notification), Notification.AUDIO_ATTRIBUTES_DEFAULT);

                    if (notificationmanager == null) {
                        throw new AssertionError();
                    }
                    notificationmanager.createNotificationChannel(notificationChannel);
                }

                    // NotificationCompat ignores the channel id below API 26. There the sound and
                    // vibration set on the builder take effect instead of the channel's.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "10001");
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setSmallIcon(R.drawable.se_logo);
                    notificationBuilder.setContentTitle(head_title);
                    notificationBuilder.setContentText(str_sms);
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(str_sms);
                    notificationBuilder.setStyle(bigTextStyle);
                    notificationBuilder.setSound(Uri.parse("android.resource://obrator.com.starexpress/" + R.raw.notification));
                    notificationBuilder.setVibrate(new long[]{200, 1000, 1000,1000,1000 });
                    // Auto-cancel removes the notification from the shade once the user taps it.
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setContentIntent(pIntent);

                    Notification notification = notificationBuilder.build();
                    // A fixed id of 999 means each alarm replaces the previous notification rather
                    // than adding another.
                    notificationmanager.notify(999, notification);


                } catch (Exception exception ) {

                    // The toast uses the receiver's context, so the user sees the failure even
                    // when no activity is open.
                    Log.i("CreateNotierror2", "test");
                    staticUtilsMethods.LogIt("onCreate: MyTestService "+staticUtilsMethods.getStackTrace(exception));
                    Toast.makeText(context, " MainActivity Create Alaram --->catch2 "+ exception, Toast.LENGTH_LONG).show();

               }

            }



}
