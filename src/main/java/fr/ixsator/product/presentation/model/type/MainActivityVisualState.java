package fr.ixsator.product.presentation.model.type;

/**
 * What the main screen last changed. States that only refresh what is already shown (the markers of
 * the visible area, the trip time) are not kept when going back.
 */
public enum MainActivityVisualState {
    INITIAL(true),
    ITINERARY_PANEL_UPDATED(true),
    MAP_AROUND_TRIP_POINT_OVERLAY(true),
    MAP_BOUNDING_MARKERS(false),
    MAP_PIN_ADDRESS_PLACED(true),
    TRIP_TIME_UPDATED(false);

    private final boolean persistInBackStack;

    MainActivityVisualState(boolean persistInBackStack) {
        this.persistInBackStack = persistInBackStack;
    }

    public boolean shouldPersistInBackStack() {
        return persistInBackStack;
    }
}
