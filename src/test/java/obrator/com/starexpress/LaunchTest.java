package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The launcher opens the login screen, or the drawer screen when a login is saved. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        AppDriver.settle();
    }

    @Test
    public void withoutSavedLoginTheLauncherOpensTheLoginScreen() {
        Activity activity = AppDriver.launch();
        assertTrue(activity instanceof LoginScreenActivity);
        assertTrue(activity.findViewById(R.id.txtUserID).isShown());
        assertTrue(activity.findViewById(R.id.btnLoginOtp).isShown());
    }

    @Test
    public void withSavedLoginTheLauncherOpensTheDrawerScreen() {
        StubServer server = AppDriver.server();
        String token = server.openSession(server.find("users", "m_usr_id", "approver"));
        AppDriver.context().getSharedPreferences("my_preference", Context.MODE_PRIVATE).edit()
                .putString("m_sys_cd", "101").putString("apikey", token).apply();
        Activity activity = AppDriver.launch();
        assertEquals(NavigationDrawerActivity.class, activity.getClass());
    }
}
