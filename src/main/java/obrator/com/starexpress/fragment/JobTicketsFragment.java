/*
 * A job ticket screen with two tappable TextViews, client and jobticket. Tapping either opens a
 * list dialog, and the tapped row is copied into that TextView. onCreateView inflates and binds
 * the layout and sets the activity title. ButterKnife routes taps on both ids to onClick, which
 * switches on the id. Both dialogs list the entries of clientList and index it by the tapped
 * position.
 */
package obrator.com.starexpress.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.R;

public class JobTicketsFragment extends Fragment {

    final static String  LOG_TAG = "JobTicketsFragment";

    /**
     * Static cache filled lazily by getInstance and shared across calls; newInstance bypasses it
     * and returns a fresh fragment each time.
     */
    static JobTicketsFragment fragment = null;

    public JobTicketsFragment getInstance(){
        if(fragment==null){
            fragment = new JobTicketsFragment();
        }
        return fragment;
    }

    public static JobTicketsFragment newInstance() {
        return new JobTicketsFragment();
    }

    @BindView(R.id.client)
    TextView client;
    @BindView(R.id.jobticket)
    TextView jobticket;

    /**
     * Backing data for both dialogs. The adapters wrap this same list, so a row position is always
     * a valid index into it.
     */
    List<String> clientList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_tickets_fragment, container, false);

        ButterKnife.bind(this, view);
        getActivity().setTitle("Job Tickets");
        return view;
    }

    @OnClick({R.id.client, R.id.jobticket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.client:
                final Dialog dialog= new Dialog(getActivity());
                // The no-title feature must be requested before setContentView, because Android
                // refuses window feature requests after content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.client_list_dialog);
                ListView clientLists = (ListView)dialog.findViewById(R.id.clientList);

                // Both dialogs use simple_list_item_1 rows, which show each entry's toString text.
                ArrayAdapter adapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                clientLists.setAdapter(adapter);

                clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The dialog is dismissed before the text is set; the update still works
                        // because it only touches the fragment's bound TextView.
                        dialog.dismiss();
                        client.setText(clientList.get(position));
                    }
                });


                dialog.show();
                break;
            case R.id.jobticket:
                // Same dialog as the client case, except the tapped entry goes into jobticket.
                final Dialog dialogs= new Dialog(getActivity());
                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogs.setCancelable(true);
                dialogs.setContentView(R.layout.client_list_dialog);
                ListView clientLists1 = (ListView)dialogs.findViewById(R.id.clientList);

                ArrayAdapter adapter1=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                clientLists1.setAdapter(adapter1);

                clientLists1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialogs.dismiss();
                        jobticket.setText(clientList.get(position));
                    }
                });


                dialogs.show();
                break;
        }

    }

}
