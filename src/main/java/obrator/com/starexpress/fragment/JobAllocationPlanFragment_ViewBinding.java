/*
 * Wires twelve TextViews from an inflated layout into a JobAllocationPlanFragment and routes their
 * clicks to that fragment's single onClick(View) method. The constructor looks up each view by id,
 * stores it both in the fragment's field and in a local field here, and attaches a debouncing
 * click listener. unbind is the matching teardown and must run at most once after construction: it
 * clears the fragment fields, detaches every listener and drops the stored views. The fragment
 * must decide which view was tapped from the View argument, since every listener forwards to the
 * same method.
 */
package obrator.com.starexpress.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import obrator.com.starexpress.R;

/**
 * Binds the pickers of JobAllocationPlanFragment, each also routed to onClick; unbind reverses this.
 */
public class JobAllocationPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private JobAllocationPlanFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   * Named view7f... after the id where public.xml pins its number, else after the id name.
   */
  private View view_select_state;

  private View view_select_re;

  private View view_p_network;

  private View view_select_district;

  private View view_select_city;

  private View view_jobticket;

  private View view7f0900c5;

  private View view_dispatch_mode;

  private View view_star_hub;

  private View view_element;

  private View view_date_dispatch;

  private View view_expected_date_delivery;

  /**
   * source must be the root that contains the layout's views; every lookup below searches inside
   * it, so passing the wrong root fails on the first missing id.
   */
  public JobAllocationPlanFragment_ViewBinding(final JobAllocationPlanFragment target, View source) {
    this.target = target;

    // Reused for each lookup in turn; the per-view fields below keep the references that unbind
    // needs.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description goes into that message so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.select_state, "field 'select_state' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type fails here at bind time rather than later in the fragment.
    target.select_state = Utils.castView(view, R.id.select_state, "field 'select_state'", TextView.class);
    view_select_state = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick can tell the pickers apart by
        // comparing p0 or its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_re, "field 'select_re' and method 'onClick'");
    target.select_re = Utils.castView(view, R.id.select_re, "field 'select_re'", TextView.class);
    view_select_re = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_network, "field 'p_network' and method 'onClick'");
    target.p_network = Utils.castView(view, R.id.p_network, "field 'p_network'", TextView.class);
    view_p_network = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_district, "field 'select_district' and method 'onClick'");
    target.select_district = Utils.castView(view, R.id.select_district, "field 'select_district'", TextView.class);
    view_select_district = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city, "field 'select_city' and method 'onClick'");
    target.select_city = Utils.castView(view, R.id.select_city, "field 'select_city'", TextView.class);
    view_select_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobticket, "field 'jobticket' and method 'onClick'");
    target.jobticket = Utils.castView(view, R.id.jobticket, "field 'jobticket'", TextView.class);
    view_jobticket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The client view follows the same steps as the others; only its stored-reference field
    // carries a different naming form.
    view = Utils.findRequiredView(source, R.id.client, "field 'client' and method 'onClick'");
    target.client = Utils.castView(view, R.id.client, "field 'client'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatch_mode, "field 'dispatch_mode' and method 'onClick'");
    target.dispatch_mode = Utils.castView(view, R.id.dispatch_mode, "field 'dispatch_mode'", TextView.class);
    view_dispatch_mode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_hub, "field 'star_hub' and method 'onClick'");
    target.star_hub = Utils.castView(view, R.id.star_hub, "field 'star_hub'", TextView.class);
    view_star_hub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.element, "field 'element' and method 'onClick'");
    target.element = Utils.castView(view, R.id.element, "field 'element'", TextView.class);
    view_element = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_dispatch, "field 'date_dispatch' and method 'onClick'");
    target.date_dispatch = Utils.castView(view, R.id.date_dispatch, "field 'date_dispatch'", TextView.class);
    view_date_dispatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // expected_date_delivery is the last binding; adding a picker needs a new field, a block like
    // this and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.expected_date_delivery, "field 'expected_date_delivery' and method 'onClick'");
    target.expected_date_delivery = Utils.castView(view, R.id.expected_date_delivery, "field 'expected_date_delivery'", TextView.class);
    view_expected_date_delivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws instead of returning quietly, which surfaces double teardown during the
   * fragment's lifecycle.
   */
  @Override
  public void unbind() {
    JobAllocationPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line throws, a repeated call still fails
    // at the null check above.
    this.target = null;

    // Nulling the fragment fields stops it from holding views of a destroyed layout; code in the
    // fragment that runs after unbind sees null here.
    target.select_state = null;
    target.select_re = null;
    target.p_network = null;
    target.select_district = null;
    target.select_city = null;
    target.jobticket = null;
    target.client = null;
    target.dispatch_mode = null;
    target.star_hub = null;
    target.element = null;
    target.date_dispatch = null;
    target.expected_date_delivery = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the fragment and would otherwise keep it reachable from the views.
    view_select_state.setOnClickListener(null);
    view_select_state = null;
    view_select_re.setOnClickListener(null);
    view_select_re = null;
    view_p_network.setOnClickListener(null);
    view_p_network = null;
    view_select_district.setOnClickListener(null);
    view_select_district = null;
    view_select_city.setOnClickListener(null);
    view_select_city = null;
    view_jobticket.setOnClickListener(null);
    view_jobticket = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view_dispatch_mode.setOnClickListener(null);
    view_dispatch_mode = null;
    view_star_hub.setOnClickListener(null);
    view_star_hub = null;
    view_element.setOnClickListener(null);
    view_element = null;
    view_date_dispatch.setOnClickListener(null);
    view_date_dispatch = null;
    // This view is detached last, in the same order as the bindings were created.
    view_expected_date_delivery.setOnClickListener(null);
    view_expected_date_delivery = null;
  }
}
