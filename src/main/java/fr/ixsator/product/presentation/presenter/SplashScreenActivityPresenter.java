/*
 * Coordinates the splash screen. After checking that the local database can be read, it starts the
 * logo animation and the session load. It routes to sign-in, terms, the geolocation proposal or
 * home only once the view is attached, the user is loaded, every mandatory use case has answered
 * and the animation has ended. Those conditions arrive in any order through event-bus answers and
 * animation callbacks, and each of them calls navigateWhenReady. completedUseCases and
 * animationRunning are the shared state that gates routing; a failed database read shows an error
 * and nothing further starts.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DeleteAllPendingWatchdogAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteWatchdogErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetFavoriteAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.type.MandatoryUseCaseForSplashScreenType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.view.SplashScreenView;
import fr.ixsator.product.presentation.view.callback.SplashScreenAnimationCallback;
import fr.ixsator.product.presentation.view.type.LoginType;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteException;

public class SplashScreenActivityPresenter implements SplashScreenAnimationCallback {

    private final UseCaseFactory useCaseFactory;

    private final UseCaseRunner useCaseRunner;

    private final EventBus eventBus;

    private final FavoriteController favoriteController;

    private final FavoriteVisualController favoriteVisualController;

    private final MessagingIdController messagingIdController;

    private final UserRepository userRepository;

    private final UserPreferences userPreferences;

    private final PermissionsController permissionsController;

    /**
     * Mandatory use cases that have answered. Being a set, a repeated answer counts once, and
     * routing waits until its size equals the number of MandatoryUseCaseForSplashScreenType
     * values.
     */
    private final Set<MandatoryUseCaseForSplashScreenType> completedUseCases;

    private SplashScreenView view;

    private boolean animationRunning = false;

    /**
     * Null until loadSession runs; navigateWhenReady waits on it.
     */
    private User user = null;

    @Inject
    public SplashScreenActivityPresenter(UseCaseFactory useCaseFactory, UseCaseRunner useCaseRunner, EventBus eventBus, FavoriteController favoriteController,
            FavoriteVisualController favoriteVisualController, MessagingIdController messagingIdController, UserRepository userRepository,
            UserPreferences userPreferences, PermissionsController permissionsController) {
        this.useCaseFactory = useCaseFactory;
        this.useCaseRunner = useCaseRunner;
        this.eventBus = eventBus;
        this.favoriteController = favoriteController;
        this.favoriteVisualController = favoriteVisualController;
        this.messagingIdController = messagingIdController;
        this.userRepository = userRepository;
        this.userPreferences = userPreferences;
        this.permissionsController = permissionsController;
        this.completedUseCases = new HashSet<>();
    }

    /**
     * Every guard returns quietly. Each answer handler and onSplashAnimationEnded call this again, so
     * routing happens as soon as a call finds all conditions met.
     */
    private void navigateWhenReady() {
        if (view == null || user == null) {
            return;
        }

        // For example, if the enum had two values and only the watchdog answer had arrived, the
        // size would be 1 against 2 and routing would wait.
        if (completedUseCases.size() != MandatoryUseCaseForSplashScreenType.values().length) {
            return;
        }

        if (animationRunning) {
            return;
        }

        // Any user other than the repository default counts as signed in with a password, so that
        // login type is stored before routing reads it below.
        if (user != UserRepository.DEFAULT_USER) {
            userPreferences.setLoginType(LoginType.PASSWORD.getLoginCode());
        }

        // Holding either location permission turns the geolocation proposal off.
        if (permissionsController.hasAnyPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})) {
            userPreferences.setShouldShowGeolocationProposal(false);
        }

        // Routing order: an unknown login type goes to sign-in, then pending terms, then the
        // geolocation proposal, and otherwise home.
        if (userPreferences.getLoginType() == LoginType.UNKNOWN.getLoginCode()) {
            view.openSignIn();
        } else if (userPreferences.shouldShowTerms()) {
            view.openTerms();
        } else {
            if (userPreferences.shouldShowGeolocationProposal()) {
                view.openGeolocationProposal();
            } else {
                view.openHome();
            }
        }
    }

    private void deletePendingWatchdogs() {
        // Favorite state is reset before the delete runs; its answer, success or error, marks the
        // watchdog use case complete.
        favoriteController.setFavoriteState(false, false);
        UseCase uc = useCaseFactory.deletePendingWatchdogs();
        useCaseRunner.execute(uc);
    }

    private void loadUser() {
        user = userRepository.getUser();
    }

    private boolean isDatabaseReadable() {
        boolean isValid = true;
        try {
            // The user is read here only to probe for SQLiteException and is discarded; loadUser
            // stores it later.
            userRepository.getUser();
        } catch (SQLiteException e) {
            isValid = false;
            // The error view is shown before returning false, so start then skips the animation
            // and session load.
            view.showSplashError();
        }
        return isValid;
    }

    /**
     * Registers before the probe so answers are not missed. The view must be attached first, since
     * both the error path and startLogoAnimationAndLoadSession use it.
     */
    public void start() {
        eventBus.register(this);

        if (isDatabaseReadable()) {
            startLogoAnimationAndLoadSession();
        }
    }

    public void attachView(SplashScreenView view) {
        // Fails at once on a null view, since start and navigateWhenReady both call into it.
        Preconditions.checkNotNull(view, "View cannot be null");
        this.view = view;
    }

    public void stop() {
        eventBus.unregister(this);
    }

    public void detachView() {
        // With the view cleared, navigateWhenReady returns early until a view is attached again.
        this.view = null;
    }

    @Override
    public void onSplashAnimationEnded() {
        animationRunning = false;
        // The end of the animation may be the last condition to arrive, so routing is retried
        // here.
        navigateWhenReady();
    }

    @Override
    public void onSplashAnimationStarted() {
        animationRunning = true;
    }

    public void loadSession() {
        // The user is loaded before the watchdog delete starts, so navigateWhenReady can pass its
        // user check once that answer arrives.
        loadUser();
        deletePendingWatchdogs();
    }

    public void refreshMessagingId() {
        messagingIdController.resetId();
    }

    public void startLogoAnimationAndLoadSession() {
        view.startLogoAnimation();
        view.loadSession();
    }

    @Subscribe
    public void onDeleteAllPendingWatchdogAnswer(DeleteAllPendingWatchdogAnswer answer) {
        completedUseCases.add(MandatoryUseCaseForSplashScreenType.DELETE_WATCH_DOG_USE_CASE);
        navigateWhenReady();
    }

    @Subscribe
    public void onDeleteWatchdogErrorAnswer(DeleteWatchdogErrorAnswer answer) {
        // An error still counts as done, so a failed deletion does not block the splash screen.
        completedUseCases.add(MandatoryUseCaseForSplashScreenType.DELETE_WATCH_DOG_USE_CASE);
        navigateWhenReady();
    }

    @Subscribe
    public void onGetFavoriteAnswer(GetFavoriteAnswer answer) {
        Favorites favorites = answer.getFavorites();
        // Favorites are handed to the visual controller before the use case is marked complete, so
        // they are loaded by the time routing can happen.
        favoriteVisualController.loadFavorites(favorites.getLines(), favorites.getTripPoints(), favorites.getTrips());
        completedUseCases.add(MandatoryUseCaseForSplashScreenType.FAVORITE_USE_CASE);
        navigateWhenReady();
    }
}
