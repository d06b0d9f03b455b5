/*
 * Lists one trip section as a vertical sequence: a departure header first, an arrival header last,
 * and one step row per step in between. getItemViewType picks the row kind from the position, and
 * onCreateViewHolder inflates the header or step layout for that kind. Binding casts the holder
 * back using the same position rules, so the three methods must keep agreeing on which positions
 * are headers.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.view.adapter.holder.PersonalSectionHeaderViewHolder;
import fr.ixsator.product.presentation.view.adapter.holder.PersonalSectionStepViewHolder;
import fr.ixsator.product.presentation.view.adapter.holder.TripFollowPersonalSectionViewHolder;
import fr.ixsator.product.presentation.view.adapter.type.TripFollowPersonalSectionType;

import java.util.List;

public class TripFollowRecyclerAdapter extends RecyclerView.Adapter<TripFollowPersonalSectionViewHolder> {
    private final SectionViewModel section;
    private final Context context;
    /**
     * Header paddings in pixels, converted once from 12 dp; the arrival value is the negative of
     * the departure one.
     */
    private final int departurePadding;
    private final int arrivalPadding;

    public TripFollowRecyclerAdapter(SectionViewModel sectionViewModel, Context context, DensityIndependentPixelConverter converter) {
        section = sectionViewModel;
        this.context = context;

        departurePadding = converter.dpToPx(12);
        arrivalPadding = converter.dpToPx(-12);
    }

    @Override
    public TripFollowPersonalSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPersonalSectionViewHolder(parent, viewType);
    }

    public TripFollowPersonalSectionViewHolder createPersonalSectionViewHolder(ViewGroup parent, int viewType) {
        TripFollowPersonalSectionViewHolder viewHolder;

        // Departure and arrival share one header layout; every other type code gets the step
        // layout.
        if (viewType == TripFollowPersonalSectionType.DEPARTURE.getCode() ||
                viewType == TripFollowPersonalSectionType.ARRIVAL.getCode()) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_follow_personal_section_header, parent, false);
            viewHolder = new PersonalSectionHeaderViewHolder(convertView, context);
        } else {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_follow_personal_section_step, parent, false);
            viewHolder = new PersonalSectionStepViewHolder(convertView, context);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TripFollowPersonalSectionViewHolder holder, int position) {
        TripFollowPersonalSectionViewHolder personalSectionHeaderViewHolder =
                holder;
        bindPersonalSectionViewHolder(personalSectionHeaderViewHolder, position);
    }

    public void bindPersonalSectionViewHolder(TripFollowPersonalSectionViewHolder viewHolder, int position) {
        // Computed on every bind and passed unchanged to both header kinds.
        boolean isDepartureAndArrival = section.getSectionType().equals(SectionType.DEPARTURE_AND_ARRIVAL);
        List<StepViewModel> stepList = section.getStepList();

        // The casts rely on getItemViewType giving a header type for the first and last positions
        // and a step type otherwise. With 3 steps there are 5 rows, and row 2 binds step 1 through
        // stepList.get(position - 1). The departure binds with true and the departure padding, the
        // arrival with false and the arrival padding.
        if (position == 0) {
            ((PersonalSectionHeaderViewHolder) viewHolder).bindTripPointDetails(
                    section.getDeparture(),
                    departurePadding,
                    true,
                    isDepartureAndArrival
            );
        } else if (position == getItemCount() - 1) {
            ((PersonalSectionHeaderViewHolder) viewHolder).bindTripPointDetails(
                    section.getArrival(),
                    arrivalPadding,
                    false,
                    isDepartureAndArrival
            );
        } else {
            ((PersonalSectionStepViewHolder) viewHolder).bindStep(stepList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // Never below two, so an empty step list still shows both headers.
        return 2 + section.getStepList().size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewTypeCode;

        // Departure is checked first; because the count is at least two, position 0 and the last
        // position never coincide.
        if (position == 0) {
            viewTypeCode = TripFollowPersonalSectionType.DEPARTURE.getCode();
        } else if (position == getItemCount() - 1) {
            viewTypeCode = TripFollowPersonalSectionType.ARRIVAL.getCode();
        } else {
            viewTypeCode = TripFollowPersonalSectionType.STEP.getCode();
        }
        return viewTypeCode;
    }


}
