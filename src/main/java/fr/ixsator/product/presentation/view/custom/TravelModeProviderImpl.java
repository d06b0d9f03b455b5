/*
 * Reads the displayed travel mode ids from a generated integer array resource. Both methods read
 * that same array, so the count matches the length of the returned ids.
 */
package fr.ixsator.product.presentation.view.custom;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;

public class TravelModeProviderImpl implements  TravelModeProvider{
    @Override
    public int getModeCount(Context context) {
        // Loads the whole array just to take its length.
        return context.getResources().getIntArray(R.array.generated_travel_mode_id_to_display).length;
    }

    @Override
    public int[] getModeIds(Context context) {
        return context.getResources().getIntArray(R.array.generated_travel_mode_id_to_display);
    }
}
