/*
 * Empty Fragment subclass that adds no behavior to the androidx Fragment.
 */
package obrator.com.starexpress.fragment;

import androidx.fragment.app.Fragment;

public class AppBaseFragment extends Fragment {
}
