/*
 * Describes each screen state of the sign-in flow: which containers are visible, which link text,
 * confirm button background and label to show, and which IME settings the password field uses. A
 * caller obtains a state through fromId or getNextState, then passes its own views to the
 * visibility setters, each of which shows the view or removes it with View.GONE according to the
 * state's flag. States chain through nextStateId: explanation leads to login, login to sign-up,
 * and sign-up to itself.
 */
package fr.ixsator.product.presentation.model.type;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import fr.ixsator.android_v2.alterneo.R;

public enum SignInStateType {

    /**
     * Arguments follow the constructor order, not the field order: id, then explanation,
     * credential and password-confirmation visibility, link visibility and link text, confirm
     * button background and text, password IME label, password EditorInfo action, forgot-password,
     * create-account and bottom-explanation visibility, IME option resource, next state id and
     * sign-up policies visibility.
     */
    EXPLANATION_STATE(0,
            true, false, false,
            false, R.string.sign_in_up_link_register,
            R.drawable.signin_background, R.string.signin_login,
            R.string.signin_activity__action_password_login,
            EditorInfo.IME_ACTION_DONE, false,
            true, false,
            R.integer.signin_activity__edit_text_action_login,
            1, false),

    LOGIN_STATE(1,
            false, true, false,
            true, R.string.sign_in_up_link_register,
            R.drawable.login_background_button, R.string.signin_login,
            R.string.signin_activity__action_password_login,
            EditorInfo.IME_ACTION_DONE, true,
            false, false,
            R.integer.signin_activity__edit_text_action_login,
            2, false),

    /**
     * Only state that shows the password confirmation, bottom explanation and sign-up policies,
     * and the only one whose password action is IME_ACTION_NEXT; its next state id 2 points back
     * to itself.
     */
    SIGN_UP_STATE(2,
            false, true, true,
            true, R.string.sign_in_up_link_login,
            R.drawable.login_background_button, R.string.signin_signup,
            R.string.signin_activity__action_password_signup,
            EditorInfo.IME_ACTION_NEXT,
            false, false, true,
            R.integer.signin_activity__edit_text_action_sign_up,
            2, true);


    private final boolean displayBottomExplanationContainer, displayCredentialContainer, displayCreateAccountContainer,
            displayExplanationContainer, displayForgotPasswordContainer, displayLinkContainer,
            displayPasswordConfirmationContainer, displaySignUpPolicies;
    /**
     * editorInfoPassword holds an EditorInfo action value directly, while imeOptionResource holds
     * an integer resource id that must be resolved before use.
     */
    private final int confirmButtonBackgroundResource, confirmButtonTextResource, editorInfoPassword,
            id, imeLabelPasswordResource, imeOptionResource, nextStateId, textIdLink;


    SignInStateType(int id,
                    boolean displayExplanationContainer, boolean displayCredentialContainer, boolean displayPasswordConfirmationContainer,
                    boolean displayLinkContainer, int textIdLink,
                    int confirmButtonBackgroundResource, int confirmButtonTextResource,
                    int imeLabelPasswordResource,
                    int editorInfoPassword, boolean displayForgotPasswordContainer,
                    boolean displayCreateAccountContainer, boolean displayBottomExplanationContainer,
                    int imeOptionResource, int nextStateId, boolean displaySignUpPolicies) {
        this.id = id;
        this.displayExplanationContainer = displayExplanationContainer;
        this.displayCredentialContainer = displayCredentialContainer;
        this.displayPasswordConfirmationContainer = displayPasswordConfirmationContainer;
        this.displayLinkContainer = displayLinkContainer;
        this.textIdLink = textIdLink;
        this.confirmButtonBackgroundResource = confirmButtonBackgroundResource;
        this.confirmButtonTextResource = confirmButtonTextResource;
        this.imeLabelPasswordResource = imeLabelPasswordResource;
        this.editorInfoPassword = editorInfoPassword;
        this.displayForgotPasswordContainer = displayForgotPasswordContainer;
        this.displayCreateAccountContainer = displayCreateAccountContainer;
        this.displayBottomExplanationContainer = displayBottomExplanationContainer;
        this.imeOptionResource = imeOptionResource;
        this.nextStateId = nextStateId;
        this.displaySignUpPolicies = displaySignUpPolicies;
    }

    /**
     * Unknown ids fall back to EXPLANATION_STATE, which also makes getNextState return it for an
     * unmatched nextStateId.
     */
    public static SignInStateType fromId(int id) {
        for (SignInStateType signInStateType : values()) {
            if (signInStateType.id == id) {
                return signInStateType;
            }
        }
        return EXPLANATION_STATE;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden container takes no space in the layout.
     */
    private void setVisibility(boolean shouldBeVisible, View viewToManage) {

        if (shouldBeVisible) {
            viewToManage.setVisibility(View.VISIBLE);
        } else {
            viewToManage.setVisibility(View.GONE);
        }
    }

    public int getConfirmButtonBackgroundResource() {
        return confirmButtonBackgroundResource;
    }

    public int getConfirmButtonTextResource() {
        return confirmButtonTextResource;
    }

    public int getEditorInfoPassword() {
        return editorInfoPassword;
    }

    public int getId() {
        return id;
    }

    public int getImeLabelPasswordResource() {
        return imeLabelPasswordResource;
    }

    public int getImeOptionResource() {
        return imeOptionResource;
    }

    /**
     * Returns sign_in_up_link_register in the first two states and sign_in_up_link_login in
     * SIGN_UP_STATE.
     */
    public int getLinkText() {
        return textIdLink;
    }

    /**
     * Resolved on each call through fromId: EXPLANATION_STATE gives LOGIN_STATE, LOGIN_STATE gives
     * SIGN_UP_STATE, and SIGN_UP_STATE gives itself.
     */
    public SignInStateType getNextState() {
        return fromId(nextStateId);
    }

    /**
     * Each of these setters takes the view to manage from the caller; a null view throws
     * NullPointerException inside setVisibility.
     */
    public void setBottomExplanationContainerVisibility(View viewToManage) {

        setVisibility(displayBottomExplanationContainer, viewToManage);
    }

    public void setCreateAccountContainerVisibility(View viewToManage) {

        setVisibility(displayCreateAccountContainer, viewToManage);
    }

    public void setCredentialContainerVisibility(View viewToManage) {

        setVisibility(displayCredentialContainer, viewToManage);
    }

    public void setExplanationContainerVisibility(View viewToManage) {

        setVisibility(displayExplanationContainer, viewToManage);
    }

    public void setForgotPasswordContainerVisibility(View viewToManage) {

        setVisibility(displayForgotPasswordContainer, viewToManage);
    }

    public void setLinkContainerVisibility(View viewToManage) {

        setVisibility(displayLinkContainer, viewToManage);
    }

    public void setPasswordConfirmationContainerVisibility(View viewToManage) {

        setVisibility(displayPasswordConfirmationContainer, viewToManage);
    }

    public void setSignUpPoliciesContainerVisibility(View viewToManage) {

        setVisibility(displaySignUpPolicies, viewToManage);
    }
}
