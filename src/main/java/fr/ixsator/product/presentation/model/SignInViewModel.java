/*
 * Wraps a sign-in state for a view-model stack. compareType treats two instances as the same kind
 * when their state ids match, and they are always kept in the back stack.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.manager.StackableViewModel;
import fr.ixsator.product.presentation.model.type.SignInStateType;

public class SignInViewModel implements StackableViewModel<SignInViewModel> {

    private final SignInStateType signInStateType;

    public SignInViewModel(final SignInStateType signInStateType) {
        this.signInStateType = signInStateType;
    }

    @Override
    public boolean compareType(SignInViewModel signInViewModel) {
        return signInStateType.getId() == signInViewModel.getSignInStateType().getId();
    }

    public SignInStateType getSignInStateType() {
        return signInStateType;
    }

    @Override
    public boolean shouldPersistInBackStack() {
        return true;
    }
}
