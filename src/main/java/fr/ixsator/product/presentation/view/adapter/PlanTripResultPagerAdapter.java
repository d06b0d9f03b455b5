/*
 * Serves one PlanTripResultFragment page per algorithm for the same itinerary, with tab titles
 * from the PlanTripAlgorithmVisualType labels. A page's position maps to its visual type through
 * fromIndex, so positions 0, 1 and 2 show fastest, fewest changes and shortest.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.view.fragment.PlanTripResultFragment;

public class PlanTripResultPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final ItineraryViewModel itinerary;
    /**
     * The page that starts selected. getItem passes true only to the fragment at this position.
     */
    private final int selectedPosition;
    final String tripTag;
    final int tripIndex;
    final boolean withDetails;

    public PlanTripResultPagerAdapter(FragmentManager fragmentManager, Context context,
                                      ItineraryViewModel
                                              itinerary, int selectedPosition, String tag, int
                                              tripIndex, boolean withDetails) {
        // FragmentStatePagerAdapter may destroy pages that are out of view and save their state,
        // so getItem can be called again for the same position.
        super(fragmentManager);
        this.context = context;
        this.itinerary = itinerary;
        this.selectedPosition = selectedPosition;
        this.tripTag = tag;
        this.tripIndex = tripIndex;
        this.withDetails = withDetails;
    }

    @Override
    public Fragment getItem(int position) {
        // Every fragment receives the same itinerary, tag, trip index and details flag. Only the
        // algorithm and the selected flag differ by position.
        PlanTripAlgorithmVisualType algorithmVisualType = PlanTripAlgorithmVisualType.fromIndex
                (position);
        return PlanTripResultFragment.newInstance(itinerary, algorithmVisualType.getAlgorithmType
                (),
                selectedPosition == position, tripTag, tripIndex, withDetails);
    }

    @Override
    public int getCount() {
        // The count follows the number of PlanTripAlgorithmType values. A position with no
        // matching visual type index falls back to FASTEST through fromIndex.
        return PlanTripAlgorithmType.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PlanTripAlgorithmVisualType algorithmVisualType = PlanTripAlgorithmVisualType.fromIndex
                (position);
        return context.getString(algorithmVisualType.getLabelResId());
    }

    /**
     * Uses the same mapping as getItem and getPageTitle, so callers learn which algorithm a page
     * shows.
     */
    public PlanTripAlgorithmVisualType getVisualType(int position) {
        return PlanTripAlgorithmVisualType.fromIndex(position);
    }

}
