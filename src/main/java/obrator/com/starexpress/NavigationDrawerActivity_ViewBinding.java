/*
 * Butter Knife binding. On construction it finds the RecyclerView with id navigationItem under the
 * given root view, which is the window's decor view by default, and stores it in the activity's
 * navigationItem field. unbind clears that field and drops the held activity.
 */
package obrator.com.starexpress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationDrawerActivity_ViewBinding implements Unbinder {
  private NavigationDrawerActivity target;

  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target, View source) {
    this.target = target;

    target.navigationItem = Utils.findRequiredViewAsType(source, R.id.navigationItem, "field 'navigationItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationItem = null;
  }
}
