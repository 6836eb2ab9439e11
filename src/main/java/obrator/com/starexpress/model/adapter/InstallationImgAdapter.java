/*
 * Gives an AdapterView one activity_gridview cell per string in the title list, putting that
 * string in the cell's title view. Each getView call inflates a new cell instead of reusing the
 * recycled one, and getItem and getItemId return null and 0 for every index.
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

public class InstallationImgAdapter extends BaseAdapter {
    Context context;
    List<String> deploy_title =new ArrayList<String>();
    LayoutInflater inflter;

    public InstallationImgAdapter(Context context, List<String> title) {
        this.context = context;
        this.deploy_title = title;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        // The count comes from the list passed in, held by reference.
        return deploy_title.size();
    }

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
        view = inflter.inflate(R.layout.activity_gridview, null);
        TextView title=(TextView)view.findViewById(R.id.title);
        title.setText(deploy_title.get(i));
        return view;
    }



}
