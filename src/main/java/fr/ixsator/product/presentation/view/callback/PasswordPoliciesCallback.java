/*
 * Listener that receives password policies as a map from PasswordPoliciesType to a string value.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.domain.type.PasswordPoliciesType;

import java.util.Map;

public interface PasswordPoliciesCallback {

    /**
     * Discards every policy update, so a holder can keep this instance instead of null.
     */
    PasswordPoliciesCallback EMPTY = new PasswordPoliciesCallback() {

        @Override
        public void onPasswordPoliciesChanged(final Map<PasswordPoliciesType, String> passwordPolicies) {

            return;
        }
    };

    void onPasswordPoliciesChanged(final Map<PasswordPoliciesType, String> passwordPolicies);
}
