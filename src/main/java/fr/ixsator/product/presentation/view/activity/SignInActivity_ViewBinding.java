/*
 * Connects SignInActivity's layout to its fields and handlers. The constructor calls the
 * BaseActivity binding first, then looks up each view by id and assigns it to the activity. Each
 * view that gets a listener is also kept in a private field, because unbind must detach the
 * listeners later. The listeners do nothing but forward to the activity's methods. unbind runs the
 * same work in reverse: it clears the activity's fields, detaches every listener and the password
 * watcher, and only then lets the base binding unbind.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Binds SignInActivity's views, click and text handlers and its span color from the inflated
 * layout, in the order the activity declares them. unbind reverses the field assignments and
 * detaches the listeners.
 */
public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind, which tests it to refuse a second call.
   */
  private SignInActivity target;
  /**
   * These views are held only so unbind can detach their listeners; the activity keeps its own
   * typed references in its fields.
   */
  private View signinBackView;
  private View signinCloseView;
  private View signInConfirmView;
  private View signInCreateAccountView;
  private View signInForgotPasswordView;
  private View signUpRgpdPoliciesTextView;
  private View signInGuestView;
  private View signUpCreateAccountLinkView;
  private View signUpNewsletterCheckboxView;
  private View signUpOver15AgeCheckboxView;
  private View signUpRgpdPoliciesCheckboxView;
  private View signInPasswordView;
  /**
   * Held because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher signInPasswordTextWatcher;

  /**
   * source is the inflated root searched for every id. If any required id is missing or has the
   * wrong type, the binding throws an IllegalStateException, so the activity is never left
   * half-bound.
   */
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    // The base binding fills the inherited fields before this one fills the subclass fields.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener, so it is looked up only once.
    View view;
    // The quoted description appears only in the error message thrown when the view is missing.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.signin_coordinate_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.explanationContainer = Utils.findRequiredViewAsType(source, R.id.signin_explanation, "field 'explanationContainer'", LinearLayout.class);
    target.credentialContainer = Utils.findRequiredViewAsType(source, R.id.signin_credential_container, "field 'credentialContainer'", LinearLayout.class);
    target.passwordConfirmationContainerForPolicies = Utils.findRequiredViewAsType(source, R.id.sign_in_password_confirm_container_for_display_policies_first, "field 'passwordConfirmationContainerForPolicies'", LinearLayout.class);
    target.passwordConfirmationContainer = Utils.findRequiredViewAsType(source, R.id.sign_in_password_confirm_container, "field 'passwordConfirmationContainer'", RelativeLayout.class);
    target.link_sign_in_up_container = Utils.findRequiredViewAsType(source, R.id.signin_linear_link, "field 'link_sign_in_up_container'", LinearLayout.class);
    target.linkSignTextview = Utils.findRequiredViewAsType(source, R.id.sign_in_create_account_text_link, "field 'linkSignTextview'", TextView.class);
    target.signUpSeparatorTextView = Utils.findRequiredViewAsType(source, R.id.sign_in_separator_for_sign_up_textview, "field 'signUpSeparatorTextView'", TextView.class);
    // Here the lookup and the cast are split because the untyped view also receives the click
    // listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.sign_in_confirm, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.sign_in_confirm, "field 'confirmButton'", Button.class);
    signInConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_forgot_password, "field 'forgotPasswordContainer' and method 'onForgotPasswordClicked'");
    target.forgotPasswordContainer = Utils.castView(view, R.id.sign_in_forgot_password, "field 'forgotPasswordContainer'", RelativeLayout.class);
    signInForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_create_account, "field 'createAccountContainer' and method 'onCreateAccountClicked'");
    target.createAccountContainer = Utils.castView(view, R.id.sign_in_create_account, "field 'createAccountContainer'", RelativeLayout.class);
    signInCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateAccountClicked();
      }
    });
    target.signUpPoliciesLayout = Utils.findRequiredViewAsType(source, R.id.sign_up_policies, "field 'signUpPoliciesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.signin_back, "field 'backButton' and method 'onBackClicked'");
    // backButton is declared as a plain View, so no cast is needed.
    target.backButton = view;
    signinBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_close, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = Utils.castView(view, R.id.signin_close, "field 'closeButton'", ImageView.class);
    signinCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.linkSignContainer = Utils.findRequiredViewAsType(source, R.id.sign_in_create_account_text_link_container, "field 'linkSignContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_in_guest, "field 'guestLayout' and method 'onSignInGuest'");
    // guestLayout is also untyped, like backButton.
    target.guestLayout = view;
    signInGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInGuest();
      }
    });
    target.mail = Utils.findRequiredViewAsType(source, R.id.sign_in_mail, "field 'mail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_in_password, "field 'password' and method 'onPasswordTextChanged'");
    target.password = Utils.castView(view, R.id.sign_in_password, "field 'password'", EditText.class);
    signInPasswordView = view;
    // Only onTextChanged forwards; the activity receives no text or positions and must read its
    // password field itself.
    signInPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(signInPasswordTextWatcher);
    target.passwordConfirmation = Utils.findRequiredViewAsType(source, R.id.sign_in_password_confirm, "field 'passwordConfirmation'", EditText.class);
    // The RGPD checkbox gets a click listener, not a checked-change listener, so programmatic
    // setChecked calls do not reach onSignUpRGPDPolicies.
    view = Utils.findRequiredView(source, R.id.sign_up_rgpd_policies_checkBox, "field 'rgpdCheckBox' and method 'onSignUpRGPDPolicies'");
    target.rgpdCheckBox = Utils.castView(view, R.id.sign_up_rgpd_policies_checkBox, "field 'rgpdCheckBox'", CheckBox.class);
    signUpRgpdPoliciesCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpRGPDPolicies();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_rgpd_policies_text, "field 'signUpRGPDTextView' and method 'onRGPDPoliciesClicked'");
    target.signUpRGPDTextView = Utils.castView(view, R.id.sign_up_rgpd_policies_text, "field 'signUpRGPDTextView'", TextView.class);
    signUpRgpdPoliciesTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRGPDPoliciesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_newsletter_checkBox, "field 'signUpNewsletterCheckBox' and method 'onSignUpNewsletter'");
    target.signUpNewsletterCheckBox = Utils.castView(view, R.id.sign_up_newsletter_checkBox, "field 'signUpNewsletterCheckBox'", CheckBox.class);
    signUpNewsletterCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpNewsletter();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_over_15_age_checkBox, "field 'over15AgeCheckBox' and method 'onSignUpOver15Age'");
    target.over15AgeCheckBox = Utils.castView(view, R.id.sign_up_over_15_age_checkBox, "field 'over15AgeCheckBox'", CheckBox.class);
    signUpOver15AgeCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpOver15Age();
      }
    });
    target.passwordPolicies = Utils.findRequiredViewAsType(source, R.id.sign_in_password_policies, "field 'passwordPolicies'", TextView.class);
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.sign_in_password_icon, "field 'passwordIcon'", ImageView.class);
    target.confirmPasswordIcon = Utils.findRequiredViewAsType(source, R.id.sign_in_confirm_password_icon, "field 'confirmPasswordIcon'", ImageView.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.sign_in_email_icon, "field 'emailIcon'", ImageView.class);
    // This link has no activity field; it exists here only to route clicks to onSignLink.
    view = Utils.findRequiredView(source, R.id.sign_up_create_account_link, "method 'onSignLink'");
    signUpCreateAccountLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignLink();
      }
    });

    // The color is resolved once, as an int, from the root view's context at bind time.
    target.spanColor = ContextCompat.getColor(source.getContext(), R.color.app__secondary_color);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, a repeat call still reports
    // that the bindings were cleared.
    this.target = null;

    // Clearing the fields lets the views be collected with the layout even though the activity
    // object is still referenced.
    target.coordinatorLayout = null;
    target.explanationContainer = null;
    target.credentialContainer = null;
    target.passwordConfirmationContainerForPolicies = null;
    target.passwordConfirmationContainer = null;
    target.link_sign_in_up_container = null;
    target.linkSignTextview = null;
    target.signUpSeparatorTextView = null;
    target.confirmButton = null;
    target.forgotPasswordContainer = null;
    target.createAccountContainer = null;
    target.signUpPoliciesLayout = null;
    target.backButton = null;
    target.closeButton = null;
    target.linkSignContainer = null;
    target.guestLayout = null;
    target.mail = null;
    target.password = null;
    target.passwordConfirmation = null;
    target.rgpdCheckBox = null;
    target.signUpRGPDTextView = null;
    target.signUpNewsletterCheckBox = null;
    target.over15AgeCheckBox = null;
    target.passwordPolicies = null;
    target.passwordIcon = null;
    target.confirmPasswordIcon = null;
    target.emailIcon = null;

    // Each anonymous listener captures the activity, so detaching it breaks the reference from the
    // view back to the activity.
    signinBackView.setOnClickListener(null);
    signinBackView = null;
    signinCloseView.setOnClickListener(null);
    signinCloseView = null;
    signInConfirmView.setOnClickListener(null);
    signInConfirmView = null;
    signInCreateAccountView.setOnClickListener(null);
    signInCreateAccountView = null;
    signInForgotPasswordView.setOnClickListener(null);
    signInForgotPasswordView = null;
    signUpRgpdPoliciesTextView.setOnClickListener(null);
    signUpRgpdPoliciesTextView = null;
    signInGuestView.setOnClickListener(null);
    signInGuestView = null;
    signUpCreateAccountLinkView.setOnClickListener(null);
    signUpCreateAccountLinkView = null;
    signUpNewsletterCheckboxView.setOnClickListener(null);
    signUpNewsletterCheckboxView = null;
    signUpOver15AgeCheckboxView.setOnClickListener(null);
    signUpOver15AgeCheckboxView = null;
    signUpRgpdPoliciesCheckboxView.setOnClickListener(null);
    signUpRgpdPoliciesCheckboxView = null;
    ((TextView) signInPasswordView).removeTextChangedListener(signInPasswordTextWatcher);
    // Dropped only after the watcher has been removed from the password view.
    signInPasswordTextWatcher = null;
    signInPasswordView = null;

    // The base binding unbinds last, mirroring the constructor, which called it first.
    super.unbind();
  }
}
