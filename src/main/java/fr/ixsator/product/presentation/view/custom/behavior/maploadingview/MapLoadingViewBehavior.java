package fr.ixsator.product.presentation.view.custom.behavior.maploadingview;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Keeps the map loading view clear of a Snackbar by lifting it by the part of the Snackbar that has
 * slid in, whenever the Snackbar moves or resizes, and lets it down when the Snackbar is removed.
 */
public class MapLoadingViewBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    public MapLoadingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        // False reports that the child's layout bounds did not change, since only its translation
        // was set. A 48 px Snackbar gives translationY -48.
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        child.setTranslationY(0);
    }
}
