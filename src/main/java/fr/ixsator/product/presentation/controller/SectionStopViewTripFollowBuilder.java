/*
 * Fills a section container with one passing-stop row per step, in the order of the stops list.
 * Existing rows are cleared first, so binding the same container again does not duplicate rows.
 * Each row is bound through a new SectionStopViewHolder that shares the same line and drawable
 * builder.
 */
package fr.ixsator.product.presentation.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.view.adapter.holder.SectionStopViewHolder;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.List;

import javax.inject.Inject;

public class SectionStopViewTripFollowBuilder {

    @Inject
    public SectionStopViewTripFollowBuilder() {
    }

    public void bindPassingStops(Context context, TransportModeDrawableBuilder drawableBuilder, List<StepViewModel> stops, LineViewModel line, ViewGroup sectionContentContainer) {
        sectionContentContainer.removeAllViews();

        for (StepViewModel stepViewModel : stops) {
            // attachToRoot is false and the row is added on the next line, so it gets the
            // container's layout params without the inflater attaching it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.trip_details__public_transport_section_item_passing_stops_list_item, sectionContentContainer, false);
            sectionContentContainer.addView(view);
            SectionStopViewHolder holder = new SectionStopViewHolder(view);
            holder.bindStop(stepViewModel, line, context, drawableBuilder);
        }
    }
}
