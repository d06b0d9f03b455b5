/*
 * Contract for a trip details screen: the presenter drives the map and camera, save and delete
 * feedback, favorite state, trip events tagged with a TripEventType, and dialogs for reloading,
 * saving and following a trip. A trip is identified by a UUID paired with a ServerTripId, and the
 * reload prompt also carries a section UUID.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.type.TripEventType;
import fr.ixsator.product.presentation.model.TripDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;

import java.util.Date;
import java.util.UUID;

public interface TripDetailsView<T extends TripDetailsViewModel> extends AppView<T> {
    void showMap();

    void showTripReloadPrompt(ServerTripId serverTripId, UUID tripId, UUID sectionId);

    void showTripEvent(String message, TripEventType eventType);

    void moveCameraToTripPoint(TripPointDetailsViewModel tripPointDetails);

    /**
     * Unlike the result list's openODSchedule, this passes no now flag, only the date.
     */
    void openODSchedule(TripPointViewModel origin, TripPointViewModel destination, Date date);

    /**
     * The trip UUID precedes ServerTripId here, the reverse of showTripReloadPrompt.
     */
    void openTripFollow(UUID tripId, ServerTripId serverTripId, FaresWithServerMessage fares);

    void dismissSaveDialog();

    void fitMapToTrip();

    void showLoadError();

    void showTripSavedMessage();

    void showTripSaveError();

    void showTripDeleteError();

    void setTripFavorite(boolean favorite);

    void showSaveProgressDialog();

    void showFollowTripDialog();

    void showIncomingTripAlert();
}
