/*
 * Connects DashboardFragment's recycler_dashboard field to its view in the inflated layout and
 * clears it on unbind. Binding fails if the view is missing or not a RecyclerView, and a second
 * unbind throws because the target is already null.
 */
package obrator.com.starexpress.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import obrator.com.starexpress.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    target.recycler_dashboard = Utils.findRequiredViewAsType(source, R.id.recycler_dashboard, "field 'recycler_dashboard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_dashboard = null;
  }
}
