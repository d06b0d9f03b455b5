/*
 * Displays the user's email and, when filled, the home and work favorite addresses, and lets the
 * user switch into email or password editing, checking input locally before handing it to the
 * presenter. The presenter drives the screen by calling bindViewModel, showProfileLoading,
 * showProfileStatus and the clear methods, while click handlers ask it to change the visual state
 * or submit fields. A request container run by WebRequestVisualController covers loading and error
 * states, and its callback makes the presenter refresh the user. onCreate captures the host
 * callback, onActivityCreated injects and wires controller and presenter, and onResume/onPause
 * register and unregister the presenter.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.FormValidationController;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.model.UserProfileFragmentViewModel;
import fr.ixsator.product.presentation.model.message.SignInEntityMessage;
import fr.ixsator.product.presentation.presenter.UserProfileFragmentPresenter;
import fr.ixsator.product.presentation.view.UserProfileFragmentView;
import fr.ixsator.product.presentation.view.appwidgets.WhereDoYouGoWidget;
import fr.ixsator.product.presentation.view.callback.UserProfileCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.UserProfileFavoriteState;
import fr.ixsator.product.presentation.view.controller.UserProfileVisualState;
import fr.ixsator.product.presentation.view.type.PasswordPoliciesEntitiesType;

import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the current user profile and allows user to change either his mail address or his password.
 */
public class UserProfileFragment extends BaseFragment implements UserProfileFragmentView<UserProfileFragmentViewModel>
        , WebRequestVisualControllerCallback {

    /**
     * Passing null to setError removes the error indicator from a field, so clearErrors uses this
     * constant to reset all three edit fields.
     */
    public static final CharSequence noError = null;

    /**
     * Host activity, cast in onCreate; closeSearch and both address edit handlers call it without
     * a null check.
     */
    private UserProfileCallback callback;
    /**
     * Like every injected field here, this stays null until onActivityCreated runs the component
     * injection.
     */
    @Inject
    UserProfileFragmentPresenter presenter;
    @Inject
    WebRequestVisualController webRequestVisualController;
    @Inject
    DialogBoxFactory dialogBoxFactory;
    @Inject
    SnackBarFactory snackBarFactory;
    @Inject
    ClickListenerFactory clickListenerFactory;
    @Inject
    FormValidationController formValidationController;
    @Inject
    PasswordPoliciesController passwordPoliciesController;
    @Inject
    AccessibilityController accessibilityController;
    @Inject
    Navigator navigator;
    @Inject
    WidgetSynchronizer widgetSynchronizer;

    /// Binded views.

    @BindView(R.id.user_profil_fragment_container)
    LinearLayout fragmentView;

    @BindView(R.id.user_profile_request_container)
    LinearLayout requestContainer;

    @BindView(R.id.user_profile_email_icon)
    ImageView emailIcon;
    @BindView(R.id.user_profile_email_text)
    TextView emailField;
    @BindView(R.id.user_profile_email_edit)
    EditText emailEdit;
    @BindView(R.id.user_profile_email_action_edit)
    ImageView emailEditIcon;
    @BindView(R.id.user_profile_email_action_check)
    ImageView emailCheckIcon;
    @BindView(R.id.user_profile_email_container)
    RelativeLayout emailItem;

    @BindView(R.id.user_profile_password_icon)
    ImageView passwordIcon;
    @BindView(R.id.user_profile_password_text)
    TextView passwordField;
    @BindView(R.id.user_profile_password_old)
    EditText oldPassword;
    @BindView(R.id.user_profile_password_new)
    EditText newPassword;
    @BindView(R.id.user_profile_password_action_edit)
    ImageView passwordEditIcon;
    @BindView(R.id.user_profile_password_action_check)
    ImageView passwordCheckIcon;
    @BindView(R.id.user_profile_password_container)
    RelativeLayout passwordItem;

    @BindView(R.id.user_profile_home_container)
    RelativeLayout homeItem;

    @BindView(R.id.user_profile_home_icon)
    ImageView homeIcon;
    @BindView(R.id.user_profile_fragment_home_address)
    TextView homeAddress;
    @BindView(R.id.user_profile_fragment_home_address_city)
    TextView homeCityAddress;
    @BindView(R.id.user_profile_home_address_action_edit)
    ImageView homeAddressEditIcon;

    @BindView(R.id.user_profile_work_container)
    RelativeLayout workItem;

    @BindView(R.id.user_profile_work_icon)
    ImageView workIcon;
    @BindView(R.id.user_profile_fragment_work_address)
    TextView workAddress;
    @BindView(R.id.user_profile_fragment_work_address_city)
    TextView workCityAddress;
    @BindView(R.id.user_profile_work_address_action_edit)
    ImageView workAddressEditIcon;

    /**
     * Every visibility comes from the state enum, so adding a state only needs its getters filled
     * in. The announcement is spoken only when touch exploration is on and the state is not
     * DEFAULT, so leaving an edit mode stays silent.
     */
    private void applyVisualState(UserProfileVisualState state) {

        newPassword.setVisibility(state.getNewPasswordVisibility());
        oldPassword.setVisibility(state.getOldPasswordVisibility());
        passwordField.setVisibility(state.getPasswordTextVisibility());
        passwordEditIcon.setVisibility(state.getPasswordEditIconVisibility());
        passwordCheckIcon.setVisibility(state.getPasswordCheckIconVisibility());

        emailField.setVisibility(state.getEmailTextVisibility());
        emailEdit.setVisibility(state.getEmailEditVisibility());
        emailEditIcon.setVisibility(state.getEmailEditIconVisibility());
        emailCheckIcon.setVisibility(state.getEmailCheckIconVisibility());

        if (accessibilityController.isTouchExplorationEnabled() && (state != UserProfileVisualState.DEFAULT)) {

            accessibilityController.announceResource(AccessibilityEvent.TYPE_ANNOUNCEMENT
                    , state.getAnnouncement());
        }

    }

    /**
     * Only HOME_FAVORITE_FILLED or ALL_FAVORITES_FILLED write the texts; for WORK_FAVORITE_FILLED
     * the home views keep whatever they already showed.
     */
    private void showHomeAddress(UserProfileFragmentViewModel profile) {
        if (profile.getUserProfileFavoriteState() == UserProfileFavoriteState.HOME_FAVORITE_FILLED
                || profile.getUserProfileFavoriteState() == UserProfileFavoriteState.ALL_FAVORITES_FILLED) {
            homeCityAddress.setText(profile.getHomeCityName());
            homeAddress.setText(profile.getHomeAddress());
        }
    }

    /**
     * Mirror of showHomeAddress: only WORK_FAVORITE_FILLED or ALL_FAVORITES_FILLED write the work
     * texts.
     */
    private void showWorkAddress(UserProfileFragmentViewModel profile) {
        if (profile.getUserProfileFavoriteState() == UserProfileFavoriteState.WORK_FAVORITE_FILLED
                || profile.getUserProfileFavoriteState() == UserProfileFavoriteState.ALL_FAVORITES_FILLED) {
            workAddress.setText(profile.getWorkAddress());
            workCityAddress.setText(profile.getWorkCityName());
        }
    }

    /**
     * Attaches an empty Bundle so getArguments returns a non-null value even though no arguments
     * are passed.
     */
    public static UserProfileFragment newInstance() {

        UserProfileFragment myFragment = new UserProfileFragment();
        myFragment.setArguments(new Bundle());
        return myFragment;
    }

    /**
     * getView is null before onCreateView or after the view is destroyed, in which case there is
     * no window token and nothing is hidden.
     */
    private void hideKeyboard() {

        View view = getView();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void clearErrors() {
        emailEdit.setError(noError);
        oldPassword.setError(noError);
        newPassword.setError(noError);
    }

    /**
     * Each of the ten icons gets its own color resource; SRC_ATOP draws the color only over the
     * drawable's opaque pixels. Called only on first launch from onActivityCreated.
     */
    private void tintIcons() {

        drawablePainter.tintDrawableWithColorRes(emailEditIcon.getDrawable(), R.color.generated__user_profile_fragment__email_edit_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(emailCheckIcon.getDrawable(), R.color.generated__user_profile_fragment__email_check_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(emailIcon.getDrawable(), R.color.generated__user_profile_fragment__email_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(passwordEditIcon.getDrawable(), R.color.generated__user_profile_fragment__password_edit_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(passwordCheckIcon.getDrawable(), R.color.generated__user_profile_fragment__password_check_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(passwordIcon.getDrawable(), R.color.generated__user_profile_fragment__password_icon__tint_color, PorterDuff.Mode.SRC_ATOP);

        drawablePainter.tintDrawableWithColorRes(homeAddressEditIcon.getDrawable(), R.color.generated__user_profile_fragment__home_address_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(homeIcon.getDrawable(), R.color.generated__user_profile_fragment__home_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(workAddressEditIcon.getDrawable(), R.color.generated__user_profile_fragment__work_address_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
        drawablePainter.tintDrawableWithColorRes(workIcon.getDrawable(), R.color.generated__user_profile_fragment__work_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Hides both the container and every state the controller shows inside it, so no stale
     * progress or error view remains once data is bound.
     */
    private void hideRequestContainer() {
        requestContainer.setVisibility(View.GONE);
        webRequestVisualController.hideAll();
    }

    @Override
    public void closeSearch() {
        callback.onPlayServicesDialogCancelled();
    }

    @Override
    public void showPasswordPolicies(int errorType, Map<PasswordPoliciesType, String> rules) {
        hideKeyboard();
        String text = PasswordPoliciesEntitiesType.buildRulesText(rules, getActivity());
        newPassword.setError(text);
        newPassword.requestFocus();
    }

    /**
     * Makes the request container visible, then picks what to show from the status. NOT_FOUND
     * shows a snackbar whose action opens sign-in, plus the server error view;
     * ERROR_BAD_MAIL_OR_PASSWORD navigates home; NO_SOLUTION and NETWORK_ISSUE show their own
     * views; null and any other code fall back to the server error view.
     */
    @Override
    public void showProfileStatus(StatusCodeType statusCode) {
        requestContainer.setVisibility(View.VISIBLE);

        View.OnClickListener actionListener = clickListenerFactory.createSignInActivityListener(getActivity());

        if (statusCode != null) {
            switch (statusCode) {
                case NO_SOLUTION:
                    webRequestVisualController.showNoSolution();
                    break;
                case NOT_FOUND:
                    snackBarFactory.makeSnackBarWithActionAndLines(fragmentView, R.string.user_account_activity__accound_deleted, 0, SnackBarType.INFO_DISMISSABLE, actionListener, R.string.user_account__accound_deleted_action, 3).show();
                    webRequestVisualController.showServerError();
                    break;
                case ERROR_BAD_MAIL_OR_PASSWORD:
                    navigator.navigateToHome((Context) getActivity());
                    break;
                case NETWORK_ISSUE:
                    webRequestVisualController.showNoConnection();
                    break;
                default:
                    webRequestVisualController.showServerError();
                    break;
            }
        } else {
            webRequestVisualController.showServerError();
        }
    }

    /**
     * Hides the request container first so bound data is not covered, then fills email and
     * addresses, and applies the visual state last so any announcement reflects the filled screen.
     */
    @Override
    public void bindViewModel(UserProfileFragmentViewModel profileFragmentViewModel) {
        hideRequestContainer();
        emailField.setText(profileFragmentViewModel.getEmail());

        showHomeAddress(profileFragmentViewModel);
        showWorkAddress(profileFragmentViewModel);

        applyVisualState(profileFragmentViewModel.getUserProfileVisualState());
    }

    @Override
    public void showProfileLoading() {
        requestContainer.setVisibility(View.VISIBLE);
        webRequestVisualController.showProgress();
    }

    @Override
    public void onRequestVisualUpdated() {
        presenter.refreshUser(true);
    }

    @Override
    public void clearPasswordFields() {
        oldPassword.getText().clear();
        newPassword.getText().clear();
    }

    @Override
    public void clearEmailField() {
        emailEdit.getText().clear();
    }

    @Override
    public void refreshWhereDoYouGoWidget() {
        widgetSynchronizer.synchronize(getActivity(), WhereDoYouGoWidget.class, false);
    }

    /**
     * Called when the fragment's views are all attached and valid.
     * Initializes the presenter and request statuses.
     *
     * @param savedInstanceState Fragment saved instance state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come first: the controller, presenter and other fields are null until
        // this call.
        super.onActivityCreated(savedInstanceState);

        getComponent(ActivityComponent.class).inject(UserProfileFragment.this);

        // Attaching here covers the first creation, where onCreateView ran before injection and
        // skipped its own attach.
        webRequestVisualController.attachView(getView());

        // Without this callback, onRequestVisualUpdated is never reached and the request view
        // cannot trigger a refresh.
        webRequestVisualController.setCallback(UserProfileFragment.this);

        // The presenter needs its view before refreshUser, since refreshing ends in calls back to
        // this fragment.
        presenter.setView(UserProfileFragment.this);

        // If bundle is null, this is the first launch of this fragment, call refresh
        if (savedInstanceState == null) {
            presenter.refreshUser(true);

            // Icons are tinted only on this branch; a restored fragment does not call tintIcons.
            tintIcons();
        } else {
            // If not we need to restore

            UserProfileFragmentViewModel viewModel = savedInstanceState.getParcelable("USER_PROFILE_MODEL");

            // A saved bundle without a model is treated like a first launch. With a model, the
            // presenter is refreshed with false and then given the restored model read under the
            // key written in onSaveInstanceState.
            if (viewModel == null) {
                presenter.refreshUser(true);
            } else {
                presenter.refreshUser(false);
                presenter.setViewModel(viewModel);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();

        // Fails fast here, because callback is dereferenced without a null check in closeSearch()
        // and in the address edit handlers.
        if (!(activity instanceof UserProfileCallback))
            throw new RuntimeException("Parent Activity of UserProfileFragment must implement UserProfileCallback");

        // Cast is safe after the instanceof check above; any other host throws before the field is
        // set.
        callback = (UserProfileCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_user_profil, container, false);

        ButterKnife.bind(this, rootView);

        // On first creation injection has not happened yet (it runs in onActivityCreated), so the
        // controller is null and attaching is deferred; it is non-null only when the view is
        // rebuilt after injection.
        if (webRequestVisualController != null)
            webRequestVisualController.attachView(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the fragment's own teardown in super.onDestroy.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @OnClick(R.id.user_profile_email_container)
    public void onEmailItemClicked() {
        // Tapping the email row while editing the email does nothing, so taps inside the row keep
        // the edit open; from any other state it clears errors and returns to DEFAULT.
        if (presenter.getVisualState() != UserProfileVisualState.CHANGING_EMAIL) {
            clearErrors();
            presenter.setVisualState(UserProfileVisualState.DEFAULT);
        }
    }

    @OnClick(R.id.user_profile_home_address_action_edit)
    public void onHomeAddressEditClicked() {
        callback.onSearchTypeChanged(SearchTypeAdapter.HOME_ADDRESS);
    }

    @OnClick(R.id.user_profile_email_action_check)
    public void onMailCheckClicked() {

        // Trimmed text is validated; NO_ERROR submits it, the two email errors show a message and
        // refocus, and any other result leaves the form unchanged.
        String email = emailEdit.getText().toString().trim();

        switch (formValidationController.validateEmail(email)) {
            case NO_ERROR:
                presenter.submitUserField(email);
                break;
            case EMAIL_EMPTY:
                emailEdit.setError(getString(SignInEntityMessage.EMAIL_EMPTY.getStringError()));
                emailEdit.requestFocus();
                break;
            case EMAIL_SPELL:
                emailEdit.setError(getString(SignInEntityMessage.EMAIL_SPELL.getStringError()));
                emailEdit.requestFocus();
                break;
        }
    }

    @OnClick(R.id.user_profile_email_action_edit)
    public void onMailEditClicked() {
        presenter.setVisualState(UserProfileVisualState.CHANGING_EMAIL);
    }

    @OnClick({R.id.user_profile_other_container, R.id.user_profile_footer})
    public void onOtherItemClicked() {
        clearErrors();
        presenter.setVisualState(UserProfileVisualState.DEFAULT);
    }

    @OnClick(R.id.user_profile_password_action_check)
    public void onPasswordCheckClicked() {

        String email = emailEdit.getText().toString().trim();

        String currentEmail = emailField.getText().toString().trim();

        String newPasswordString = newPassword.getText().toString().trim();
        String oldPasswordString = oldPassword.getText().toString().trim();

        int minLength = getResources().getInteger(R.integer.generated__password_min_length);

        // Prepared before validation but used only for PASSWORD_TOO_SHORT: with no policies it is
        // the too-short message formatted with the minimum length, e.g. 8 gives "8"; otherwise it
        // is the rules text from the policies.
        String error_message = passwordPoliciesController.getPolicies().isEmpty()
                ? getString(SignInEntityMessage.CONFIRM_PASSWORD_TOO_SHORT.getStringError(), String.valueOf(minLength))
                : PasswordPoliciesEntitiesType.buildRulesText(passwordPoliciesController.getPolicies(), getContext());

        switch (formValidationController.validatePasswordChange
                (!email.isEmpty() ? email : currentEmail, newPasswordString, oldPasswordString, presenter.getUserEmail())) {
            // Only a full pass submits; each failure sets one error on the relevant field and
            // focuses it.
            case NO_ERROR:
                presenter.submitUserFields(oldPasswordString, newPasswordString);
                break;
            case PASSWORD_EMPTY:
                newPassword.setError(getString(SignInEntityMessage.PASSWORD_EMPTY.getStringError()));
                newPassword.requestFocus();
                break;
            case PASSWORD_TOO_SHORT:
                newPassword.setError(error_message);
                newPassword.requestFocus();
                break;
            case OLD_PASSWORD_EMPTY:
                oldPassword.setError(getString(SignInEntityMessage.CONFIRM_PASSWORD_EMPTY.getStringError()));
                oldPassword.requestFocus();
                break;
            case OLD_PASSWORD_TOO_SHORT:
                oldPassword.setError(getString(SignInEntityMessage.OLD_PASSWORD_TOO_SHORT.getStringError()));
                oldPassword.requestFocus();
                break;
            case BAD_OLD_PASSWORD:
                oldPassword.setError(getString(SignInEntityMessage.BAD_OLD_PASSWORD.getStringError()));
                oldPassword.requestFocus();
                break;
            case ALL_PASSWORDS_ARE_IDENTICAL:
                newPassword.setError(getString(SignInEntityMessage.ALL_PASSWORDS_ARE_IDENTICAL.getStringError()));
                newPassword.requestFocus();
                break;
            case PASSWORDS_NOT_EQUALS:
                newPassword.setError(getString(SignInEntityMessage.PASSWORDS_NOT_EQUALS.getStringError()));
                newPassword.requestFocus();
                break;
        }
    }

    /**
     * Password edit button clicked listener.
     */
    @OnClick(R.id.user_profile_password_action_edit)
    public void onPasswordEditClicked() {
        presenter.setVisualState(UserProfileVisualState.CHANGING_PASSWORD);
    }

    /**
     * Password item clicked listener.
     */
    @OnClick(R.id.user_profile_password_container)
    public void onPasswordItemClicked() {
        // Same pattern as the email row: a tap while changing the password is ignored, otherwise
        // errors clear and the state returns to DEFAULT.
        if (presenter.getVisualState() != UserProfileVisualState.CHANGING_PASSWORD) {
            clearErrors();
            presenter.setVisualState(UserProfileVisualState.DEFAULT);
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super and registering after super in onResume keeps the presenter
        // registered only while the fragment is resumed.
        presenter.unregister();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.register();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read in onActivityCreated, or restoration falls back to a full
        // refresh.
        outState.putParcelable("USER_PROFILE_MODEL", presenter.getViewModel());
    }

    @OnClick(R.id.user_profile_work_address_action_edit)
    public void onWorkAddressEditClicked() {
        // Like the home edit handler, this hands the choice to the host through the callback
        // rather than acting here.
        callback.onSearchTypeChanged(SearchTypeAdapter.WORK_ADDRESS);
    }
}
