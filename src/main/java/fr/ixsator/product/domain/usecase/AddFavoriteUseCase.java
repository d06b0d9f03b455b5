/*
 * Adds one favorite (a trip point, a trip or a line) for the current user and reports the outcome
 * on the event bus. For a signed-in user, execute picks a server add method by runtime type. Each
 * one calls the favorite provider, records the item with the reply's count in the server
 * repository on success, and posts a success or error answer. With no signed-in user, or once the
 * server rejects the account, the favorite goes to the local repository instead. Every run ends
 * with a favorite update answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.model.Favorizable;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.FavoriteReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.ErrorContextType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.TransportModeType;

public class AddFavoriteUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final UserRepository userRepository;
    private final FavoriteProvider favoriteProvider;
    private final FavoritesServerRepository favoritesServerRepository;
    private final FavoritesLocalRepository favoritesLocalRepository;
    /**
     * The item to add. Each helper casts it to one concrete type, so a helper must only be reached
     * after the matching instanceof check in execute.
     */
    private final Favorizable favorizable;

    public AddFavoriteUseCase(EventBus eventBus, AnswerFactory answerFactory,
            UserRepository userRepository, FavoriteProvider provider,
            FavoritesServerRepository favoritesServerRepository, FavoritesLocalRepository favoritesLocalRepository,
            Favorizable favorizable) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.favoriteProvider = provider;
        this.favoritesServerRepository = favoritesServerRepository;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.favorizable = favorizable;
    }

//region line
    private StatusCodeType addLineFavorite(User user) {
        Line line = (Line) favorizable;
        int id = line.getId();
        // Lines are sent by their own id under the LINE type. The server repository is updated,
        // with the reply's count, only when the reply status reports success.
        FavoriteReply favoriteReply = favoriteProvider.addFavorite(user.getUserId(), FavoriteType.LINE, id);

        if (favoriteReply.getStatus().isSuccess()) {
            favoritesServerRepository.addLine(line, favoriteReply.getCount());
            postSuccessAnswer();
        } else {
            postFailureAnswer();
        }
        return favoriteReply.getStatus();
    }

    private void saveLineFavoriteLocally() {
        Line line = (Line) favorizable;
        favoritesLocalRepository.addLine(line);
    }

//endregion

//region trip
    private StatusCodeType addTripFavorite(User user) {
        Trip trip = (Trip) favorizable;

        // Unlike lines and trip points, the whole trip object goes to the provider, under the
        // ITINERARY type.
        FavoriteReply favoriteReply = favoriteProvider.addTripFavorite(user.getUserId(), FavoriteType.ITINERARY, trip);
        if (favoriteReply.getStatus().isSuccess()) {
            favoritesServerRepository.addTrip(trip, favoriteReply.getCount());
            postSuccessAnswer();

        } else {
            postFailureAnswer();

        }
        return favoriteReply.getStatus();
    }

    private void saveTripFavoriteLocally() {
        Trip trip = (Trip) favorizable;
        favoritesLocalRepository.addTrip(trip);
    }

//endregion

//region tripPoint
    private StatusCodeType addTripPointFavorite(User user) {
        TripPoint tripPoint = (TripPoint) favorizable;
        // type is the geo point's id and id is the favorite's id; the provider receives both.
        int type = tripPoint.getGeoPoint().getId();
        FavoriteType favoriteGroupType = tripPoint.getFavorite().getFavoriteType();
        String name = tripPoint.getGeoPoint().getName();
        int id = tripPoint.getFavorite().getId();
        int code;
        int stopId;
        FavoriteReply favoriteReply;
        // ADDRESS sends the point's name and coordinates. STOP sends the stop's id in the last
        // slot, and every other type sends the UNKNOWN transport mode code there. A null favorite
        // type makes this switch throw NullPointerException.
        switch (favoriteGroupType) {
            case ADDRESS:
                favoriteReply = favoriteProvider.addFavoriteAtLocation(user.getUserId(), favoriteGroupType, type, name,
                        tripPoint.getGeoPoint().getLatitude(), tripPoint.getGeoPoint().getLongitude());
                break;
            case STOP:
                stopId = tripPoint.getStop().getId();
                favoriteReply = favoriteProvider.addFavoriteWithCategory(user.getUserId(), favoriteGroupType, type, id, stopId);
                break;
            default:
                code = TransportModeType.UNKNOWN.getCode();
                favoriteReply = favoriteProvider.addFavoriteWithCategory(user.getUserId(), favoriteGroupType, type, id, code);
                break;
        }

        if (favoriteReply.getStatus().isSuccess()) {
            favoritesServerRepository.addTripPoint(tripPoint, favoriteReply.getCount());
            postSuccessAnswer();
        } else {
            postFailureAnswer();
        }
        return favoriteReply.getStatus();
    }

    private void saveTripPointFavoriteLocally() {
        TripPoint tripPoint = (TripPoint) favorizable;
        favoritesLocalRepository.addTripPoint(tripPoint);
    }
//endregion


    private void postSuccessAnswer() {
        eventBus.post(answerFactory.createAddFavoriteAnswer());
    }

    private void postFailureAnswer() {
        eventBus.post(answerFactory.createAddFavoriteErrorAnswer());
    }


    @Override
    public void execute() {
        User user = userRepository.getUser();

        // Identity comparison: only the DEFAULT_USER sentinel itself counts as signed out.
        if (user != UserRepository.DEFAULT_USER) {
            StatusCodeType status;
            // TripPoint is tested first, so an object that is also a Trip or Line takes the trip
            // point path. Any other kind gets UNKNOWN_ERROR with no provider call and no answer
            // from the helpers.
            if (favorizable instanceof TripPoint) {
                status = addTripPointFavorite(user);
            } else if (favorizable instanceof Trip) {
                status = addTripFavorite(user);
            } else if (favorizable instanceof Line) {
                status = addLineFavorite(user);
            } else {
                status = StatusCodeType.UNKNOWN_ERROR;
            }

            // These two statuses sign the user out. Resetting the local variable sends control
            // into the local-save block below, so the favorite is still kept locally. Subscribers
            // then receive the helper's error answer, the get-user error and a success answer from
            // the local save, in that order.
            if (status == StatusCodeType.ERROR_BAD_MAIL_OR_PASSWORD || status == StatusCodeType.NOT_FOUND) {
                userRepository.clearUser();
                user = UserRepository.DEFAULT_USER;
                boolean fromFavorite = ErrorContextType.FROM_ADD_FAVORITE.isFavoriteRelated();
                eventBus.post(answerFactory.createGetUserErrorAnswer(status, fromFavorite, false));
            }
        }

        if (user == UserRepository.DEFAULT_USER) {
            if (favorizable instanceof TripPoint) {
                saveTripPointFavoriteLocally();
            } else if (favorizable instanceof Trip) {
                saveTripFavoriteLocally();
            } else if (favorizable instanceof Line) {
                saveLineFavoriteLocally();
            }

            // Posted even when the item matched none of the three types and nothing was saved.
            postSuccessAnswer();
        }

        // Posted on every path, including after a failed server add.
        eventBus.post(answerFactory.createFavoriteUpdateAnswer());
    }
}
