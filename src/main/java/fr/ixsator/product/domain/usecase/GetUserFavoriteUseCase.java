/*
 * Loads the current user's favorites and posts them and the user. It then optionally asks the
 * server for real-time data on those favorites and posts a merged result. fetchFavorites picks the
 * source: local favorites for the default user, and the server repository's stored favorites for a
 * signed-in user, refreshed from the provider when useServer is set. A refresh rejected as bad
 * credentials or not found clears the user and falls back to local favorites.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetFavoriteWithRealTimeAnswer;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.infrastructure.strategy.MergeFavoriteStrategy;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.FavoriteReply;
import fr.ixsator.product.domain.repository.response.SpecificFavoriteReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.ErrorContextType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * User favorites
 */
public class GetUserFavoriteUseCase implements UseCase {

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final UserRepository userRepository;

    private final FavoriteProvider favoriteProvider;

    private final FavoritesServerRepository favoritesServerRepository;

    private final FavoritesLocalRepository favoritesLocalRepository;

    private final CommonLocationPreference commonLocationPreference;

    private final MergeFavoriteStrategy mergeFavoriteStrategy;

    private final PositionManager positionManager;

    /**
     * When false, a signed-in user gets the server repository's stored favorites with no provider
     * call.
     */
    private final boolean useServer;

    /**
     * When true, execute follows the favorite answers with a real-time request on the same
     * favorites.
     */
    private final boolean refreshRealTime;

    public GetUserFavoriteUseCase(EventBus eventBus,
                                  AnswerFactory answerFactory,
                                  UserRepository userRepository,
                                  FavoriteProvider favoriteProvider,
                                  FavoritesServerRepository favoritesServerRepository,
                                  FavoritesLocalRepository favoritesLocalRepository,
                                  CommonLocationPreference commonLocationPreference,
                                  MergeFavoriteStrategy mergeFavoriteStrategy,
                                  PositionManager positionManager,
                                  boolean useServer,
                                  boolean refreshRealTime) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.favoriteProvider = favoriteProvider;
        this.favoritesServerRepository = favoritesServerRepository;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.commonLocationPreference = commonLocationPreference;
        this.mergeFavoriteStrategy = mergeFavoriteStrategy;
        this.positionManager = positionManager;
        this.useServer = useServer;
        this.refreshRealTime = refreshRealTime;
    }

    /**
     * Returns the favorites for the given user. The user variable is reassigned inside, so the
     * final check sees DEFAULT_USER after a rejected refresh.
     */
    private Favorites fetchFavorites(User user) {

        Favorites favorites = null;

        if (user != UserRepository.DEFAULT_USER) {
            // These stored server favorites are the result unless a provider refresh below
            // succeeds or returns NO_SOLUTION.
            favorites = favoritesServerRepository.getFavorites();

            if (useServer) {
                FavoriteReply favoriteReply = favoriteProvider.getFavorite(user.getRefreshToken());

                // Only these two statuses drop the user. Any other status goes to the else branch,
                // which keeps the stored favorites unless the status is a success or NO_SOLUTION.
                if (favoriteReply.getStatus() == StatusCodeType.ERROR_BAD_MAIL_OR_PASSWORD ||
                        favoriteReply.getStatus() == StatusCodeType.NOT_FOUND) {
                    userRepository.clearUser();
                    // Switching to DEFAULT_USER makes the final check below return local favorites in
                    // place of server ones.
                    user = UserRepository.DEFAULT_USER;

                    // The status is passed through in the error answer, so listeners learn why the
                    // user was dropped.
                    eventBus.post(answerFactory.createGetUserErrorAnswer(favoriteReply.getStatus(),
                            ErrorContextType.FROM_GET_FAVORITE.isFavoriteRelated(),
                            false));
                } else {
                    // Specific favorites are requested even when favoriteReply failed, but they
                    // reach the repository only when the status check below passes.
                    SpecificFavoriteReply specificFavoriteReply = favoriteProvider.getSpecificFavorite(user.getRefreshToken());

                    List<TripPoint> tripPointList = new ArrayList<>();
                    // The HashSet merges specific favorites with regular trip points, so a point
                    // present in both replies appears once under TripPoint's equals and hashCode.
                    // The resulting list has no defined order.
                    Set<TripPoint> specificFavoritesSet = new HashSet<>();

                    // Specific favorites are added only when their call succeeded with a non-empty
                    // list. Otherwise only the regular trip points are used.
                    if (specificFavoriteReply.getStatusCode().isSuccess() && !specificFavoriteReply.getFavorites().isEmpty()) {
                        specificFavoritesSet.addAll(specificFavoriteReply.getFavorites());
                    }

                    specificFavoritesSet.addAll(favoriteReply.getTripPoints());
                    tripPointList.addAll(specificFavoritesSet);

                    List<Line> lines = favoriteReply.getLines();
                    List<Trip> trips = favoriteReply.getTrips();
                    StatusCodeType statusCode = favoriteReply.getStatus();

                    // NO_SOLUTION is accepted along with success, so in that case too the stored
                    // favorites are cleared and replaced with the lines, trips and merged points
                    // from this reply.
                    if (statusCode.isSuccess() || statusCode == StatusCodeType.NO_SOLUTION) {
                        // Clear runs before replace, and the returned Favorites is built from the
                        // same three lists that were stored.
                        favoritesServerRepository.clearFavorites();
                        favoritesServerRepository.replaceFavorites(trips, lines, tripPointList);
                        favorites = new Favorites(tripPointList, lines, trips);
                    }
                }
            }
        }

        // Covers both a user who was never signed in and one cleared above.
        if (user == UserRepository.DEFAULT_USER) {
            favorites = favoritesLocalRepository.getFavorites();
        }

        return favorites;
    }

    /**
     * Sends the favorites with the user's position, and posts a merged real-time answer only on
     * success. A failed call posts nothing.
     */
    private void loadRealTimeFavorites(Favorites userFavorites) {
        UserLocation userLocation = commonLocationPreference.getLocation();
        int accuracyInMeters = commonLocationPreference.getRadius();
        // The preference radius serves as the accuracy threshold for judging the stored location.
        // The result of that check decides how getCoordinate builds the coordinate.
        boolean locationPermissionGranted = positionManager.isLocationValid(userLocation, accuracyInMeters);
        Coordinate coordinate = positionManager.getCoordinate(userLocation, locationPermissionGranted);
        Double latitude = coordinate.getLatitude();
        Double longitude = coordinate.getLongitude();

        FavoriteReply serverReply = favoriteProvider.getRealTimeFavorites(userFavorites, latitude, longitude);
        if (serverReply.getStatus().isSuccess()) {
            // The merge strategy merges the reply's bike station, parking, stop and POI points
            // into the favorites passed in.
            Favorites favorites = mergeFavoriteStrategy.mergeFavorites(userFavorites,
                    serverReply.getBikeStationPoints(),
                    serverReply.getParkingPoints(),
                    serverReply.getStopPoints(),
                    serverReply.getPoiPoints());

            GetFavoriteWithRealTimeAnswer answer = answerFactory.createGetFavoriteWithRealTimeAnswer(favorites);
            eventBus.post(answer);
        }
    }

    @Override
    public void execute() {

        Favorites favorites = fetchFavorites(userRepository.getUser());

        // Give a copy of the favorites
        Favorites copy = new Favorites(favorites);
        // Listeners receive the copy, while the original favorites object is the one later passed
        // to loadRealTimeFavorites.
        GetFavoriteAnswer getFavoriteAnswer = answerFactory.createGetFavoriteAnswer(copy);
        eventBus.post(getFavoriteAnswer);

        // The user is read again rather than reused, so this answer reflects a clearUser done
        // inside fetchFavorites.
        eventBus.post(answerFactory.createGetUserAnswer(userRepository.getUser()));

        if (refreshRealTime) {
            // Runs after both answers are posted, so listeners get the plain favorites before any
            // real-time version.
            loadRealTimeFavorites(favorites);
        }
    }
}
