/*
 * Tracks the current sign-in screen state and pushes each new state onto a ViewModelStackManager
 * so popState can step back. Each start or transition method creates a fresh SignInViewModel,
 * makes it current and pushes it. startSignUp and goToNextState require a current state, so
 * startExplanation or startState must be called first.
 */
package fr.ixsator.product.presentation.controller;

import com.google.common.base.Preconditions;

import fr.ixsator.product.presentation.model.SignInViewModel;
import fr.ixsator.product.presentation.model.manager.ViewModelStackManager;
import fr.ixsator.product.presentation.model.type.SignInStateType;

public class SignInControllerImpl implements SignInController {
    private final ViewModelStackManager<SignInViewModel> viewModelStack;
    private SignInViewModel currentViewModel = null;

    public SignInControllerImpl(final ViewModelStackManager<SignInViewModel> viewModelStack) {
        this.viewModelStack = viewModelStack;
        // Keeps at least one entry. Once that minimum is reached, popState returns
        // INITIAL_VIEW_MODEL and leaves the current state unchanged.
        this.viewModelStack.setMinimumBackStackSize(1);
    }

    @Override
    public SignInViewModel startExplanation() {
        this.currentViewModel = new SignInViewModel(SignInStateType.EXPLANATION_STATE);
        viewModelStack.push(this.currentViewModel);
        return this.currentViewModel;
    }

    @Override
    public SignInViewModel startState(final SignInStateType stateType) {
        this.currentViewModel = new SignInViewModel(stateType);
        viewModelStack.push(this.currentViewModel);
        return this.currentViewModel;
    }

    @Override
    public SignInViewModel startSignUp() {
        // ensure we are currently in a valid State
        Preconditions.checkNotNull(this.currentViewModel, "SignInViewModel cannot be null");

        this.currentViewModel = new SignInViewModel(SignInStateType.SIGN_UP_STATE);
        viewModelStack.push(this.currentViewModel);
        return this.currentViewModel;
    }

    @Override
    public SignInViewModel goToNextState() {
        // ensure we are currently in a valid State
        Preconditions.checkNotNull(this.currentViewModel, "SignInViewModel cannot be null");

        this.currentViewModel = new SignInViewModel(this.currentViewModel.getSignInStateType().getNextState());
        viewModelStack.push(this.currentViewModel);
        return this.currentViewModel;
    }

    @Override
    public SignInViewModel toggleLoginSignUp() {
        // In any state other than login or sign-up, the same current model is pushed again. With
        // no current state, this dereference throws NullPointerException.
        if (this.currentViewModel.getSignInStateType() == SignInStateType.LOGIN_STATE) {
            this.currentViewModel = new SignInViewModel(SignInStateType.SIGN_UP_STATE);
        } else if (this.currentViewModel.getSignInStateType() == SignInStateType.SIGN_UP_STATE) {
            this.currentViewModel = new SignInViewModel(SignInStateType.LOGIN_STATE);
        }
        viewModelStack.push(this.currentViewModel);
        return this.currentViewModel;
    }

    @Override
    public SignInViewModel popState() {
        if (!this.viewModelStack.isMinimumSizeReached()) {
            // Whatever the stack's pop returns becomes the current model.
            this.currentViewModel = viewModelStack.pop();
            return this.currentViewModel;
        } else {
            return INITIAL_VIEW_MODEL;
        }
    }

    @Override
    public SignInViewModel getCurrentViewModel() {
        return this.currentViewModel;
    }
}
