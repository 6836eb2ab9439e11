/*
 * Shows a list of UnitRequestData rows in a spinner-style AdapterView, writing each row's m_name
 * into the txtSpnAdpt TextView of the supplied row layout. getView and getDropDownView both go
 * through getCustomView, so the two states look alike. The lookup methods walk the same list by
 * m_sys_cd or m_name to map a stored code or name to a position, or a code to its name.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.UnitRequestData;
import obrator.com.starexpress.util.staticUtilsMethods;

public class MasterDropDownAdapterUnit extends ArrayAdapter<UnitRequestData> {

    ArrayList<UnitRequestData> masterDropDown = null;
    Context mContext;
    private int rowResourceId;
    public int selectedIndex = -1;

    public MasterDropDownAdapterUnit(Context context, int distAdapter, ArrayList<UnitRequestData> arrayList) {
        super(context, distAdapter, arrayList);
        // The same list object also goes to super, so the rows the adapter counts are the rows
        // these lookups and getCustomView read.
        this.masterDropDown = arrayList;
        rowResourceId = distAdapter;
        mContext = context;
    }

    public UnitRequestData GetValueAtIndex(int index) {
        return masterDropDown.get(index);
    }

    /**
     * Returns the index of the first row whose m_sys_cd equals id. With codes 1, 2 and 3, an id of
     * 3 gives 2, and 8 gives 0, the same as a match on the first row.
     */
    public int GetSelectedPositionByID(int id) {
        for (int i = 0; i < masterDropDown.size(); i++) {
            if (masterDropDown.get(i).m_sys_cd == id) {
                return i;
            }
        }
        return 0;
    }

    public int GetSelectedPositionByName(String value) {
        for (int i = 0; i < masterDropDown.size(); i++) {
            // TextUtils.equals treats two nulls as equal and compares case-sensitively.
            if (TextUtils.equals(masterDropDown.get(i).m_name, value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * On a miss this returns an empty string rather than null.
     */
    public String GetValueByID(int ID) {
        for (int i = 0; i < masterDropDown.size(); i++) {
            if (masterDropDown.get(i).m_sys_cd == ID) {
                return masterDropDown.get(i).m_name;
            }
        }
        return "";
    }



    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView,
                              ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated only when there is no recycled view; a recycled view keeps its
            // layout and has only its text, colour and size set again below.
            convertView = vi.inflate(rowResourceId
                    , null);
        }
        try {
            UnitRequestData techVo = masterDropDown.get(position);
            TextView txt = (TextView) convertView.findViewById(R.id.txtSpnAdpt);
            txt.setText(techVo.m_name);

            // The first row is grey and every later row black, in the closed view and in the list
            // alike.
            if (position == 0) {
                txt.setTextColor(Color.GRAY);
            } else {
                txt.setTextColor(Color.BLACK);
            }
            txt.setTextSize(14);
        } catch (Exception ex) {
            // Failures are logged and swallowed, so a view is always returned, possibly with stale
            // text.
            staticUtilsMethods.LogIt("MasterDropDownAdapter-getView: " + staticUtilsMethods.getStackTrace(ex));
        }

        return convertView;
    }
	
}
