/*
 * Wires the user profile layout to a UserProfileFragment. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click handlers that call the
 * fragment's methods. Ten views get handlers: six edit or check icons and four row containers.
 * Each of those ten is also kept in a private field of this object, so unbind can detach its
 * listener after the fragment's fields have been cleared. The constructor must run with the
 * inflated layout before the fragment touches any bound field, and unbind may run only once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private fr.ixsator.product.presentation.view.fragment.UserProfileFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's typed fields, so unbind can still
   * reach them to remove listeners after it has nulled the fragment's references.
   */
  private View emailEditIconView;

  private View emailCheckIconView;

  private View passwordEditIconView;

  private View passwordCheckIconView;

  private View homeAddressEditIconView;

  private View workAddressEditIconView;

  private View emailItemView;

  private View homeItemView;

  private View workItemView;

  private View passwordItemView;

  /**
   * Assigns straight into the fragment's fields, so those fields cannot be private. Each lookup
   * throws if the id is missing from source or the view has another type, and the quoted
   * description names the field and handler in that exception's message. A layout change that
   * drops or retypes a view therefore fails here rather than later with a null.
   */
  public UserProfileFragment_ViewBinding(final fr.ixsator.product.presentation.view.fragment.UserProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType when the view also gets a
    // listener, because the untyped View is needed both for setOnClickListener and for the saved
    // field; castView then checks it against ImageView.
    view = Utils.findRequiredView(source, R.id.user_profile_email_action_edit, "field 'emailEditIcon' and method 'onMailEditClicked'");
    target.emailEditIcon = Utils.castView(view, R.id.user_profile_email_action_edit, "field 'emailEditIcon'", ImageView.class);
    emailEditIconView = view;
    // DebouncingOnClickListener drops further taps until its posted re-enable has run on the main
    // thread, so a quick double tap calls onMailEditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMailEditClicked();
      }
    });
    // Views without handlers are looked up and cast in one call and are not kept here, since
    // unbind only needs to clear the fragment's reference to them.
    target.emailField = Utils.findRequiredViewAsType(source, R.id.user_profile_email_text, "field 'emailField'", TextView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.user_profile_email_edit, "field 'emailEdit'", EditText.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.user_profile_email_icon, "field 'emailIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_profile_email_action_check, "field 'emailCheckIcon' and method 'onMailCheckClicked'");
    target.emailCheckIcon = Utils.castView(view, R.id.user_profile_email_action_check, "field 'emailCheckIcon'", ImageView.class);
    emailCheckIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMailCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_password_action_edit, "field 'passwordEditIcon' and method 'onPasswordEditClicked'");
    target.passwordEditIcon = Utils.castView(view, R.id.user_profile_password_action_edit, "field 'passwordEditIcon'", ImageView.class);
    passwordEditIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordEditClicked();
      }
    });
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.user_profile_password_text, "field 'passwordField'", TextView.class);
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.user_profile_password_icon, "field 'passwordIcon'", ImageView.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.user_profile_password_old, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.user_profile_password_new, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_profile_password_action_check, "field 'passwordCheckIcon' and method 'onPasswordCheckClicked'");
    target.passwordCheckIcon = Utils.castView(view, R.id.user_profile_password_action_check, "field 'passwordCheckIcon'", ImageView.class);
    passwordCheckIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_home_address_action_edit, "field 'homeAddressEditIcon' and method 'onHomeAddressEditClicked'");
    target.homeAddressEditIcon = Utils.castView(view, R.id.user_profile_home_address_action_edit, "field 'homeAddressEditIcon'", ImageView.class);
    homeAddressEditIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeAddressEditClicked();
      }
    });
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.user_profile_fragment_home_address, "field 'homeAddress'", TextView.class);
    target.homeCityAddress = Utils.findRequiredViewAsType(source, R.id.user_profile_fragment_home_address_city, "field 'homeCityAddress'", TextView.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.user_profile_home_icon, "field 'homeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_profile_work_address_action_edit, "field 'workAddressEditIcon' and method 'onWorkAddressEditClicked'");
    target.workAddressEditIcon = Utils.castView(view, R.id.user_profile_work_address_action_edit, "field 'workAddressEditIcon'", ImageView.class);
    workAddressEditIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWorkAddressEditClicked();
      }
    });
    target.workAddress = Utils.findRequiredViewAsType(source, R.id.user_profile_fragment_work_address, "field 'workAddress'", TextView.class);
    target.workCityAddress = Utils.findRequiredViewAsType(source, R.id.user_profile_fragment_work_address_city, "field 'workCityAddress'", TextView.class);
    target.workIcon = Utils.findRequiredViewAsType(source, R.id.user_profile_work_icon, "field 'workIcon'", ImageView.class);
    // The four row containers are bound as RelativeLayout and take clicks on the whole row, in
    // addition to the separate edit and check icons.
    view = Utils.findRequiredView(source, R.id.user_profile_email_container, "field 'emailItem' and method 'onEmailItemClicked'");
    target.emailItem = Utils.castView(view, R.id.user_profile_email_container, "field 'emailItem'", RelativeLayout.class);
    emailItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailItemClicked();
      }
    });
    // Home and work rows share one handler, onOtherItemClicked, so the call itself does not tell
    // the fragment which of the two was tapped; telling them apart needs a separate handler.
    view = Utils.findRequiredView(source, R.id.user_profile_home_container, "field 'homeItem' and method 'onOtherItemClicked'");
    target.homeItem = Utils.castView(view, R.id.user_profile_home_container, "field 'homeItem'", RelativeLayout.class);
    homeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_work_container, "field 'workItem' and method 'onOtherItemClicked'");
    target.workItem = Utils.castView(view, R.id.user_profile_work_container, "field 'workItem'", RelativeLayout.class);
    workItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_password_container, "field 'passwordItem' and method 'onPasswordItemClicked'");
    target.passwordItem = Utils.castView(view, R.id.user_profile_password_container, "field 'passwordItem'", RelativeLayout.class);
    passwordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordItemClicked();
      }
    });
    target.requestContainer = Utils.findRequiredViewAsType(source, R.id.user_profile_request_container, "field 'requestContainer'", LinearLayout.class);
    target.fragmentView = Utils.findRequiredViewAsType(source, R.id.user_profil_fragment_container, "field 'fragmentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    fr.ixsator.product.presentation.view.fragment.UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before anything else means any later unbind hits the check above.
    this.target = null;

    target.emailEditIcon = null;
    target.emailField = null;
    target.emailEdit = null;
    target.emailIcon = null;
    target.emailCheckIcon = null;
    target.passwordEditIcon = null;
    target.passwordField = null;
    target.passwordIcon = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.passwordCheckIcon = null;
    target.homeAddressEditIcon = null;
    target.homeAddress = null;
    target.homeCityAddress = null;
    target.homeIcon = null;
    target.workAddressEditIcon = null;
    target.workAddress = null;
    target.workCityAddress = null;
    target.workIcon = null;
    target.emailItem = null;
    target.homeItem = null;
    target.workItem = null;
    target.passwordItem = null;
    target.requestContainer = null;
    target.fragmentView = null;

    // Removing each listener drops the anonymous handler, which holds the fragment, so the view no
    // longer keeps the fragment reachable; nulling the field then lets this object release the
    // view too.
    emailEditIconView.setOnClickListener(null);
    emailEditIconView = null;
    emailCheckIconView.setOnClickListener(null);
    emailCheckIconView = null;
    passwordEditIconView.setOnClickListener(null);
    passwordEditIconView = null;
    passwordCheckIconView.setOnClickListener(null);
    passwordCheckIconView = null;
    homeAddressEditIconView.setOnClickListener(null);
    homeAddressEditIconView = null;
    workAddressEditIconView.setOnClickListener(null);
    workAddressEditIconView = null;
    emailItemView.setOnClickListener(null);
    emailItemView = null;
    homeItemView.setOnClickListener(null);
    homeItemView = null;
    workItemView.setOnClickListener(null);
    workItemView = null;
    passwordItemView.setOnClickListener(null);
    passwordItemView = null;
  }
}
