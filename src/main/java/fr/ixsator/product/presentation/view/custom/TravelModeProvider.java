package fr.ixsator.product.presentation.view.custom;

import android.content.Context;

/**
 * Supplies the travel mode ids to display, and their count.
 */
public interface TravelModeProvider {

    int getModeCount(Context context);
    int[] getModeIds(Context context);
}
