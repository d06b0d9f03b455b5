/*
 * Runs sign-in and account creation. The view's input checks set three validity flags, submissions
 * start login or create-account use cases, and their answers on the event bus drive progress
 * indicators, errors and routing to the next screen. The sign-in controller holds the stack of
 * screen states (explanation, login, sign-up) that the presenter pushes, pops and displays.
 * attachView must come before register and before any answer, and register also asks the
 * password-policy controller for policies, which come back through onPasswordPoliciesChanged. A
 * successful account creation chains into an automatic login with the same credentials.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.CreateAccountAnswer;
import fr.ixsator.product.domain.eventbus.answer.CreateAccountErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoginAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoginErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.controller.SignInController;
import fr.ixsator.product.presentation.model.SignInViewModel;
import fr.ixsator.product.presentation.model.message.AccountCreationEntityMessage;
import fr.ixsator.product.presentation.model.message.LoginEntityMessage;
import fr.ixsator.product.presentation.model.message.SignInEntityMessage;
import fr.ixsator.product.presentation.model.type.SignInStateType;
import fr.ixsator.product.presentation.view.SignInView;
import fr.ixsator.product.presentation.view.callback.PasswordPoliciesCallback;
import fr.ixsator.product.presentation.view.type.LoginType;

import java.util.Map;

public class SignInPresenter implements PasswordPoliciesCallback {

    private final EventBus eventBus;

    private final UseCaseRunner useCaseRunner;

    private final UseCaseFactory useCaseFactory;

    private final SignInController signInController;

    private final PasswordPoliciesController passwordPoliciesController;

    private final UserPreferences userPreferences;

    private SignInView view;

    /**
     * Set by the view: email and password validity gate the submit button, and the terms flag is
     * sent with account creation.
     */
    private boolean emailValid = false;
    private boolean passwordValid = false;
    private boolean termsAccepted = false;

    public SignInPresenter(EventBus eventBus, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, SignInController signInController,
            PasswordPoliciesController passwordPoliciesController, UserPreferences userPreferences) {
        this.eventBus = eventBus;
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.signInController = signInController;
        this.passwordPoliciesController = passwordPoliciesController;
        this.userPreferences = userPreferences;
    }

    private void logIn(String login, String password) {
        // The result arrives as LoginAnswer or LoginErrorAnswer.
        UseCase uc = useCaseFactory.login(login, password);
        useCaseRunner.execute(uc);
    }

    public void showState(SignInStateType stateType) {
        SignInViewModel model = signInController.startState(stateType);
        view.displayViewModel(model);
    }

    public void attachView(SignInView view) {
        this.view = view;
        // The presenter becomes the policy callback here, so attachView has to run before register
        // requests the policies.
        passwordPoliciesController.setCallback(this);
        view.displayViewModel(signInController.startExplanation());
    }

    public void submitLogin(String login, String password) {
        view.hideKeyboard();
        view.showLoginProgress();
        logIn(login, password);
    }

    public void setEmailValid(boolean emailValid) {
        this.emailValid = emailValid;
        updateSubmitButton();
    }

    public boolean isEmailValid() {
        return emailValid;
    }

    public void createAccount(String login, String password) {
        view.hideKeyboard();
        view.showAccountCreationProgress();
        // The terms flag is passed to the use case as it stands; the submit button does not depend
        // on it.
        UseCase uc = useCaseFactory.createAccount(login, password, termsAccepted);
        useCaseRunner.execute(uc);
    }

    public void setPasswordValid(boolean passwordValid) {
        this.passwordValid = passwordValid;
        updateSubmitButton();
    }

    public boolean isPasswordValid() {
        return passwordValid;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
        updateSubmitButton();
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public void register() {
        eventBus.register(this);
        // Policies are requested right after registering, so the callback set in attachView
        // receives them.
        passwordPoliciesController.register();
        passwordPoliciesController.requestPolicies();
    }

    public void unregister() {
        eventBus.unregister(this);
        passwordPoliciesController.unregister();
    }

    public void onViewDestroyed() {
        // DO nothing
    }

    public void startSignUp() {
        SignInViewModel model = signInController.startSignUp();
        view.displayViewModel(model);
    }

    public void resetView() {
        view.finishAllScreens();
    }

    public void goBack() {
        SignInViewModel currentViewModel = signInController.getCurrentViewModel();

        // In the explanation state this advances to the next state; in the login and sign-up
        // states it asks the view to submit its form; any other state does nothing.
        switch (currentViewModel.getSignInStateType()) {
            case EXPLANATION_STATE:
                SignInViewModel viewModel = signInController.goToNextState();
                view.displayViewModel(viewModel);
                break;
            case LOGIN_STATE:
                view.submitLogin();
                break;
            case SIGN_UP_STATE:
                view.submitSignUp();
                break;
            default:
                break;
        }
    }

    public void showDefaultState() {
        SignInViewModel viewModel = signInController.popState();

        // Identity comparison with the controller's initial model: reaching it means there is no
        // earlier state to show, so the whole sign-in flow finishes.
        if (viewModel != SignInController.INITIAL_VIEW_MODEL) {
            view.displayViewModel(viewModel);
        } else {
            view.finishSignIn();
        }
    }

    public SignInViewModel getCurrentViewModel() {
        return signInController.getCurrentViewModel();
    }

    /**
     * When the stored code equals UNKNOWN, the ANONYMOUS code is stored and the user goes to
     * the terms or else the main screen. Otherwise routing tries the terms, then the geolocation
     * proposal, then the default state.
     */
    public void checkLoginState() {
        if (userPreferences.getLoginType() == LoginType.UNKNOWN.getLoginCode()) {
            userPreferences.setLoginType(LoginType.ANONYMOUS.getLoginCode());

            if (userPreferences.shouldShowTerms()) {
                view.openTerms();
            } else {
                view.openMainScreen();
            }
        } else if (userPreferences.shouldShowTerms()) {
            view.openTerms();
        } else {
            if (userPreferences.shouldShowGeolocationProposal()) {
                view.openNextScreen();
            } else {
                showDefaultState();
            }
        }
    }

    public void showInitialState() {
        SignInViewModel viewModel = signInController.toggleLoginSignUp();
        view.displayViewModel(viewModel);
    }

    public void updateSubmitButton() {
        // Only email and password are checked; termsAccepted does not affect the button.
        if (emailValid && passwordValid) {
            view.enableSubmitButton();
        } else {
            view.disableSubmitButton();
        }
    }

    @Subscribe
    public void onCreateAccountAnswer(CreateAccountAnswer answer) {
        view.hideAccountCreationProgress();
        view.showLoginProgress();
        // The current state is popped before advancing, so the state displayed is the one
        // following the state underneath. Terms are marked as not to show again before the login
        // starts.
        signInController.popState();
        SignInViewModel viewModel = signInController.goToNextState();
        userPreferences.setShouldShowTerms(false);
        view.displayViewModel(viewModel);

        // Logs in with the credentials carried by the answer, which ends in onLoginAnswer or
        // onLoginErrorAnswer.
        logIn(answer.getLogin(), answer.getPassword());
    }

    @Subscribe
    public void onCreateAccountErrorAnswer(CreateAccountErrorAnswer answer) {
        view.hideAccountCreationProgress();
        // The status code is mapped to a message, which then selects between a network error, a
        // password-policy error and a generic error.
        AccountCreationEntityMessage message = AccountCreationEntityMessage.fromStatus(answer.getStatusCode());

        if (message == AccountCreationEntityMessage.NETWORK_ISSUE) {
            view.showNetworkError();
        } else if (message == AccountCreationEntityMessage.ERROR_BAD_PASSWORD_POLICIES) {
            view.showInvalidField(SignInEntityMessage.NOT_VALID_PASSWORD);
            // On a password-policy error the password field is flagged, and the policy list is
            // shown only when the controller already holds policies; otherwise a plain error
            // message appears.
            if (!passwordPoliciesController.getPolicies().isEmpty()) {
                view.showErrorWithPolicies(message.getErrorMessageId(), passwordPoliciesController.getPolicies());
            } else {
                view.showError(message.getErrorMessageId());
            }
        } else {
            view.showError(message.getErrorMessageId());
        }
    }

    @Subscribe
    public void onLoginAnswer(LoginAnswer answer) {
        view.hideLoginProgress();
        // Stores the PASSWORD login code before routing: terms first, then the geolocation proposal,
        // else the main screen.
        userPreferences.setLoginType(LoginType.PASSWORD.getLoginCode());
        if (userPreferences.shouldShowTerms()) {
            view.openPrivacy();
        } else {
            if (userPreferences.shouldShowGeolocationProposal()) {
                view.openAccount();
            } else {
                view.openMainScreen();
            }
        }
    }

    @Subscribe
    public void onLoginErrorAnswer(LoginErrorAnswer answer) {
        view.hideLoginProgress();
        // As with account creation, a network issue gets its own error screen and any other status
        // shows the mapped message.
        LoginEntityMessage message = LoginEntityMessage.fromStatus(answer.getStatusCode());

        if (message == LoginEntityMessage.NETWORK_ISSUE) {
            view.showNetworkError();
        } else {
            view.showError(message.getErrorMessageId());
        }
    }

    @Override
    public void onPasswordPoliciesChanged(Map<PasswordPoliciesType, String> policiesMap) {
        // Called by the password-policy controller once policies arrive after register.
        view.showPasswordPolicies(policiesMap);
    }

}
