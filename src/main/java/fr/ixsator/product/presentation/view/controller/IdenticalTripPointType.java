/*
 * Names which two itinerary points coincide and holds, as a pair of string resource ids, the
 * labels of those two points in that order.
 */
package fr.ixsator.product.presentation.view.controller;

import android.util.Pair;

import fr.ixsator.android_v2.alterneo.R;

public enum IdenticalTripPointType {
    /**
     * Holds 0 for both labels, a value Android never assigns as a resource id, so this pair names
     * no text.
     */
    NO_IDENTICAL_TRIPPOINT(new Pair<>(0, 0)),
    DEPARTURE_AND_ARRIVAL(new Pair<>(R.string.itinerary_panel_departure_text, R.string.itinerary_panel_arrival_text)),
    DEPARTURE_AND_STOPOVER(new Pair<>(R.string.itinerary_panel_departure_text, R.string.itinerary_panel_stop_over_text_field)),
    ARRIVAL_AND_STOPOVER(new Pair<>(R.string.itinerary_panel_stop_over_text_field, R.string.itinerary_panel_arrival_text));

    private final Pair<Integer, Integer> textResPair;

    IdenticalTripPointType(Pair<Integer, Integer> textResPair) {
        this.textResPair = textResPair;
    }

    public Pair<Integer, Integer> getTextResPair() {
        return textResPair;
    }
}
