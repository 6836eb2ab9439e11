/*
 * Connects ReceeInstallationFragment to its inflated layout. The constructor finds each view by id
 * under source and puts the typed ones into the fragment's fields. It gives 42 of them a debounced
 * listener that forwards taps to the one target.onClick, which has to tell the views apart itself.
 * Views wired only for a click live solely in this binder's fields. unbind runs once after
 * construction: it clears the fragment's fields, detaches every listener and drops the stored
 * views, and a second call throws.
 */
package obrator.com.starexpress.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import obrator.com.starexpress.R;

/**
 * Binds the views of ReceeInstallationFragment and routes the clicks of its 42 clickable views to
 * onClick; unbind reverses this. The clickable ids are the ones its @OnClick lists by number.
 */
public class ReceeInstallationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, and that null is the only sign unbind
   * uses to reject a second call.
   */
  private ReceeInstallationFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View view7f09000a;

  /**
   * Holds the planing_date view; the same object sits in the fragment's planing_date field until
   * unbind clears both references.
   */
  private View view7f0902a3;

  /**
   * Holds the client view; unlike client, the fragment's jobticket field gets no listener in this
   * binder, so taps on jobticket never reach onClick.
   */
  private View view7f0900c5;

  private View view7f090339;

  private View view7f0902be;

  private View view7f0902bf;

  private View view7f0902eb;

  /**
   * Holds deployment_date; the neighbouring deployment_dates view has a different id and is bound
   * without any listener.
   */
  private View view7f0900f8;

  private View view7f0902b9;

  private View view7f090334;

  private View view7f090333;

  private View view7f0903e1;

  private View view7f09009d;

  private View view7f090247;

  /**
   * Holds img1; this field and those below it, down to the one for img20, keep views that have no
   * fragment field, so these copies are the only references unbind can use to detach their
   * listeners.
   */
  private View view7f09017f;

  private View view7f09018a;

  private View view7f09018c;

  private View view7f09018d;

  private View view7f09018e;

  private View view7f09018f;

  private View view7f090190;

  private View view7f090191;

  private View view7f090192;

  /**
   * Holds img10, declared after img9 and followed by img11 to img19 and then img20; field order
   * only mirrors the constructor and has no effect on behaviour.
   */
  private View view7f090180;

  private View view7f090181;

  private View view7f090182;

  private View view7f090183;

  private View view7f090184;

  private View view7f090185;

  private View view7f090186;

  private View view7f090187;

  private View view7f090188;

  private View view7f090189;

  private View view7f09018b;

  /**
   * Holds lhsViewImg; the eight fields from here to the end alternate between the lhsViewImg and
   * rhsViewImg views, unsuffixed first and then suffixes 1 to 3, all bound only for their click.
   */
  private View view7f0901d6;

  private View view7f0902ca;

  private View view7f0901d7;

  private View view7f0902cb;

  private View view7f0901d8;

  private View view7f0902cc;

  private View view7f0901d9;

  private View view7f0902cd;

  /**
   * source must be the root of a layout holding every id used below: each required lookup throws
   * with its quoted description when an id is missing, and each cast throws when the view is not
   * the named widget class.
   */
  public ReceeInstallationFragment_ViewBinding(final ReceeInstallationFragment target, View source) {
    // Stored first so unbind can check and clear it; the listeners below capture the target
    // parameter rather than this field, so clearing the field alone would not stop them forwarding
    // clicks.
    this.target = target;

    // Reused for every clickable view, carrying the found View into the typed fragment field and
    // into this binder's matching field.
    View view;
    // The description names both the field and the method, so the exception for a missing view
    // says which binding required it.
    view = Utils.findRequiredView(source, R.id.IV_scanbarcode, "field 'IV_scanbarcode' and method 'onClick'");
    // The untyped lookup followed by a cast lets one View object be stored typed on the fragment
    // and untyped here for unbind.
    target.IV_scanbarcode = Utils.castView(view, R.id.IV_scanbarcode, "field 'IV_scanbarcode'", ImageView.class);
    // Kept even though the fragment also has the view, because unbind nulls the fragment field
    // before it detaches listeners.
    view7f09000a = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted reset has run on
    // the main thread, so a fast double tap calls onClick once; every clickable view below uses
    // the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onClick must branch on its id to know which of the 42 views
        // fired; every listener here forwards identically.
        target.onClick(p0);
      }
    });
    // planing_date is a TextView that is both stored on the fragment and tappable, so onClick
    // receives that TextView itself as its argument.
    view = Utils.findRequiredView(source, R.id.planing_date, "field 'planing_date' and method 'onClick'");
    target.planing_date = Utils.castView(view, R.id.planing_date, "field 'planing_date'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // client is bound here as a tappable TextView, while clientName, bound just after, only
    // displays and has no listener.
    view = Utils.findRequiredView(source, R.id.client, "field 'client' and method 'onClick'");
    target.client = Utils.castView(view, R.id.client, "field 'client'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display fields such as clientName, jobticket, ticketNo and address need only one typed
    // lookup and get no listener.
    target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
    target.jobticket = Utils.findRequiredViewAsType(source, R.id.jobticket, "field 'jobticket'", TextView.class);
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.ticketNo, "field 'ticketNo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Lookups run in this order, so when several ids are missing the exception reports the first
    // one reached, here store before storName.
    view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onClick'");
    target.store = Utils.castView(view, R.id.store, "field 'store'", TextView.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storName = Utils.findRequiredViewAsType(source, R.id.storName, "field 'storName'", TextView.class);
    target.locality = Utils.findRequiredViewAsType(source, R.id.locality, "field 'locality'", TextView.class);
    // remark and remarkIMg each get their own listener; onClick sees them as two distinct views
    // with distinct ids.
    view = Utils.findRequiredView(source, R.id.remark, "field 'remark' and method 'onClick'");
    target.remark = Utils.castView(view, R.id.remark, "field 'remark'", TextView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkIMg, "field 'remarkIMg' and method 'onClick'");
    target.remarkIMg = Utils.castView(view, R.id.remarkIMg, "field 'remarkIMg'", ImageView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // searchButton must be a Button in the layout; a different widget class under this id makes
    // the cast throw.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onClick'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", Button.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title, elementName, quty_no and remark_layout are bound as fields only, with no click
    // handling.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.elementName = Utils.findRequiredViewAsType(source, R.id.elementName, "field 'elementName'", TextView.class);
    target.quty_no = Utils.findRequiredViewAsType(source, R.id.quty_no, "field 'quty_no'", TextView.class);
    target.remark_layout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", LinearLayout.class);
    // deployment_date is tappable, while deployment_dates, bound next, is a separate view with no
    // listener.
    view = Utils.findRequiredView(source, R.id.deployment_date, "field 'deployment_date' and method 'onClick'");
    target.deployment_date = Utils.castView(view, R.id.deployment_date, "field 'deployment_date'", TextView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deployment_dates = Utils.findRequiredViewAsType(source, R.id.deployment_dates, "field 'deployment_dates'", TextView.class);
    // ref_document_id is a TextView wired like planing_date, stored and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.ref_document_id, "field 'ref_document_id' and method 'onClick'");
    target.ref_document_id = Utils.castView(view, R.id.ref_document_id, "field 'ref_document_id'", TextView.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_fe_re_code = Utils.findRequiredViewAsType(source, R.id.ll_fe_re_code, "field 'll_fe_re_code'", LinearLayout.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
    // statusIMg and status are bound as an ImageView and a TextView, each with its own listener.
    view = Utils.findRequiredView(source, R.id.statusIMg, "field 'statusIMg' and method 'onClick'");
    target.statusIMg = Utils.castView(view, R.id.statusIMg, "field 'statusIMg'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // update is a Button, cast and stored before its listener is set, like every clickable view
    // here.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", Button.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists must be androidx RecyclerView instances; a layout declaring another RecyclerView
    // class under these ids makes the typed lookup throw.
    target.more_grid_image = Utils.findRequiredViewAsType(source, R.id.more_grid_image, "field 'more_grid_image'", RecyclerView.class);
    target.installation_view = Utils.findRequiredViewAsType(source, R.id.installation_view, "field 'installation_view'", RecyclerView.class);
    target.storeStatus = Utils.findRequiredViewAsType(source, R.id.storeStatus, "field 'storeStatus'", TextView.class);
    target.tv_ticketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticketNo, "field 'tv_ticketNo'", TextView.class);
    // Most inputs from here are typed EditText, but et_ReName and et_dploy_qnty further down are
    // bound as TextView, so code reading them must use the declared type.
    target.deployed_by = Utils.findRequiredViewAsType(source, R.id.deployed_by, "field 'deployed_by'", EditText.class);
    target.mobile_no = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobile_no'", EditText.class);
    target.store_incharge_name = Utils.findRequiredViewAsType(source, R.id.store_incharge_name, "field 'store_incharge_name'", EditText.class);
    target.store_incharge_mobile = Utils.findRequiredViewAsType(source, R.id.store_incharge_mobile, "field 'store_incharge_mobile'", EditText.class);
    target.storage_details = Utils.findRequiredViewAsType(source, R.id.storage_details, "field 'storage_details'", LinearLayout.class);
    target.deployment_details = Utils.findRequiredViewAsType(source, R.id.deployment_details, "field 'deployment_details'", LinearLayout.class);
    target.so_no = Utils.findRequiredViewAsType(source, R.id.so_no, "field 'so_no'", EditText.class);
    target.so_no_txt = Utils.findRequiredViewAsType(source, R.id.so_no_txt, "field 'so_no_txt'", TextView.class);
    target.so_name = Utils.findRequiredViewAsType(source, R.id.so_name, "field 'so_name'", EditText.class);
    target.sgc_no = Utils.findRequiredViewAsType(source, R.id.sgc_no, "field 'sgc_no'", EditText.class);
    target.sgc_no_txt = Utils.findRequiredViewAsType(source, R.id.sgc_no_txt, "field 'sgc_no_txt'", TextView.class);
    target.permission_remark = Utils.findRequiredViewAsType(source, R.id.permission_remark, "field 'permission_remark'", EditText.class);
    target.permission_remark_txt = Utils.findRequiredViewAsType(source, R.id.permission_remark_txt, "field 'permission_remark_txt'", TextView.class);
    // btn_start is the only view between update and moreImg that gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.so_name_txt = Utils.findRequiredViewAsType(source, R.id.so_name_txt, "field 'so_name_txt'", TextView.class);
    target.remark_edittext = Utils.findRequiredViewAsType(source, R.id.remark_edittext, "field 'remark_edittext'", EditText.class);
    // et_ReName is bound as TextView despite its prefix, so an EditText in the layout still passes
    // the cast, since EditText extends TextView.
    target.et_ReName = Utils.findRequiredViewAsType(source, R.id.et_ReName, "field 'et_ReName'", TextView.class);
    target.et_FeCode = Utils.findRequiredViewAsType(source, R.id.et_FeCode, "field 'et_FeCode'", EditText.class);
    target.imagesView = Utils.findRequiredViewAsType(source, R.id.imagesView, "field 'imagesView'", RelativeLayout.class);
    // moreImg is cast to Button, so the layout must declare a Button, or a subclass of it, under
    // this id.
    view = Utils.findRequiredView(source, R.id.moreImg, "field 'moreImg' and method 'onClick'");
    target.moreImg = Utils.castView(view, R.id.moreImg, "field 'moreImg'", Button.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_dploy_qnty = Utils.findRequiredViewAsType(source, R.id.et_dploy_qnty, "field 'et_dploy_qnty'", TextView.class);
    target.et_internal_remark = Utils.findRequiredViewAsType(source, R.id.et_internal_remark, "field 'et_internal_remark'", EditText.class);
    // From img1 on, the description names only the method, as these views have no fragment field;
    // the View goes straight into this binder's field.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onClick'");
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "method 'onClick'");
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "method 'onClick'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img7, "method 'onClick'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img8, "method 'onClick'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "method 'onClick'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img10 to img19 are kept in fields laid out apart from img1 to img9, but each gets the same
    // forwarding listener, so which field holds a view has no effect on click handling.
    view = Utils.findRequiredView(source, R.id.img10, "method 'onClick'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img11, "method 'onClick'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img12, "method 'onClick'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img13, "method 'onClick'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img14, "method 'onClick'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img15, "method 'onClick'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img16, "method 'onClick'");
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img17, "method 'onClick'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img18, "method 'onClick'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img19, "method 'onClick'");
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img20, the last numbered image view, is kept in a field declared after the one for img19.
    view = Utils.findRequiredView(source, R.id.img20, "method 'onClick'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lhsViewImg and rhsViewImg views are bound in pairs, unsuffixed first and then 1 to 3,
    // all for their click only.
    view = Utils.findRequiredView(source, R.id.lhsViewImg, "method 'onClick'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rhsViewImg, "method 'onClick'");
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lhsViewImg1, "method 'onClick'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rhsViewImg1, "method 'onClick'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lhsViewImg2, "method 'onClick'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rhsViewImg2, "method 'onClick'");
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lhsViewImg3, "method 'onClick'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rhsViewImg3 is the last of the 42 clickable views; once its listener is set, construction
    // finishes with every binding in place.
    view = Utils.findRequiredView(source, R.id.rhsViewImg3, "method 'onClick'");
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once, after the constructor; afterwards the fragment's bound fields are null and none of
   * these views forwards clicks.
   */
  @Override
  public void unbind() {
    // Copied to a local so the null check and the later clearing use one value while the field
    // itself is set to null.
    ReceeInstallationFragment target = this.target;
    // Guards a repeated call: a second unbind finds target null and throws before touching view
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is cleared here, so fragment code running after
    // unbind sees null rather than a view from the old layout.
    target.IV_scanbarcode = null;
    target.planing_date = null;
    target.client = null;
    target.clientName = null;
    target.jobticket = null;
    target.ticketNo = null;
    target.address = null;
    target.store = null;
    target.storName = null;
    target.locality = null;
    target.remark = null;
    target.remarkIMg = null;
    target.searchButton = null;
    target.title = null;
    target.elementName = null;
    target.quty_no = null;
    target.remark_layout = null;
    target.deployment_date = null;
    target.deployment_dates = null;
    target.ref_document_id = null;
    target.ll_fe_re_code = null;
    target.form = null;
    target.statusIMg = null;
    target.status = null;
    target.update = null;
    target.more_grid_image = null;
    target.installation_view = null;
    target.storeStatus = null;
    target.tv_ticketNo = null;
    target.deployed_by = null;
    target.mobile_no = null;
    target.store_incharge_name = null;
    target.store_incharge_mobile = null;
    target.storage_details = null;
    target.deployment_details = null;
    target.so_no = null;
    target.so_no_txt = null;
    target.so_name = null;
    target.sgc_no = null;
    target.sgc_no_txt = null;
    target.permission_remark = null;
    target.permission_remark_txt = null;
    target.btn_start = null;
    target.so_name_txt = null;
    target.remark_edittext = null;
    target.et_ReName = null;
    target.et_FeCode = null;
    target.imagesView = null;
    target.moreImg = null;
    target.et_dploy_qnty = null;
    target.et_internal_remark = null;

    // Listeners are removed in constructor order; each view's listener is set to null before its
    // field is dropped, since afterwards the view can no longer be reached from here.
    view7f09000a.setOnClickListener(null);
    view7f09000a = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    // The twenty img views are detached in the order they were bound, img1 first.
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    // img10 to img19 follow img9 here as in the constructor, and img20 comes after img19.
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    // The eight lhsViewImg and rhsViewImg views are released last, in the pairs they were bound
    // in.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    // After the last view is released this binder holds nothing, and only a new binding can wire
    // the fragment again.
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
  }
}
