package obrator.com.starexpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Drives the app as the system would: starts it from the launcher the manifest names, follows the
 * activities it starts, and lets its background calls to the server stand-in finish.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the stand-in once and brings its data back to the seed. */
    public static StubServer server() {
        StubServer server = StubServer.start();
        server.reset();
        // ButterKnife ignores clicks until a runnable it posted runs on the main thread; a test that
        // ended before its looper ran it would leave every later click of this sandbox ignored.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and returns the activity it opens. */
    public static Activity launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity splash = start(launcher);
        return next(splash);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    public static Activity next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        return start(intent);
    }

    /**
     * Logs in from the app's start with user id and password, as a user does, and returns the
     * drawer screen the login opens, once the requests of its start are answered.
     */
    public static NavigationDrawerActivity login(String userId, String password) {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.txtUserID)).setText(userId);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        NavigationDrawerActivity drawer = (NavigationDrawerActivity) next(login);
        settle();
        return drawer;
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work and the main thread run until the condition holds (15 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not reached in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app's background tasks (server calls, SQLite writes) are done and their
     * results handled, e.g. at a test's end so none lands in the next test. Quiet is counted over
     * several checks in a row: a task handed on to a pool thread shows as active a moment late.
     */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] quiet = {0};
        waitUntil(() -> {
            boolean still = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = still ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
    }

    /**
     * Ends a test on the drawer screen: lets its background work finish, then lets go of the
     * screens, which are shared fragment instances (getInstance), as the drawer's end would.
     */
    public static void release(NavigationDrawerActivity drawer) {
        settle();
        if (drawer == null)
            return;
        FragmentManager fragments = drawer.getSupportFragmentManager();
        fragments.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        for (Fragment f : fragments.getFragments())
            fragments.beginTransaction().remove(f).commitNow();
    }

    /**
     * Taps the drawer entry at the given position (NavigationDrawerActivity.selectItem's number)
     * once the server's modules fill the drawer list.
     */
    public static void openDrawerItem(NavigationDrawerActivity drawer, int position) {
        RecyclerView list = drawer.findViewById(R.id.navigationItem);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position + 1);
        list.measure(0, 0);
        list.layout(0, 0, 400, 4000);
        // Adapter position 0 is the header; entry p sits at adapter position p + 1.
        list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(R.id.navigationListItem).performClick();
        idle();
    }

    /**
     * Plays the image picker the host started last for a result: the system camera writes the
     * picture where the picker asks (EXTRA_OUTPUT), Done is tapped and the picker's result goes
     * back to the host. Returns the picture's path. Needs the CAMERA permission granted.
     */
    public static String takePicture(Activity host, Bitmap picture) throws IOException {
        Intent pickerIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity picker = start(pickerIntent);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        picker.findViewById(R.id.btn_picker_done).performClick();
        shadowOf(host).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return out.getPath();
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
