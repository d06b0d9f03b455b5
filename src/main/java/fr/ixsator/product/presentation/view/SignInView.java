/*
 * Lists what the sign-in and sign-up presenter can ask of its screen: show the model, enable or
 * disable the submit button, start a login or sign-up submission, paired show and hide calls for
 * the two progress states, error reports, and the navigation exits. Progress show and hide calls
 * come in pairs, so each show needs its matching hide.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.presentation.model.SignInViewModel;
import fr.ixsator.product.presentation.model.message.SignInEntityMessage;

import java.util.Map;

/**
 * The sign-in and sign-up screen, driven by SignInPresenter.
 */
public interface SignInView {

    void displayViewModel(SignInViewModel viewModel);

    void enableSubmitButton();

    void disableSubmitButton();

    void submitLogin();

    void submitSignUp();

    void showLoginProgress();

    void hideLoginProgress();

    void showAccountCreationProgress();

    void hideAccountCreationProgress();

    /**
     * Errors are passed as string resource ids. The policies variant adds a map keyed by
     * PasswordPoliciesType, so each policy type appears at most once.
     */
    void showError(int errorMessageResId);

    void showErrorWithPolicies(int errorMessageResId, Map<PasswordPoliciesType, String> policies);

    void showInvalidField(SignInEntityMessage errorMessage);

    void showPasswordPolicies(Map<PasswordPoliciesType, String> policies);

    void showNetworkError();

    void hideKeyboard();

    void finishAllScreens();

    void finishSignIn();

    void openMainScreen();

    void openTerms();

    void openPrivacy();

    void openNextScreen();

    void openAccount();
}
