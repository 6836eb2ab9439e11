package obrator.com.starexpress.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by NavigationDrawerActivity for connectivity changes. Each change is passed to the
 * drawer's dialog(boolean), which shows the online/offline banner and starts the automatic sync.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        gApps g_apps = (gApps) context.getApplicationContext();
        g_apps.navigationDrawerActivity.dialog(staticUtilsMethods.IsNetworkConnected(context));
    }
}
