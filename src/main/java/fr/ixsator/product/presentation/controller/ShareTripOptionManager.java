package fr.ixsator.product.presentation.controller;

import android.view.View;

import javax.inject.Inject;

/**
 * Manager regarding share trip option availability.
 */
public class ShareTripOptionManager {

    @Inject
    public ShareTripOptionManager() {
    }

    /**
     * Updates visibility of the given {@link View} considering the availability of share trip option.
     * @param shareTripView View considered.
     */
    public void updateVisibility(View shareTripView) {
        shareTripView.setVisibility(shouldShowShareOption() ? View.VISIBLE : View.GONE);
    }

    /**
     * Indicates whether to offer the share trip option or not.
     * @return whether share trip option is available or not.
     */
    public boolean shouldShowShareOption() {
        // Always false, so updateVisibility always hides the view with GONE, which also frees its
        // layout space.
        return false;
    }
}
