/*
 * RecyclerView form of a deployment list: one installation_item_details row per entry in title,
 * with store, quantity, date and status colour taken from the parallel lists at the same index.
 * Tapping the status text calls the listener with that row's position. Every parallel list must be
 * at least as long as title, since title alone sets the count.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.TicketDeploymentDetails;

public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder> {

    List<String> title = new ArrayList<String>();
    List<String> m_store_name, m_qty, m_deployment_date, deploy_color;
    DeploymmentDetailsClickListener listener;
    private Context activity;
    TicketDeploymentDetails ticketDetails;

    public ListViewAdapter(Context context, List<String> title, TicketDeploymentDetails ticketDetails, List<String> m_store_name, List<String> m_qty,
                           List<String> m_deployment_date, List<String> deploy_color, DeploymmentDetailsClickListener listener) {
        this.activity = context;
        this.title = title;
        this.m_store_name = m_store_name;
        this.m_qty = m_qty;
        this.m_deployment_date = m_deployment_date;
        this.ticketDetails = ticketDetails;
        this.deploy_color = deploy_color;
        this.listener = listener;

    }

    /**
     * Caches the four text views so that binding skips view lookups.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView deploy_status;
        TextView deploy_store;
        TextView deploy_qantity;
        TextView deploy_date;
        private TextView textView;


        public ViewHolder(View view) {
            super(view);
            deploy_status = (TextView) view.findViewById(R.id.deploy_status);
            deploy_store = (TextView) view.findViewById(R.id.deploy_store);
            deploy_qantity = (TextView) view.findViewById(R.id.deploy_qantity);
            deploy_date = (TextView) view.findViewById(R.id.deploy_date);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.installation_item_details, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        viewHolder.deploy_status.setText(title.get(i));
        // Color.parseColor throws on a colour string it does not recognise, which stops this row's
        // binding; every deploy_color entry has to be parseable.
        viewHolder.deploy_status.setBackgroundColor(Color.parseColor(deploy_color.get(i)));
        viewHolder.deploy_store.setText(m_store_name.get(i));
        viewHolder.deploy_qantity.setText(m_qty.get(i));
        viewHolder.deploy_date.setText(m_deployment_date.get(i));
        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so a recycled holder reports the position it was last bound to.
        viewHolder.deploy_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position at bind time; if items move without a rebind, it can differ
                // from the holder's current adapter position.
                listener.onClick(view,i);

            }
        });

    }


    @Override
    public int getItemCount() {
        return title.size();
    }

    public interface DeploymmentDetailsClickListener {
        void onClick(View view, int position);

    }
}
