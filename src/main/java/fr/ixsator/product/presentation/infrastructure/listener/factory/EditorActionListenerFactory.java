/*
 * Supplies a keyboard-action listener for the sign-in form. Pressing Done in one of its two
 * password fields either calls back into the form or closes the soft keyboard. For every other
 * action and view the listener returns false, leaving the event to the platform's default
 * handling.
 */
package fr.ixsator.product.presentation.infrastructure.listener.factory;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.callback.SignInFormClickCallback;

import javax.inject.Inject;

public class EditorActionListenerFactory {

    @Inject
    public EditorActionListenerFactory() {
    }

    /**
     * One listener can serve both password fields because it branches on the view id. On any other
     * view it does nothing.
     */
    public TextView.OnEditorActionListener createEditorActionListener(final SignInFormClickCallback listener) {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int viewId = v.getId();
                boolean handled = false;

                // "Done" on the password field submits the form; on the confirmation field it only hides the keyboard
                if (viewId == R.id.sign_in_password && actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onSignInClicked();
                    handled = true;
                } else if (viewId == R.id.sign_in_password_confirm && actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService may return null. The keyboard then stays open, but the
                    // action still counts as handled.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    handled = true;
                }


                return handled;
            }
        };
    }
}
