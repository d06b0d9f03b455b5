/*
 * Declares a single no-argument notification for a sign-in click.
 */
package fr.ixsator.product.presentation.view.callback;

public interface SignInFormClickCallback {

    void onSignInClicked();

}
