/*
 * Renders the sign-in and sign-up form on behalf of a presenter and turns form input into
 * presenter calls. onCreate binds views, injects dependencies, wires the listeners, attaches the
 * view to the presenter and only then restores saved state, so every field is set before a click
 * handler or lifecycle hook reads it. The submit methods check the fields through
 * FormValidationController, put the first reported error on its field, and call the presenter only
 * when validation lets the input through. The presenter pushes state back through displayViewModel
 * and the show and hide methods, and it is registered in onResume and unregistered in onPause.
 */
package fr.ixsator.product.presentation.view.activity;

import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import fr.ixsator.android_v2.alterneo.BuildConfig;
import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;
import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.presentation.controller.FormValidationController;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.factory.AnimatorListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.EditorActionListenerFactory;
import fr.ixsator.product.presentation.model.SignInViewModel;
import fr.ixsator.product.presentation.model.message.SignInEntityMessage;
import fr.ixsator.product.presentation.model.type.SignInStateType;
import fr.ixsator.product.presentation.presenter.SignInPresenter;
import fr.ixsator.product.presentation.view.SignInView;
import fr.ixsator.product.presentation.view.callback.SignInFormClickCallback;
import fr.ixsator.product.presentation.view.type.PasswordPoliciesEntitiesType;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sign-in and sign-up screen. The presenter owns the current state, and this activity renders it,
 * shows form errors and dialogs, and forwards clicks. Back presses go to the presenter, which
 * leaves only through finishSignIn.
 */
public class SignInActivity extends BaseActivity implements SignInView,
        SignInFormClickCallback {

    /**
     * Bundle key for the current SignInStateType id, written in onSaveInstanceState and read back
     * by restoreSignInState when the activity is recreated.
     */
    private static final String SIGN_IN_STATE_KEY = "SIGN_IN_STATE";

    @BindView(R.id.signin_coordinate_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.signin_explanation)
    LinearLayout explanationContainer;

    @BindView(R.id.signin_credential_container)
    LinearLayout credentialContainer;

    /**
     * Faded in and out by onPasswordTextChanged, and handed together with passwordPolicies to the
     * animator listener built in onCreate.
     */
    @BindView(R.id.sign_in_password_confirm_container_for_display_policies_first)
    LinearLayout passwordConfirmationContainerForPolicies;

    @BindView(R.id.sign_in_password_confirm_container)
    RelativeLayout passwordConfirmationContainer;

    @BindView(R.id.signin_linear_link)
    LinearLayout link_sign_in_up_container;

    @BindView(R.id.sign_in_create_account_text_link)
    TextView linkSignTextview;

    @BindView(R.id.sign_in_separator_for_sign_up_textview)
    TextView signUpSeparatorTextView;

    @BindView(R.id.sign_in_confirm)
    Button confirmButton;

    @BindView(R.id.sign_in_forgot_password)
    RelativeLayout forgotPasswordContainer;

    @BindView(R.id.sign_in_create_account)
    RelativeLayout createAccountContainer;

    @BindView(R.id.sign_up_policies)
    LinearLayout signUpPoliciesLayout;

    /**
     * Visible only in SIGN_UP_STATE and gone in every other state, as set at the end of
     * displayViewModel.
     */
    @BindView(R.id.signin_back)
    View backButton;

    @BindView(R.id.signin_close)
    ImageView closeButton;

    /**
     * The mirror of backButton: hidden in SIGN_UP_STATE and shown in every other state.
     */
    @BindView(R.id.sign_in_create_account_text_link_container)
    RelativeLayout linkSignContainer;

    @BindView(R.id.sign_in_guest)
    View guestLayout;

    @BindView(R.id.sign_in_mail)
    EditText mail;

    @BindView(R.id.sign_in_password)
    EditText password;

    @BindView(R.id.sign_in_password_confirm)
    EditText passwordConfirmation;

    @BindView(R.id.sign_up_rgpd_policies_checkBox)
    CheckBox rgpdCheckBox;

    @BindView(R.id.sign_up_rgpd_policies_text)
    TextView signUpRGPDTextView;

    @BindView(R.id.sign_up_newsletter_checkBox)
    CheckBox signUpNewsletterCheckBox;

    @BindView(R.id.sign_up_over_15_age_checkBox)
    CheckBox over15AgeCheckBox;

    @BindView(R.id.sign_in_password_policies)
    TextView passwordPolicies;

    @BindView(R.id.sign_in_password_icon)
    ImageView passwordIcon;

    @BindView(R.id.sign_in_confirm_password_icon)
    ImageView confirmPasswordIcon;

    @BindView(R.id.sign_in_email_icon)
    ImageView emailIcon;

    @BindColor(R.color.app__secondary_color)
    int spanColor;

    @Inject
    FormValidationController formValidationController;

    @Inject
    PasswordPoliciesController passwordPoliciesController;

    @Inject
    DialogBoxFactory dialogBoxFactory;

    @Inject
    SnackBarFactory snackBarFactory;

    @Inject
    AnimatorListenerFactory animatorListenerFactory;

    @Inject
    EditorActionListenerFactory editorActionListenerFactory;

    /**
     * Built once in onCreate and reused by every fade of the policies container, so every
     * animation reports to the same listener.
     */
    private AnimatorListenerAdapter passwordFieldsAnimatorListener;

    @Inject
    SignInPresenter signInPresenter;

    @Inject
    AppSettingsConfiguration appSettingsConfiguration;

    /**
     * Both progress dialogs are created on their first show and then kept and reused; the matching
     * hide methods do nothing if the dialog was never created.
     */
    private Dialog progressDialog;
    private Dialog accountCreationDialog;

    @Override
    public void openNextScreen() {
        navigator.navigateToNextScreen(this);
    }

    @Override
    public void finishAllScreens() {
        // finishAffinity finishes this activity together with the activities below it in the task
        // that share its affinity.
        finishAffinity();
    }

    @Override
    public void showError(int errorMessageResId) {
        // errorMessageResId is a string resource id; the long, dismissable snackbar is attached to
        // the coordinator layout.
        snackBarFactory.makeSnackBar(coordinatorLayout, errorMessageResId, Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void showErrorWithPolicies(int errorResource, Map<PasswordPoliciesType, String> policies) {
        // The text shown is the rules form of the policy map, put as an error on the password
        // field, which then takes focus so the error appears on that field.
        String message = PasswordPoliciesEntitiesType.buildRulesText(policies, this);
        password.setError(message);
        password.requestFocus();
    }

    @Override
    public void displayViewModel(SignInViewModel signInViewModel) {
        // The state enum sets each container's visibility itself; this method only hands it the
        // views and applies its text resources.
        SignInStateType stateType = signInViewModel.getSignInStateType();
        stateType.setExplanationContainerVisibility(explanationContainer);
        stateType.setCredentialContainerVisibility(credentialContainer);
        stateType.setPasswordConfirmationContainerVisibility(passwordConfirmationContainer);
        stateType.setLinkContainerVisibility(link_sign_in_up_container);
        stateType.setPasswordConfirmationContainerVisibility(passwordPolicies);
        linkSignTextview.setText(signInViewModel.getSignInStateType().getLinkText());
        confirmButton.setText(stateType.getConfirmButtonTextResource());
        // The label and the action id passed to setImeActionLabel and setImeOptions both come from
        // the same state, so the keyboard's action key and the action id sent to the editor
        // listener agree.
        String imeLabel = getResources().getString(stateType.getImeLabelPasswordResource());
        int imeOption = stateType.getEditorInfoPassword();
        password.setImeActionLabel(imeLabel, imeOption);
        password.setImeOptions(imeOption);
        stateType.setForgotPasswordContainerVisibility(forgotPasswordContainer);
        stateType.setCreateAccountContainerVisibility(createAccountContainer);
        stateType.setSignUpPoliciesContainerVisibility(signUpPoliciesLayout);
        // Each state change clears the errors on all three fields and empties both password
        // fields, while the mail text is kept.
        mail.setError(null);
        password.setError(null);
        passwordConfirmation.setError(null);
        password.setText("");
        passwordConfirmation.setText("");
        // In sign-up, the checkbox states come from the presenter and the presenter is asked to
        // update the submit button; every other state enables submit without conditions.
        if (stateType == SignInStateType.SIGN_UP_STATE) {
            signUpSeparatorTextView.setVisibility(View.VISIBLE);
            linkSignContainer.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            bindPresenterState();
        } else {
            signUpSeparatorTextView.setVisibility(View.GONE);
            linkSignContainer.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            enableSubmitButton();
        }
    }

    @Override
    public void showInvalidField(SignInEntityMessage errorMessage) {
        password.setError(getString(SignInEntityMessage.NOT_VALID_PASSWORD.getStringError()));
        password.requestFocus();
    }

    @Override
    public void showPasswordPolicies(Map<PasswordPoliciesType, String> policies) {
        // Uses the hint form of the policy text, not the rules form used for errors, and writes it
        // into the TextView that fades with the password fields.
        String message = PasswordPoliciesEntitiesType.buildHintText(policies, this);
        passwordPolicies.setText(message);
    }

    private void bindPresenterState() {
        // Does nothing when no presenter has been injected; otherwise it copies three presenter
        // flags into the checkboxes and asks the presenter to refresh the submit button.
        if (signInPresenter != null) {
            over15AgeCheckBox.setChecked(signInPresenter.isPasswordValid());
            rgpdCheckBox.setChecked(signInPresenter.isEmailValid());
            signUpNewsletterCheckBox.setChecked(signInPresenter.isTermsAccepted());
            signInPresenter.updateSubmitButton();
        }
    }

    @Override
    public void finishSignIn() {
        super.onBackPressed();
    }

    @Override
    public void submitLogin() {
        // The email is trimmed but the password is read as typed, so leading or trailing spaces
        // count as part of the password.
        String login = mail.getText().toString().trim();
        String passwordString = password.getText().toString();
        SignInEntityMessage signInEntityError = formValidationController.validateEmailAndPassword(login, passwordString);
        // Only the single value returned by the controller is handled; the three field errors mark
        // their field, take focus and stop, and any other value falls to the default branch, which
        // does nothing.
        switch (signInEntityError) {
            case EMAIL_EMPTY:
                mail.setError(getString(SignInEntityMessage.EMAIL_EMPTY.getStringError()));
                mail.requestFocus();
                break;
            case PASSWORD_EMPTY:
                password.setError(getString(SignInEntityMessage.PASSWORD_EMPTY.getStringError()));
                password.requestFocus();
                break;
            case EMAIL_SPELL:
                mail.setError(getString(SignInEntityMessage.EMAIL_SPELL.getStringError()));
                mail.requestFocus();
                break;
            // A too short password does not block signing in
            case PASSWORD_TOO_SHORT:
            case NO_ERROR:
                signInPresenter.submitLogin(login, passwordString);
                break;
            default:
                break;
        }
    }

    @Override
    public void submitSignUp() {
        String login = mail.getText().toString().trim();
        String passwordString = password.getText().toString();
        String confirmPasswordString = passwordConfirmation.getText().toString();
        // Default policy message used when no policies are known: the confirm-too-short string
        // with the minimum length from resources as its argument, so a resource value of 8 is
        // passed as the text "8".
        int resource = R.integer.generated__password_min_length;
        String messageArgs = String.valueOf(getResources().getInteger(resource));
        String passwordPoliciesMessage;
        // When the controller has policies, the full rules text replaces the default, and both
        // too-short cases below show it.
        if (passwordPoliciesController.getPolicies().isEmpty()) {
            resource = SignInEntityMessage.CONFIRM_PASSWORD_TOO_SHORT.getStringError();
            passwordPoliciesMessage = getString(resource, messageArgs);
        } else {
            passwordPoliciesMessage = PasswordPoliciesEntitiesType.buildRulesText(passwordPoliciesController.getPolicies(), this);
        }
        // Checks email, password and confirmation in one call; the switch shows only the first
        // problem reported, on the field it concerns.
        SignInEntityMessage signInEntityError = formValidationController.validatePasswordConfirmation(login, passwordString, confirmPasswordString);
        switch (signInEntityError) {
            case EMAIL_EMPTY:
                mail.setError(getString(SignInEntityMessage.EMAIL_EMPTY.getStringError()));
                mail.requestFocus();
                break;
            case PASSWORD_EMPTY:
                password.setError(getString(SignInEntityMessage.PASSWORD_EMPTY.getStringError()));
                password.requestFocus();
                break;
            case EMAIL_SPELL:
                mail.setError(getString(SignInEntityMessage.EMAIL_SPELL.getStringError()));
                mail.requestFocus();
                break;
            case PASSWORD_TOO_SHORT:
                password.setError(passwordPoliciesMessage);
                password.requestFocus();
                break;
            case CONFIRM_PASSWORD_EMPTY:
                passwordConfirmation.setError(getString(SignInEntityMessage.CONFIRM_PASSWORD_EMPTY.getStringError()));
                passwordConfirmation.requestFocus();
                break;
            case CONFIRM_PASSWORD_TOO_SHORT:
                passwordConfirmation.setError(passwordPoliciesMessage);
                passwordConfirmation.requestFocus();
                break;
            case PASSWORDS_NOT_EQUALS:
                passwordConfirmation.setError(getString(SignInEntityMessage.PASSWORDS_NOT_EQUALS.getStringError()));
                passwordConfirmation.requestFocus();
                break;
            case NO_ERROR:
                // Only a fully valid form creates an account; unlike in submitLogin, a too short
                // password stops the submission here.
                signInPresenter.createAccount(login, passwordString);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoginProgress() {
        // Built with the not-dismissible progress type on the first call and kept, so later calls
        // show the same dialog again.
        if (progressDialog == null) {
            String title = getString(R.string.signin_activity__login_in_progress_title);
            String message = getString(R.string.signin_activity__login_in_progress_message);
            progressDialog = dialogBoxFactory.createProgressDialog(this, title, message, DialogBoxType.PROGRESS_NOT_DISMISSIBLE);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoginProgress() {
        // Safe to call before any show, because a dialog that was never built is skipped.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void openAccount() {
        navigator.navigateToAccount(this, true);
    }

    @Override
    public void openMainScreen() {
        navigator.navigateToHome(this);
    }

    @Override
    public void showAccountCreationProgress() {
        // Same lazy build-and-reuse pattern as the login dialog, but with its own instance, so the
        // two dialogs never share state.
        if (accountCreationDialog == null) {
            String title = getString(R.string.signin_activity__account_creation_in_progress_title);
            String message = getString(R.string.signin_activity__account_creation_in_progress_message);
            accountCreationDialog = dialogBoxFactory.createProgressDialog(this, title, message, DialogBoxType.PROGRESS_NOT_DISMISSIBLE);
        }
        accountCreationDialog.show();
    }

    @Override
    public void hideAccountCreationProgress() {
        if (accountCreationDialog != null) {
            accountCreationDialog.dismiss();
        }
    }

    @Override
    public void showNetworkError() {
        // The snackbar carries a settings action, whose listener is built from the factory with
        // this activity as its context.
        View.OnClickListener onClickListener = clickListenerFactory.createNetworkSettingsListener((Context) this);
        snackBarFactory.makeSnackBarWithSettingsAction(coordinatorLayout, onClickListener, R.string.alert_dialog__network_issue_message_error, Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void hideKeyboard() {
        // Hiding the keyboard needs the window token of the focused view; with no focused view
        // there is no token, so the method does nothing.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void openPrivacy() {
        navigator.navigateToPrivacy(this);
    }

    @Override
    public void openTerms() {
        navigator.navigateToTerms(this);
    }

    @OnClick(R.id.signin_back)
    public void onBackClicked() {
        // Sends the on-screen back arrow through the same presenter-controlled back handling as
        // the system back key.
        onBackPressed();
    }

    @OnClick(R.id.signin_close)
    public void onCloseClicked() {
        // The close icon does not finish the activity; it asks the presenter to reset the view.
        signInPresenter.resetView();
    }

    /**
     * Back never closes the screen directly; the presenter chooses the state to return to. Leaving
     * goes through finishSignIn, which must call the superclass so it does not re-enter this
     * override.
     */
    @Override
    public void onBackPressed() {
        signInPresenter.showDefaultState();
    }

    @OnClick(R.id.sign_in_confirm)
    public void onConfirmClicked() {
        signInPresenter.goBack();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity__signin);
        // Must come first: the views, the factories and the presenter used on the following lines
        // are unset until this call.
        bindViews();
        // One editor listener instance serves both password fields, so the keyboard action behaves
        // the same from either field.
        TextView.OnEditorActionListener editorActionListener = editorActionListenerFactory.createEditorActionListener(this);
        password.setOnEditorActionListener(editorActionListener);
        passwordConfirmation.setOnEditorActionListener(editorActionListener);
        passwordFieldsAnimatorListener = animatorListenerFactory.createPasswordPoliciesAnimatorListener(passwordConfirmationContainerForPolicies, passwordPolicies);
        // The view is attached before restoreSignInState runs, so showState can render into this
        // activity.
        signInPresenter.attachView(this);
        setupRgpdText();
        signUpNewsletterCheckBox.setText(getString(R.string.sign_up_newsletter_message, getString(R.string.app_name)));
        tintIcons();
        restoreSignInState(bundle);
    }

    @OnClick(R.id.sign_in_create_account)
    public void onCreateAccountClicked() {
        signInPresenter.startSignUp();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the superclass teardown, while the bound views still exist.
        signInPresenter.onViewDestroyed();
        super.onDestroy();
    }

    @OnClick(R.id.sign_in_forgot_password)
    public void onForgotPasswordClicked() {
        // A build whose application id equals one fixed value opens the forgot-password path as an
        // in-app web page; every other build prefixes it with the base address from HostSetting
        // and opens the result as a URL.
        if (BuildConfig.APPLICATION_ID.equals("com.example.partner.app")) {
            navigator.navigateToWebPage(this, appSettingsConfiguration.getForgotPasswordPath());
        } else {
            String app = appSettingsConfiguration.getForgotPasswordPath();
            String homeUrl = HostSetting.url("https://account.transit.example/");
            navigator.navigateToUrl(this, homeUrl + app);
        }
    }

    @OnTextChanged(R.id.sign_in_password)
    public void onPasswordTextChanged() {
        String passwordString = password.getText().toString();
        String passwordConfirmationString = passwordConfirmation.getText().toString();
        // The policies panel should show while either password field holds text, but the check
        // runs only when the main password field changes.
        boolean passwordStateNotEmpty = !passwordString.isEmpty() || !passwordConfirmationString.isEmpty();
        float passwordValue = 0f;
        // No animation runs outside sign-up; in sign-up the alpha goes to 1 while there is text
        // and back to 0 once both fields are empty.
        if (signInPresenter.getCurrentViewModel().getSignInStateType() == SignInStateType.SIGN_UP_STATE) {
            if (passwordStateNotEmpty) {
                passwordValue = 1f;
            }
            passwordConfirmationContainerForPolicies.animate()
                    .alpha(passwordValue)
                    .setListener(passwordFieldsAnimatorListener);
        }
    }

    @Override
    protected void onPause() {
        // Pairs with register in onResume, and runs before the superclass pause.
        signInPresenter.unregister();
        super.onPause();
    }

    @OnClick(R.id.sign_up_rgpd_policies_text)
    public void onRGPDPoliciesClicked() {
        if (BuildConfig.APPLICATION_ID.equals("com.example.partner.app")) {
            // Same branch on the application id as the forgot-password link, here with the privacy
            // policies path.
            navigator.navigateToWebPage(this, appSettingsConfiguration.getRgpdPoliciesPath());
        } else {
            String homeUrl = HostSetting.url("https://account.transit.example/");
            navigator.navigateToUrl(this, homeUrl + appSettingsConfiguration.getRgpdPoliciesPath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        signInPresenter.register();
        // Moves focus to the close button on each resume, so focus does not stay on a text field.
        closeButton.clearFocus();
        closeButton.requestFocus();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the state id is saved; the checkbox flags held by the presenter are not written to
        // the bundle.
        int signInStateTypeId = signInPresenter.getCurrentViewModel().getSignInStateType().getId();
        bundle.putInt(SIGN_IN_STATE_KEY, signInStateTypeId);
    }

    @OnClick(R.id.sign_in_guest)
    public void onSignInGuest() {
        signInPresenter.checkLoginState();
    }

    @Override
    public void onSignInClicked() {
        signInPresenter.goBack();
    }

    @OnClick(R.id.sign_up_create_account_link)
    public void onSignLink() {
        signInPresenter.showInitialState();
    }

    @OnClick(R.id.sign_up_newsletter_checkBox)
    public void onSignUpNewsletter() {
        // Each checkbox click passes its new checked value to a presenter setter, and
        // bindPresenterState reads the same flags back when sign-up is shown again.
        boolean isChecked = signUpNewsletterCheckBox.isChecked();
        signInPresenter.setTermsAccepted(isChecked);
    }

    @OnClick(R.id.sign_up_over_15_age_checkBox)
    public void onSignUpOver15Age() {
        boolean isChecked = over15AgeCheckBox.isChecked();
        signInPresenter.setPasswordValid(isChecked);
    }

    @OnClick(R.id.sign_up_rgpd_policies_checkBox)
    public void onSignUpRGPDPolicies() {
        boolean isChecked = rgpdCheckBox.isChecked();
        signInPresenter.setEmailValid(isChecked);
    }

    @Override
    public void enableSubmitButton() {
        // The enabled look is full opacity with clicks allowed, while disableSubmitButton keeps
        // the button visible at half opacity and ignores clicks.
        confirmButton.setClickable(true);
        confirmButton.setAlpha(1f);
    }

    @Override
    public void disableSubmitButton() {
        confirmButton.setClickable(false);
        confirmButton.setAlpha(0.5f);
    }

    private void restoreSignInState(Bundle bundle) {
        if (bundle != null) {
            // A missing key gives 0, which still goes to SignInStateType.fromId; a null bundle
            // means a fresh start, so the presenter keeps whatever state it starts with.
            int signInStateTypeId = bundle.getInt(SIGN_IN_STATE_KEY, 0);
            SignInStateType signInStateType = SignInStateType.fromId(signInStateTypeId);
            signInPresenter.showState(signInStateType);
        }
    }

    private void setupRgpdText() {
        String signUpRGPDMessage = getString(R.string.sign_up_rgpd_policies_checkbox_message_simple);
        // The simple message is inserted into the start template, then underlined from where it
        // first appears to the end of the whole string, so a 20-character prefix followed by a
        // 10-character message underlines indices 20 to 30.
        String signUpRGPDMessageWithProductName = String.format(getString(R.string.sign_up_rgpd_policies_checkbox_message_start), signUpRGPDMessage);
        SpannableString content = new SpannableString(signUpRGPDMessageWithProductName);
        int startIndex = signUpRGPDMessageWithProductName.indexOf(signUpRGPDMessage);
        content.setSpan(new UnderlineSpan(), startIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signUpRGPDTextView.setText(content);
    }

    private void bindViews() {
        // Views are bound first and dependencies injected second, and both are done before
        // onCreate uses either.
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    private void tintIcons() {
        // SRC_ATOP keeps each drawable's shape and replaces its colour, so all three field icons
        // get the same tint.
        drawablePainter.tintDrawableWithColorRes(passwordIcon.getDrawable(), R.color.generated__sign_in_activity__icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(confirmPasswordIcon.getDrawable(), R.color.generated__sign_in_activity__icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(emailIcon.getDrawable(), R.color.generated__sign_in_activity__icon__tint_color, PorterDuff.Mode.SRC_ATOP);
    }

}
