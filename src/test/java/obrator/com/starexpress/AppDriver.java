package obrator.com.starexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.util.staticUtilsMethods;
import stubserver.StubServer;

/**
 * Drives the app as the system would: starts it from the launcher the manifest names, follows the
 * activities it starts, and lets its background calls to the server stand-in finish.
 */
public final class AppDriver {

    /** The device's networks as offline() found them, for online() to bring back. */
    private static final List<Network> networks = new ArrayList<>();
    private static final List<NetworkInfo> networkInfos = new ArrayList<>();
    private static NetworkInfo activeNetwork;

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
            // FileProvider keeps the folders of each authority for the process; here each test has
            // folders of its own.
            Field folders = FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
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

    /** As waitUntil, moving the clock on as it goes: Picasso delivers a picture only then. */
    public static void waitForPicture(BooleanSupplier shown) {
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shown.getAsBoolean();
        });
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
        // Adapter position 0 is the header; entry p sits at adapter position p + 1.
        layOut(list).findViewHolderForAdapterPosition(position + 1).itemView.findViewById(R.id.navigationListItem).performClick();
        idle();
    }

    /** Taps the drawer entry and returns the view of the screen it shows. */
    public static View openScreen(NavigationDrawerActivity drawer, int position) {
        openDrawerItem(drawer, position);
        return content(drawer).getView();
    }

    /** On the Installation or Recee screen, enters the FE code and taps Start until the form shows. */
    public static void startForm(View screen, String feCode) {
        ((EditText) screen.findViewById(R.id.et_FeCode)).setText(feCode);
        click(screen, R.id.btn_start);
        waitUntil(() -> screen.findViewById(R.id.form).getVisibility() == View.VISIBLE);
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
        String path = writePicture(camera, picture);
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        picker.findViewById(R.id.btn_picker_done).performClick();
        shadowOf(host).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return path;
    }

    /**
     * Writes the picture where the camera intent asks for it (EXTRA_OUTPUT), as the camera app
     * would, through the app's FileProvider and its write grant, and returns the file's path.
     */
    public static String writePicture(Intent camera, Bitmap picture) throws IOException {
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://" + staticUtilsMethods.strFileProvider + "/pictures/" + out.getLastPathSegment(), out.toString());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        Context app = RuntimeEnvironment.getApplication();
        try (OutputStream f = app.getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()).getPath();
    }

    /** A plain 64 x 48 picture in a shade of its own. */
    public static Bitmap picture(int shade) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(12 * shade, 120, 200));
        return bitmap;
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the view with the id; ButterKnife takes the next tap only once the main thread has run. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a button (DialogInterface.BUTTON_...) of the (androidx) dialog shown last. */
    public static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** The items of the list dialog shown last. */
    public static List<String> offered() {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.jobList);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        return items;
    }

    /** Picks an item of the list dialog shown last. */
    public static void pick(String item) {
        int i = offered().indexOf(item);
        if (i < 0)
            throw new AssertionError(item + " not offered in " + offered());
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.jobList)).performItemClick(null, i, i);
        idle();
    }

    /** Sets the screen's planning date to today, the deployment date the screens allow. */
    public static void planToday(View screen) {
        click(screen, R.id.planing_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        date.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lays a list out on a 600 px wide screen, so that its rows have views. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 6000);
        return list;
    }

    /** The screen the drawer shows. */
    public static Fragment content(NavigationDrawerActivity drawer) {
        return drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * A fresh device: DatabaseHelper keeps the database it opened first (a static, which outlives
     * a test here as it would not outlive a new install), so the test's app opens its own.
     */
    public static void freshDatabase() {
        try {
            Field database = DatabaseHelper.class.getDeclaredField("databaseHelperInstance");
            database.setAccessible(true);
            database.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Grants location, camera and storage, and turns the GPS on, as the photo screens need. */
    public static void allowCameraAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Sets the device's position. */
    public static void setPosition(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** No network at all, as the device sees it when the connection is lost. */
    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null) {
            networks.clear();
            networkInfos.clear();
            for (Network n : connectivity.getAllNetworks()) {
                networks.add(n);
                networkInfos.add(connectivity.getNetworkInfo(n));
            }
            activeNetwork = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** The device's networks back as offline() found them. */
    public static void online() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int i = 0; i < networks.size(); i++)
            shadowOf(connectivity).addNetwork(networks.get(i), networkInfos.get(i));
        shadowOf(connectivity).setActiveNetworkInfo(activeNetwork);
    }
}
