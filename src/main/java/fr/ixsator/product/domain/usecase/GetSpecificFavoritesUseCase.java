/*
 * Resolves the user's home and work favorites and posts them as one answer, or posts a user error
 * when there is no usable user. When the user has a refresh token, it asks the favorite provider.
 * On success it picks, for each type, the last matching point that has coordinates, and writes
 * each point it finds into the server repository. On failure it falls back to points already held
 * in that repository, looked up by the specific favorite type's value.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetSpecificFavoriteAnswer;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.SpecificFavoriteReply;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.List;

/**
 * Get specific favorites from domain
 */
public class GetSpecificFavoritesUseCase implements UseCase {

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final UserRepository userRepository;

    private final FavoriteProvider favoriteProvider;

    private final FavoritesServerRepository favoritesServerRepository;

    public GetSpecificFavoritesUseCase(EventBus eventBus,
                                       AnswerFactory answerFactory,
                                       UserRepository userRepository,
                                       FavoriteProvider favoriteProvider,
                                       FavoritesServerRepository favoritesServerRepository) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.favoriteProvider = favoriteProvider;
        this.favoritesServerRepository = favoritesServerRepository;
    }

    /**
     * Reads a point from the server repository, using the specific favorite type's numeric value
     * as the id. It is used only when the provider call fails.
     */
    private TripPoint loadSpecificFavorite(SpecificFavoriteType specificFavoriteType) {
        int id = specificFavoriteType.getValue();
        return favoritesServerRepository.getTripPoint(id);
    }

    /**
     * Returns the last point in the list of the given type that has a coordinate. Returns
     * TripPoint.DEFAULT when there is none or the list is empty.
     */
    private TripPoint pickFavorite(List<TripPoint> from, SpecificFavoriteType type) {
        TripPoint result = defaultTripPoint();
        // Trace for the list [HOME A with coordinates, WORK B, HOME C without coordinates, HOME D
        // with coordinates] and type HOME: result becomes A, stays A for B and for C, then becomes
        // D.
        for (TripPoint favorite : from) {
            TripPoint tp = favorite;
            if (tp.getFavorite().getSpecificFavoriteType() != type) {
                tp = result;
            } else if (!tp.getGeoPoint().hasCoordinates()) {
                // No coordinates => no favorites !
                tp = result;
            }
            result = tp;
        }

        return result;
    }

    private TripPoint defaultTripPoint() {
        return TripPoint.DEFAULT;
    }

    @Override
    public void execute() {
        TripPoint home;
        TripPoint work;

        User user = userRepository.getUser();

        // An empty refresh token counts as no user. The stored user is removed and only a GetUserErrorAnswer is
        // posted, with no home/work answer.
        if (user == UserRepository.DEFAULT_USER || "".equals(user.getRefreshToken())) {
            userRepository.clearUser();
            eventBus.post(answerFactory.createGetUserErrorAnswer());
        } else {

            SpecificFavoriteReply specificFavoriteReply = favoriteProvider.getSpecificFavorite(user.getRefreshToken());

            // Both picks scan the same reply list, so a favorite counts toward home or work only
            // through its specific favorite type.
            if (specificFavoriteReply.getStatusCode().isSuccess()) {
                home = pickFavorite(specificFavoriteReply.getFavorites(), SpecificFavoriteType.HOME);
                work = pickFavorite(specificFavoriteReply.getFavorites(), SpecificFavoriteType.WORK);

                // MAJ de la base
                if (home.getType() != TripPointType.DEFAULT) {
                    // A point is stored only when its type is not DEFAULT, each under its own
                    // favorite id with its specific type. A type with no match leads to no
                    // repository call.
                    favoritesServerRepository.addSpecificTripPoint(home, home.getFavorite().getId(), SpecificFavoriteType.HOME);
                }
                if (work.getType() != TripPointType.DEFAULT) {
                    favoritesServerRepository.addSpecificTripPoint(work, work.getFavorite().getId(), SpecificFavoriteType.WORK);
                }
            } else {
                // A failed provider call posts no error here. The answer is built from whatever
                // the server repository returns for each type.
                home = loadSpecificFavorite(SpecificFavoriteType.HOME);
                work = loadSpecificFavorite(SpecificFavoriteType.WORK);
            }

            GetSpecificFavoriteAnswer answer = answerFactory.createGetSpecificFavoriteAnswer(home, work);
            eventBus.post(answer);
        }
    }
}
