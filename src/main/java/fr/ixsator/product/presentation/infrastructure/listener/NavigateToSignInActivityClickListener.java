/*
 * Click listener that opens the sign-in screen through the Navigator. It uses the Context given at
 * construction, not the clicked view's own context.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.view.View;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

public class NavigateToSignInActivityClickListener implements View.OnClickListener {

    private final Navigator navigator;
    private final Context context;

    public NavigateToSignInActivityClickListener(Navigator navigator, Context context) {
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        navigator.navigateToSignIn(context);
    }
}
