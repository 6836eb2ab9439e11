/*
 * Backs a list view with display names and a parallel list of ids. Each row shows the name at its
 * index, and a tap gives the listener both the name and the id at that same index. filter() swaps
 * in new lists and redraws.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.R;

public class FilterAdapter extends BaseAdapter
{
    Context mContext;
    /**
     * Records only the position of the latest getView call, which follows drawing order rather
     * than any selection.
     */
    int pos = 0;
    private List<String> clientList;
    private ArrayList<String> arraylisting = new ArrayList<String>();
    FilterClickListener listener;
    List<String> clientIdList;
    LayoutInflater inflater;

    public interface FilterClickListener
    {
        void onClick(View v, int position, String mName, String mId1);
    }

    /**
     * list and mId must stay the same length and aligned by index; a shorter id list throws when a
     * later row is tapped.
     */
    public FilterAdapter(Context context, List<String> list, FilterClickListener listener_, List<String> mId)
    {
        mContext = context;
        this.clientList = list;
        this.clientIdList = mId;
        this.listener = listener_;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount()
    {
        return clientList.size();
    }

    @Override
    public String getItem(int position)
    {
        return clientList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    public class ViewHolder
    {

        TextView list;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {

        ViewHolder holder = null;
        pos = position;

        // A new row is inflated only when no recycled view is offered; the holder rides in the tag
        // so findViewById runs once per row.
        if(view == null)
        {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.filter_item, null);
            holder.list = (TextView) view.findViewById(R.id.list);

            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();

        }

        holder.list.setText(clientList.get(position));

        // The listener is reattached on every call so a recycled view reports its current
        // position, not the one it was created for.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onClick(v, position, clientList.get(position), clientIdList.get(position));
            }
        });

        return view;
    }

    /**
     * Replaces both lists together; for names ["A","B"] and ids ["7","9"], tapping row 1 reports
     * "B" and "9".
     */
    public void filter(List<String> list, List<String> mId)
    {

        clientList = list;
        clientIdList = mId;
        notifyDataSetChanged();
    }


}
