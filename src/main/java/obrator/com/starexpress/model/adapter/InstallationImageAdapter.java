/*
 * Supplies views to an AdapterView-based list or grid, one per entry in title, reading the store,
 * quantity, date and colour lists at the same index. Each getView call inflates a fresh
 * installation_item_details row and fills its four text views; the recycled view passed in is
 * overwritten, not reused. The parallel lists must each be at least as long as title, which alone
 * sets the count.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.TicketDeploymentDetails;

public class InstallationImageAdapter extends BaseAdapter {
    Context context;
    List<String> title =new ArrayList<String>();
    /**
     * Parallel to title: index i in each list describes the same deployment.
     */
    List<String> m_store_name,m_qty,m_deployment_date,deploy_color;
    TicketDeploymentDetails ticketDetails;
    LayoutInflater inflter;
    public InstallationImageAdapter(Context context, List<String> title, List<String> m_store_name, List<String> m_qty,
                                    List<String> m_deployment_date, TicketDeploymentDetails ticketDetails,List<String> deploy_color) {
        this.context = context;
        this.title = title;
        this.m_store_name=m_store_name;
        this.m_qty=m_qty;
        this.m_deployment_date=m_deployment_date;
        this.ticketDetails=ticketDetails;
        this.deploy_color=deploy_color;
        this.inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return title.size();
    }

    /**
     * Returns null and a zero id for every position; the rows get their data from the lists, not
     * through these methods.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflating with a null parent on every call means the root's layout params are not
        // applied and convertView is never recycled.
        view = inflter.inflate(R.layout.installation_item_details, null);
        TextView deploy_status = (TextView) view.findViewById(R.id.deploy_status);
        TextView deploy_store = (TextView) view.findViewById(R.id.deploy_store);
        TextView deploy_qantity = (TextView) view.findViewById(R.id.deploy_qantity);
        TextView deploy_date = (TextView) view.findViewById(R.id.deploy_date);
        deploy_status.setText(title.get(i));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // deploy_color entry must be a valid colour such as "#RRGGBB".
        deploy_status.setBackgroundColor(Color.parseColor(deploy_color.get(i)));
        deploy_store.setText(m_store_name.get(i));
        deploy_qantity.setText(m_qty.get(i));
        deploy_date.setText(m_deployment_date.get(i));
        return view;
    }




}
