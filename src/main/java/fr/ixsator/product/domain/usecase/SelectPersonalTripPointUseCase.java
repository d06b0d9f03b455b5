/*
 * Records a selected trip point in search history and stores it as a specific favorite of the
 * given kind. For a signed-in user the favorite goes to the favorite provider and, on success, to
 * the server favorites repository. For the default user it goes only to the local favorites
 * repository. Each path posts a favorite update or error answer, followed by a specific favorite
 * update answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.FavoriteReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;

public class SelectPersonalTripPointUseCase implements ConcurrentUseCase {
    /**
     * Defaults used for non-address favorites: no address text and coordinates of 0.0.
     */
    private static final String defaultAddress = null;
    private static final Double defaultLatitude = 0.0;
    private static final Double defaultLongitude = 0.0;

    private final TripPoint tripPoint;

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final UserRepository userRepository;

    private final FavoriteProvider favoriteProvider;

    private final FavoritesServerRepository favoritesServerRepository;

    private final FavoritesLocalRepository favoritesLocalRepository;

    private final SearchHistoryRepository<TripPoint> searchHistoryRepository;

    private final SpecificFavoriteType specificFavoriteType;

    public SelectPersonalTripPointUseCase(
        TripPoint tripPoint,
        EventBus eventBus,
        AnswerFactory answerFactory,
        UserRepository userRepository,
        FavoriteProvider favoriteProvider,
        FavoritesServerRepository favoritesServerRepository,
        FavoritesLocalRepository favoritesLocalRepository,
        SearchHistoryRepository<TripPoint> searchHistoryRepository,
        SpecificFavoriteType specificFavoriteType
    ) {
        this.tripPoint = tripPoint;
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.favoriteProvider = favoriteProvider;
        this.favoritesServerRepository = favoritesServerRepository;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.searchHistoryRepository = searchHistoryRepository;
        this.specificFavoriteType = specificFavoriteType;
    }

    private StatusCodeType saveFavorite(User user) {
        // The reference id comes from the geo point whatever the favorite type.
        int refId = tripPoint.getGeoPoint().getId();
        FavoriteType favoriteType = tripPoint.getFavorite().getFavoriteType();

        // Only ADDRESS favorites send their address and coordinates; any other type sends a null
        // address with latitude and longitude 0.0.
        boolean isAddress = favoriteType == FavoriteType.ADDRESS;
        String address = defaultAddress;
        Double latitude = defaultLatitude;
        Double longitude = defaultLongitude;

        if (isAddress) {
            address = tripPoint.getGeoPoint().getAddress();
            latitude = tripPoint.getGeoPoint().getLatitude();
            longitude = tripPoint.getGeoPoint().getLongitude();
        }

        // The stored user id is what the provider receives for this user.
        FavoriteReply favoriteReply = favoriteProvider.addSpecificFavorite(
            user.getUserId(),
            favoriteType,
            refId,
            isAddress ? address : null,
            latitude,
            longitude,
            specificFavoriteType
        );

        // The server repository is written only after the provider reports success, and it
        // receives the count returned by the provider together with the trip point.
        if (favoriteReply.getStatus().isSuccess()) {
            favoritesServerRepository.addSpecificTripPoint(
                tripPoint,
                favoriteReply.getCount(),
                specificFavoriteType
            );
            notifySuccess();
        } else {
            notifyFailure();
        }
        // The status is returned, but handleSelection ignores it.
        return favoriteReply.getStatus();
    }

    private void handleSelection() {
        User user = userRepository.getUser();
        // The user is compared by identity with DEFAULT_USER; any other instance, even an equal
        // one, takes the provider path.
        if (user != UserRepository.DEFAULT_USER) {
            saveFavorite(user);
        } else {
            // The default user's favorite is stored only locally, and success is posted without
            // any call here that could fail.
            saveLocally();
            notifySuccess();
        }

        // Posted on every path, including after a failed provider call, so listeners receive it
        // after the success or error answer.
        eventBus.post(answerFactory.createSpecificFavoriteUpdateAnswer(tripPoint));
    }

    private void saveLocally() {
        favoritesLocalRepository.addSpecificTripPoint(tripPoint, specificFavoriteType);
    }

    private void notifySuccess() {
        eventBus.post(answerFactory.createFavoriteUpdateAnswer());
    }

    private void notifyFailure() {
        eventBus.post(answerFactory.createAddFavoriteErrorAnswer());
    }

    @Override
    public void execute() {
        // History is written before the favorite is saved, so the entry exists even when the save
        // fails.
        searchHistoryRepository.addEntry(tripPoint);
        handleSelection();
    }
}
