/*
 * Commands the profile screen accepts from its driver: status and loading feedback, clearing the
 * password and email inputs, closing search and refreshing a widget.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.presentation.model.UserProfileFragmentViewModel;

import java.util.Map;

public interface UserProfileFragmentView<T extends UserProfileFragmentViewModel>
        extends AppView<T> {
    void closeSearch();

    /**
     * The minimum length is passed apart from the policy texts, which are keyed by
     * PasswordPoliciesType.
     */
    void showPasswordPolicies(int passwordMinLength, Map<PasswordPoliciesType, String> passwordPolicies);

    void showProfileStatus(StatusCodeType statusCode);

    void showProfileLoading();

    void clearPasswordFields();

    void clearEmailField();

    void refreshWhereDoYouGoWidget();
}
