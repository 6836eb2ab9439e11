/*
 * Launches the app with nothing saved and checks that the first screen is the login screen, with
 * its user id field and OTP-login button showing.
 */
package obrator.com.starexpress;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the login screen; with a login saved, the drawer screen (LoginTest). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        // Settles the app through AppDriver after the test, the same teardown LoginTest uses.
        AppDriver.settle();
    }

    @Test
    public void withoutSavedLoginTheLauncherOpensTheLoginScreen() {
        Activity activity = AppDriver.launch();
        assertTrue(activity instanceof LoginScreenActivity);
        assertTrue(activity.findViewById(R.id.txtUserID).isShown());
        assertTrue(activity.findViewById(R.id.btnLoginOtp).isShown());
    }
}
