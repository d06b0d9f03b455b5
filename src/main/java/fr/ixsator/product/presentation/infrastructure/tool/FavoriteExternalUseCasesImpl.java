/*
 * Singleton that serves favorite trip points from the server repository for a logged-in user, and
 * from the local repository for the default user. Each getter keeps its previous value when a
 * repository returns null, so an earlier result survives a null read. refreshRealTimes runs
 * GetRealTimeFromTripPointsUseCase through the UseCaseRunner, handing it the favorite provider,
 * the trip points and the widget controller. It loads favorites first only if none are cached yet.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.usecase.GetRealTimeFromTripPointsUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FavoriteExternalUseCasesImpl implements FavoriteExtenalUseCases {

    //region ATTRIBUTES
    private Favorites favorites = null;
    private boolean favoritesLoaded = true;

    /**
     * Cached home and work points, kept as they are whenever the server repository returns null.
     */
    private TripPoint homeTripPoint;
    private TripPoint workTripPoint;
    //endregion

    //region MEMBERS
    final FavoritesLocalRepository localRepository;
    final FavoritesServerRepository serverRepository;
    final FavoriteProvider favoriteProvider;
    final UserRepository userRepository;
    final UseCaseRunner useCaseRunner;
    final MyStopsWidgetControllerImpl myStopsWidgetController;
    //endregion

    @Inject
    public FavoriteExternalUseCasesImpl(FavoritesLocalRepository localRepository,
                                        FavoritesServerRepository serverRepository,
                                        FavoriteProvider favoriteProvider,
                                        UserRepository userRepository,
                                        UseCaseRunner useCaseRunner,
                                        MyStopsWidgetControllerImpl myStopsWidgetController) {
        this.localRepository = localRepository;
        this.serverRepository= serverRepository;
        this.userRepository= userRepository;
        this.favoriteProvider = favoriteProvider;
        this.useCaseRunner = useCaseRunner;
        this.myStopsWidgetController = myStopsWidgetController;
    }

    //region OVERRIDE METHODS
    @Override
    public List<TripPoint> getFavoriteTripPoints() {
        User user = userRepository.getUser();
        // Login is tested by identity against DEFAULT_USER, not equals, so only that exact
        // instance counts as logged out.
        if (user != UserRepository.DEFAULT_USER) {
            // A null from the repository keeps the cached favorites. For example, a null server
            // read after an earlier success still returns the earlier list.
            favorites = serverRepository.getFavorites() == null ? favorites : serverRepository.getFavorites();
        } else {
            favorites = localRepository.getFavorites() == null ? favorites : localRepository.getFavorites();
        }
        // If nothing has ever loaded, this returns a new empty list rather than null.
        return favorites == null ? new ArrayList<TripPoint>() : favorites.getTripPoints();
    }

    @Override
    public void refreshRealTimes() {
        // Uses the cached favorites when present, so a refresh does not reread the repositories.
        // Only a null cache triggers a load, and that load can still yield an empty list.
        List<TripPoint> tripPoints = favorites == null ? getFavoriteTripPoints() : favorites.getTripPoints();
        GetRealTimeFromTripPointsUseCase getRealTimeFromTripPointsUseCase = new GetRealTimeFromTripPointsUseCase(favoriteProvider,
                tripPoints,
                myStopsWidgetController);
        useCaseRunner.execute(getRealTimeFromTripPointsUseCase);
    }

    @Override
    public boolean isUserLoggedIn() {
        User user = userRepository.getUser();
        return user != UserRepository.DEFAULT_USER;
    }

    @Override
    public TripPoint getHomeTripPoint() {
        // Home and work points always come from the server repository, even for the default user.
        // A null answer keeps the previous value.
        homeTripPoint = serverRepository.getTripPoint(SpecificFavoriteType.HOME.getValue()) == null ?
                homeTripPoint :
                serverRepository.getTripPoint(SpecificFavoriteType.HOME.getValue());
        return homeTripPoint;
    }

    @Override
    public TripPoint getWorkTripPoint() {
        workTripPoint = serverRepository.getTripPoint(SpecificFavoriteType.WORK.getValue()) == null ?
                workTripPoint :
                serverRepository.getTripPoint(SpecificFavoriteType.WORK.getValue());
        return workTripPoint;
    }
    //endregion
}
