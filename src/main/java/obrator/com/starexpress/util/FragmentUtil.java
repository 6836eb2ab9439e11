package obrator.com.starexpress.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Debug helper for the drawer's fragment transactions.
 */
public class FragmentUtil {

    private static final String TAG = "FragmentUtil";

    /**
     * Logs the fragments the manager currently holds. A transaction just committed is not
     * executed yet, so it shows up on the next call.
     */
    public static void printActivityFragmentList(FragmentManager fragmentManager) {
        Log.d(TAG, "Fragments: " + fragmentManager.getFragments().size()
                + ", back stack: " + fragmentManager.getBackStackEntryCount());
        for (Fragment fragment : fragmentManager.getFragments()) {
            Log.d(TAG, "Fragment: " + fragment.getClass().getSimpleName() + " tag " + fragment.getTag());
        }
    }
}
