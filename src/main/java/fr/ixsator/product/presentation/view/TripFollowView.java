/*
 * Declares what a trip-following screen must offer to the code that drives it, typed through
 * AppView to a TripFollowViewModel subtype. Calls cover the map (layout, bounds, user progress,
 * vehicle), alerts and notifications, dialogs for cancelled trips or load errors, and navigation
 * away. getUserLocation is the one member that returns a value, so the driving side can read the
 * device position back.
 */
package fr.ixsator.product.presentation.view;

import com.google.android.gms.maps.model.LatLngBounds;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripEventType;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.TripFollowViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;

import java.util.List;
import java.util.UUID;

public interface TripFollowView<T extends TripFollowViewModel> extends AppView<T> {

    void showMapLayout();

    /**
     * Position comes as a single float progress value rather than coordinates, so the implementing
     * view decides how it maps onto the trip.
     */
    void updateUserPosition(float progress);

    void fitMapBounds(LatLngBounds boundsToFit, int boundsPadding);

    void showTripReloadPrompt(ServerTripId tripPointId, UUID favoriteUuid, UUID tripUid);

    void addArrivalAlert(TripDetailsSectionPublic details);

    void openPlanTripAndClose(ItineraryViewModel itineraryViewModel);

    void showVehicle(VehicleViewModel vehicleViewModel, TransportModeType transportModeType);

    void removeAlertByKey(String message);

    void showEvent(String text, TripEventType type);

    void setNotificationEnabled(String actionCode, boolean enabled);

    /**
     * Takes the same favorite UUID and ServerTripId pair that showTripReloadPrompt receives, so
     * both calls can refer to one trip.
     */
    void startAlertService(List<SectionViewModel> sections, UUID favoriteUid, ServerTripId tripPointId);

    void showTripCancelledDialog();

    void showLoadingError();

    void showStepAlarmReminder(String message);

    void resetThermometerPosition();

    /**
     * Counterpart to startAlertService; it takes no trip identifiers, so it is not scoped to one
     * trip.
     */
    void stopAlertServices();

    void showLoadingAnimation();

    void hideLoadingAnimation();

    void setFollowing(boolean following);

    UserLocation getUserLocation();

    /**
     * closeAndOpenHome and showLoginTip are separate from setFollowing, which only takes a flag.
     */
    void closeAndOpenHome();

    void showLoginTip();

    void showIncomingTripAlert();
}
