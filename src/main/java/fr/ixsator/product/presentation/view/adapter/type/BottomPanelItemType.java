/*
 * Describes, for each kind of favourite entity, which buttons a bottom panel shows and which title
 * string it uses. fromEntityType turns a FavoriteEntityType into the matching constant. The caller
 * then hands each button view to the corresponding update method, which shows it as VISIBLE or
 * removes it as GONE. The title comes from getTitleRes.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import android.view.View;

import fr.ixsator.android_v2.alterneo.R;

public enum BottomPanelItemType {
    /**
     * After the entity type, the six flags are, in order, favourite, itinerary, share, directions,
     * plan trip and details, followed by the title string; this constant turns every button off.
     */
    NO_BOTTOM_PANEL(0, FavoriteEntityType.PLACE_HEADER, false, false, false, false, false, false, R.string.bottom_info_place),
    BIKE_STATION(1, FavoriteEntityType.BIKE_STATION, true, true, true, false, false, true, R.string.bottom_info_place),
    STOP(2, FavoriteEntityType.STOP, true, true, true, false, false, true, R.string.stop_info_around_me_item),
    /**
     * Example: fromEntityType(LINE) lands here, so favourite and directions are visible while
     * itinerary, share, plan trip and details are GONE.
     */
    LINE_WITHOUT_STOP(3, FavoriteEntityType.LINE, true, false, false, true, false, false, R.string.stop_info_around_me_item),
    LINE_WITH_STOP(4, FavoriteEntityType.LINE_WITH_STOP, true, true, true, true, false, false, R.string.stop_info_around_me_item),
    PLACE(5, FavoriteEntityType.PLACE, true, true, true, false, false, true, R.string.bottom_info_place),
    /**
     * ITINERARY is the only constant that shows the plan trip button, and it hides itinerary,
     * share, directions and details.
     */
    ITINERARY(6, FavoriteEntityType.ITINERARY, true, false, false, false, true, false, R.string.bottom_info_plan_trip),
    PARKING(7, FavoriteEntityType.PARKING, true, true, true, false, false, true, R.string.bottom_info_place);

    private final int code;
    private final FavoriteEntityType entityType;
    private final boolean showFavoriteButton;
    private final boolean showItineraryButton;
    private final boolean showShareButton;
    private final boolean showDirectionsButton;
    private final boolean showPlanTripButton;
    private final boolean showDetailsButton;
    private final int titleRes;

    BottomPanelItemType(int code, FavoriteEntityType entityType, boolean showFavoriteButton, boolean showItineraryButton, boolean showShareButton, boolean showDirectionsButton, boolean showPlanTripButton, boolean showDetailsButton, int titleRes) {
        this.code = code;
        this.entityType = entityType;
        this.showFavoriteButton = showFavoriteButton;
        this.showItineraryButton = showItineraryButton;
        this.showShareButton = showShareButton;
        this.showDirectionsButton = showDirectionsButton;
        this.showPlanTripButton = showPlanTripButton;
        this.showDetailsButton = showDetailsButton;
        this.titleRes = titleRes;
    }

    /**
     * Returns the first constant, in declaration order, whose entity type is identical.
     * STOP_HEADER, LINE_HEADER, ITINERARY_HEADER and null match none and fall back to
     * NO_BOTTOM_PANEL, which PLACE_HEADER reaches directly.
     */
    public static BottomPanelItemType fromEntityType(FavoriteEntityType entityType) {
        for (BottomPanelItemType item : values()) {
            if (item.entityType == entityType) {
                return item;
            }
        }
        return NO_BOTTOM_PANEL;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button also frees its layout space.
     */
    private void setItemVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public void updateFavoriteVisibility(View view) {
        this.setItemVisible(view, this.showFavoriteButton);
    }

    public void updateItineraryVisibility(View view) {
        this.setItemVisible(view, this.showItineraryButton);
    }

    public void updateShareVisibility(View view) {
        this.setItemVisible(view, this.showShareButton);
    }

    public void updateDirectionsVisibility(View view) {
        this.setItemVisible(view, this.showDirectionsButton);
    }

    public void updatePlanTripVisibility(View view) {
        this.setItemVisible(view, this.showPlanTripButton);
    }

    public void updateDetailsVisibility(View view) {
        this.setItemVisible(view, this.showDetailsButton);
    }
}
