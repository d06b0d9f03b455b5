package fr.ixsator.product.presentation.controller;

import fr.ixsator.product.presentation.model.SignInViewModel;
import fr.ixsator.product.presentation.model.type.SignInStateType;

/**
 * Controller used to navigate between the sign in states.
 */
public interface SignInController {
    /**
     * Interface fields are implicitly public static final, so this one instance is shared
     * everywhere. SignInControllerImpl.popState returns it when the stack cannot shrink, without
     * changing the current view model.
     */
    SignInViewModel INITIAL_VIEW_MODEL = new SignInViewModel(SignInStateType.EXPLANATION_STATE);

    /**
     * Should be used to start explanation and store it into a stack to be used by:
     *  popState.
     *
     * @return new SignInViewModel for explanation
     */
    SignInViewModel startExplanation();

    /**
     * Should be used to start any State
     * and store it into a stack to be used by:
     * popState.
     *
     * @param stateType the state to start
     * @return new SignInViewModel for the given state
     */
    SignInViewModel startState(SignInStateType stateType);

    /**
     * Called to launch the sign up fragment and store it into a stack to be used by:
     *  goToNextState
     *  popState
     *
     * @return new SignInViewModel for required fragment
     */
    SignInViewModel startSignUp();

    /**
     * Called to launch the next sign in fragment.
     *
     * @return new SignInViewModel for required fragment
     */
    SignInViewModel goToNextState();

    /**
     * Called to switch between the login and sign up fragments.
     *
     * @return new SignInViewModel for required fragment
     */
    SignInViewModel toggleLoginSignUp();

    /**
     * Pop current {@link fr.ixsator.product.presentation.model.SignInViewModel} state.
     *
     * @return popped {@link fr.ixsator.product.presentation.model.SignInViewModel}
     *
     */
    SignInViewModel popState();

    /**
     * @return current {@link fr.ixsator.product.presentation.model.SignInViewModel} state.
     *
     */
    SignInViewModel getCurrentViewModel();
}
