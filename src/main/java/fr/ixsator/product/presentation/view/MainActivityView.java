/*
 * Contract for the home screen that hosts the map, the search bar, the bottom sheet, the itinerary
 * panels and the bottom navigation. It binds the fixed MainActivityViewModel rather than a type
 * parameter, so implementers cannot narrow the model. The presenter drives the camera and markers,
 * the origin and destination trip points, map filters, structuring lines and disruptions, errors,
 * and navigation to search, favorites, trips and notifications. getUserLocation is the one call
 * that returns a value, so the presenter reads the current location back from the view.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.MainActivityViewModel;
import fr.ixsator.product.presentation.model.StructuringLineViewModel;
import fr.ixsator.product.presentation.model.TrafficDisruptionViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.model.entity.MapFilterEntity;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;
import fr.ixsator.product.presentation.model.message.AroundMeMessage;
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.SearchViewUiState;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;
import fr.ixsator.product.presentation.view.type.BottomNavigationItemType;
import fr.ixsator.product.presentation.view.type.ZoomTargetType;

import java.util.List;

public interface MainActivityView extends AppView<MainActivityViewModel> {
    void centerOnUserLocation();

    void hideBottomSheet();

    void showSearchBar();

    void hideSearchBar();

    void showMapFilters();

    void openMapPointSearch(int searchCode);

    void moveCameraTo(Position position);

    /**
     * Adds an animated flag that moveCameraTo does not take.
     */
    void moveCameraToAnimated(Position position, boolean animated);

    void showUserLocation(UserLocation userLocation);

    /**
     * Errors here are keyed by StatusCodeType, while showNetworkError takes no status at all.
     */
    void showMainError(StatusCodeType statusCode);

    void showItineraryTimeSelector(ItineraryViewModel itinerary, TripTimeSelectorViewModel timeSelector);

    void showStructuringLine(StructuringLineViewModel structuringLine);

    void showTrafficDisruption(TrafficDisruptionViewModel disruption);

    void openTripPointSearch(TripPointSearchContext searchContext);

    void showTripPointAt(TripPointViewModel tripPoint, int position, boolean selected);

    /**
     * Pairs a trip point with a SearchTypeAdapter; setSearchType and setSearchState set the type
     * and UI state separately, without opening a search.
     */
    void openTripPointSearchWithType(TripPointViewModel tripPoint, SearchTypeAdapter searchType);

    void applyMapFilter(MapFilterEntity mapFilter, TripPointViewModel tripPoint);

    void showAroundMeMessage(AroundMeMessage message);

    void setSearchType(SearchTypeAdapter searchType);

    void setSearchState(SearchViewUiState uiState);

    void showStopOverDuration(StopOverDurationContext context);

    /**
     * Navigation and zoom take typed values rather than a raw int.
     */
    void selectBottomNavigationItem(BottomNavigationItemType item);

    void zoomToTarget(ZoomTargetType target);

    void showMarkerInfoText(String title, String message);

    void showStructuringLines(List<StructuringLineEntity> structuringLines);

    void setOriginTripPoint(TripPointViewModel tripPoint);

    /**
     * This moves a marker, while moveCameraToMarker moves the camera; both take a Position and an
     * animated flag.
     */
    void moveMarkerTo(Position position, boolean animated);

    void setDestinationTripPoint(TripPointViewModel tripPoint);

    void showMapFilterItems(List<MapFilterItemType> items);

    /**
     * Tracking and search are each toggled by a single boolean rather than by separate show and
     * hide calls.
     */
    void setUserTrackingEnabled(boolean enabled);

    void setSearchEnabled(boolean enabled);

    UserLocation getUserLocation();

    void moveCameraToMarker(Position position, boolean animated);

    void setFilterVisible(boolean visible);

    /**
     * The message arrives as an int id, not as text; showMarkerInfoText is the call that takes
     * strings.
     */
    void showStreetNumberMessage(int messageResId);

    void reloadMapMarkers();

    void selectMyTripsTab();

    void selectFavoritesTab();

    void clearSearch();

    void requestLocationSettings();

    void showTripPlannerOptions();

    void hideTripPlannerOptions();

    void openMenuDrawer();

    void resetPanels();

    void hideItineraryPanelContainer();

    void showItineraryPanelContainer();

    void collapseBottomSheet();

    void showPlanTrip();

    void showNetworkError();

    void hideOverlay();

    void showFavorites();

    void synchronizeFavoriteWidget();

    void showNotifications();
}
