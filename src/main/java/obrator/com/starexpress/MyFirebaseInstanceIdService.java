/*
 * Logs each new Firebase messaging registration token and stores it in the static
 * GCMConstants.REGID. Any exception raised along the way is logged through staticUtilsMethods
 * instead of being thrown.
 */
package obrator.com.starexpress;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    public gApps g_apps;
    @Override
    public void onNewToken(String tokenn) {
        super.onNewToken(tokenn);
        try {
        // The cast throws if the application is not a gApps; the catch then logs it and REGID
        // keeps its previous value.
        g_apps = ((gApps) getApplication());
        String token = tokenn;
        Log.d("Swappy", token);
        GCMConstants.REGID = token;
        System.out.println("swappy -->  "+token);
        }catch (Exception e){
            Log.d("MyFirebase", staticUtilsMethods.getStackTrace(e));
            staticUtilsMethods.LogIt("MyFirebase-NextUi"+staticUtilsMethods.getStackTrace(e));
        }
    }
}
