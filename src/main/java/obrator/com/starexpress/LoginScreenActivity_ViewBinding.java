/*
 * Looks up each view of the login layout under source, casts it to its field type and stores it on
 * the activity. Five buttons also get a debouncing listener that forwards to target.onClick, and
 * their views are kept in fields so unbind can detach those listeners. unbind clears the
 * activity's fields and the listeners, and works once only: a second call throws.
 */
package obrator.com.starexpress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of LoginScreenActivity; unbind reverses this.
 */
public class LoginScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private LoginScreenActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   * Named view7f... after the id where public.xml pins its number, else after the id name.
   */
  private View view_btnLogin;

  private View view_btnLoginOtp;

  private View view7f090084;

  private View view7f090081;

  private View view7f090085;

  public LoginScreenActivity_ViewBinding(LoginScreenActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoginScreenActivity_ViewBinding(final LoginScreenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an error that uses the description
    // string to name the field.
    target.txtUserID = Utils.findRequiredViewAsType(source, R.id.txtUserID, "field 'txtUserID'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    // The lookup and the cast are separate steps so that the same view can fill the field, be kept
    // for unbind and get the listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view_btnLogin = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share this one handler, so onClick has to tell them apart by the id of
        // the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOtp, "field 'btnLoginOtp' and method 'onClick'");
    target.btnLoginOtp = Utils.castView(view, R.id.btnLoginOtp, "field 'btnLoginOtp'", Button.class);
    view_btnLoginOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginUserNPass, "field 'btnLoginUserNPass' and method 'onClick'");
    target.btnLoginUserNPass = Utils.castView(view, R.id.btnLoginUserNPass, "field 'btnLoginUserNPass'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetOTP, "field 'btnGetOTP' and method 'onClick'");
    target.btnGetOTP = Utils.castView(view, R.id.btnGetOTP, "field 'btnGetOTP'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so only the activity field is set and no reference is kept for
    // unbind.
    target.et_OTP = Utils.findRequiredViewAsType(source, R.id.et_OTP, "field 'et_OTP'", EditText.class);
    target.ll_fe_login = Utils.findRequiredViewAsType(source, R.id.ll_fe_login, "field 'll_fe_login'", LinearLayout.class);
    target.ll_usr_pass = Utils.findRequiredViewAsType(source, R.id.ll_usr_pass, "field 'll_usr_pass'", LinearLayout.class);
    target.user_contact_tologin = Utils.findRequiredViewAsType(source, R.id.user_contact_tologin, "field 'user_contact_tologin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOTP, "field 'btnOTP' and method 'onClick'");
    target.btnOTP = Utils.castView(view, R.id.btnOTP, "field 'btnOTP'", Button.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below, after the member
    // has been nulled.
    LoginScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // views that were already released.
    this.target = null;

    target.txtUserID = null;
    target.txtPassword = null;
    target.btnLogin = null;
    target.btnLoginOtp = null;
    target.btnLoginUserNPass = null;
    target.btnGetOTP = null;
    target.et_OTP = null;
    target.ll_fe_login = null;
    target.ll_usr_pass = null;
    target.user_contact_tologin = null;
    target.btnOTP = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // binding from keeping the activity in memory.
    view_btnLogin.setOnClickListener(null);
    view_btnLogin = null;
    view_btnLoginOtp.setOnClickListener(null);
    view_btnLoginOtp = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
