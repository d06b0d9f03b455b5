/*
 * After an animation between two views ends, hides whichever view firstView's alpha marks as faded
 * out. An alpha of exactly 1 keeps firstView visible and sets secondView to GONE; any other value,
 * such as 0.99, does the reverse.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class PasswordPoliciesAnimatorListener extends AnimatorListenerAdapter {

    private final View firstView;
    private final View secondView;

    public PasswordPoliciesAnimatorListener(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        float alpha = firstView.getAlpha();
        firstView.setVisibility(Float.compare(alpha, 1F) == 0 ? View.VISIBLE : View.GONE);
        secondView.setVisibility(Float.compare(alpha, 1F) != 0 ? View.VISIBLE : View.GONE);
    }
}
