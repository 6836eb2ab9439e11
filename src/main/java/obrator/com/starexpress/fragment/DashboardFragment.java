/*
 * Shows a two-column grid of three dashboard tiles and fills in the count on the DP approval tile
 * from a server call. onCreateView binds the RecyclerView and draws the tiles with a "-"
 * placeholder. It then reads the API key, role and reference codes from shared preferences and
 * starts the request through InstallationApprovalController, with this fragment as the callback.
 * When the reply reaches APIResultWithObject, the JSON array is parsed, its length becomes the new
 * count and the whole grid is rebuilt. f_role_cd is shared between the request setup and the tile
 * click handler.
 */
package obrator.com.starexpress.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import obrator.com.starexpress.LoadImageTask;
import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.InstallationApprovalController;
import obrator.com.starexpress.model.DashboardData;
import obrator.com.starexpress.model.adapter.DashboardAdapter;
import obrator.com.starexpress.util.staticUtilsMethods;

public class DashboardFragment extends Fragment implements IHttpAsyncTask, LoadImageTask.Listener {

    final String LOG_TAG = "Dashboard_Fragment";
    /**
     * Cached instance filled lazily by getInstance; being static, one object is shared by every
     * caller of getInstance, while newInstance bypasses it.
     */
    static DashboardFragment fragment = null;
    @BindView(R.id.recycler_dashboard)
    RecyclerView recycler_dashboard;
    String f_role_cd;

    public static DashboardFragment getInstance() {
        if (fragment == null) {
            fragment = new DashboardFragment();
        }
        return fragment;
    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Binding must come before setDashboard, which uses recycler_dashboard and would otherwise
        // find it null.
        ButterKnife.bind(this, view);
        getActivity().setTitle("Dashboard");
        // The placeholder tiles show at once, so the grid is not empty while the request is
        // pending.
        setDashboard("-");
        getDashboardData();
        return view;
    }

    private void getDashboardData() {
        SharedPreferences prefs = getActivity().getSharedPreferences("my_preference", Context.MODE_PRIVATE);
        prefs.getString("m_sys_cd", null);
        String apikey = prefs.getString("apikey", null);
        // Kept in a field rather than a local because the tile click handler reads it later, at
        // click time, after this call has set it.
        f_role_cd = prefs.getString("f_role_cd", null);
        String f_ref_cd = prefs.getString("f_ref_cd", null);
        InstallationApprovalController controller = new InstallationApprovalController(this, getActivity(), apikey, f_ref_cd, f_role_cd);
        controller.GetApprovalDataDashboard("https://app.logistics.example/api/V1/GetApprovalDataDashboard", getActivity());
    }

    /**
     * Builds the tiles in a fixed order: the first two counts are fixed text and only the third
     * takes the argument. The click handler in setDashboard relies on the DP tile being last, so
     * with three tiles only position 2 reacts.
     */
    public ArrayList<DashboardData> getList(String countDPApproval) {
        ArrayList<DashboardData> list = new ArrayList<>();

        list.add(new DashboardData(R.drawable.checkmark, "#43a047", "365", "Material Received At Hub", "Closed Ticket", R.drawable.label));
        list.add(new DashboardData(R.drawable.danger, "#ec4c49", "245", "Deployment Scheduling Details", "Last 24 Hours", R.drawable.calendar));
        list.add(new DashboardData(R.drawable.clock, "#00acc1", countDPApproval, "DP Approval", "Just Updated", R.drawable.time));
        return list;
    }

    public void setDashboard(String countDPApproval) {
        final ArrayList<DashboardData> list = getList(countDPApproval);
        // A new layout manager and adapter replace the old ones on each call, so a second call
        // rebuilds the whole grid rather than updating one tile.
        recycler_dashboard.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        DashboardAdapter adapter = new DashboardAdapter(getActivity(), list, new DashboardAdapter.RecyclerViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // the last tile opens the DP approval screen
                if (position == list.size() - 1) {
                    staticUtilsMethods.showDPApprovalActivity(getActivity(), f_role_cd);
                }
            }
        });
        recycler_dashboard.setAdapter(adapter);
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void APIResult(Object APIResult, int taskID) {

    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {
        Log.e("APIResultWithObject", APIResult.toString());
        Gson g = new Gson();
        // The reply must be a JSON array, or Gson throws. Only its element count is used; for
        // example, an array of 4 entries makes the DP tile show 4.
        ArrayList listDashboard = g.fromJson(APIResult.toString(), ArrayList.class);
        setDashboard(listDashboard.size() + "");
    }
}
