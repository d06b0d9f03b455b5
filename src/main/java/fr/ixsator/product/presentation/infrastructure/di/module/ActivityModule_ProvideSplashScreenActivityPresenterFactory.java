/*
 * Supplies a SplashScreenActivityPresenter by calling
 * ActivityModule.createSplashScreenActivityPresenter with nine dependencies: the use-case runner
 * and factory, the event bus, a FavoriteController and a FavoriteVisualController, a
 * MessagingIdController, the UserRepository, UserPreferences and a PermissionsController. get()
 * hands the stored module and providers to provideInstance, which asks each provider for a value
 * and forwards the values to provideSplashScreenActivityPresenter. That last method is where the
 * module is called and where a null result becomes a NullPointerException. The static create
 * method and the constructor build the same factory.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.presenter.SplashScreenActivityPresenter;

import javax.inject.Provider;

/**
 * Holds providers, not values, and caches nothing. Two get() calls mean two module calls and two
 * rounds of provider lookups.
 */
public final class ActivityModule_ProvideSplashScreenActivityPresenterFactory
        implements Factory<SplashScreenActivityPresenter> {

    /**
     * The module is kept as passed in and used by every get() call.
     */
    private final ActivityModule module;
    /**
     * Each of these nine providers is called once per get(), in field order.
     */
    private final Provider<UseCaseRunner> runnerProvider;
    private final Provider<UseCaseFactory> factoryProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<FavoriteController> favoriteControllerProvider;
    private final Provider<FavoriteVisualController> favoriteVisualControllerProvider;
    private final Provider<MessagingIdController> messagingIdControllerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<PermissionsController> permissionsControllerProvider;

    /**
     * Only assigns fields. A null argument shows up later as a NullPointerException from get().
     */
    public ActivityModule_ProvideSplashScreenActivityPresenterFactory(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<FavoriteController> favoriteControllerProvider,
            Provider<FavoriteVisualController> favoriteVisualControllerProvider,
            Provider<MessagingIdController> messagingIdControllerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<PermissionsController> permissionsControllerProvider) {

        this.module = module;

        this.runnerProvider = runnerProvider;
        this.factoryProvider = factoryProvider;
        this.busProvider = busProvider;
        this.favoriteControllerProvider = favoriteControllerProvider;
        this.favoriteVisualControllerProvider = favoriteVisualControllerProvider;
        this.messagingIdControllerProvider = messagingIdControllerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.permissionsControllerProvider = permissionsControllerProvider;
    }

    /**
     * Path for callers that already hold the nine values. The arguments pass straight through in
     * the order the module method takes them.
     */
    public static SplashScreenActivityPresenter provideSplashScreenActivityPresenter(
            ActivityModule module,
            UseCaseRunner runner,
            UseCaseFactory factory,
            EventBus bus,
            FavoriteController favoriteController,
            FavoriteVisualController favoriteVisualController,
            MessagingIdController messagingIdController,
            UserRepository userRepository,
            UserPreferences userPreferences,
            PermissionsController permissionsController) {
        // checkNotNull returns the module's result unchanged when it is non-null; otherwise it
        // throws NullPointerException with the message given here.
        return Preconditions.checkNotNull(
                module.createSplashScreenActivityPresenter(
                        runner,
                        factory,
                        bus,
                        favoriteController,
                        favoriteVisualController,
                        messagingIdController,
                        userRepository,
                        userPreferences,
                        permissionsController
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolution follows argument order, runner first and permissions controller ninth. If, say,
     * userRepositoryProvider throws, the two providers after it are never asked and no presenter
     * is created.
     */
    public static SplashScreenActivityPresenter provideInstance(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<FavoriteController> favoriteControllerProvider,
            Provider<FavoriteVisualController> favoriteVisualControllerProvider,
            Provider<MessagingIdController> messagingIdControllerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<PermissionsController> permissionsControllerProvider) {
        return provideSplashScreenActivityPresenter(
                module,
                runnerProvider.get(),
                factoryProvider.get(),
                busProvider.get(),
                favoriteControllerProvider.get(),
                favoriteVisualControllerProvider.get(),
                messagingIdControllerProvider.get(),
                userRepositoryProvider.get(),
                userPreferencesProvider.get(),
                permissionsControllerProvider.get());
    }

    @Override
    public SplashScreenActivityPresenter get() {
        return provideInstance(
                module,
                runnerProvider,
                factoryProvider,
                busProvider,
                favoriteControllerProvider,
                favoriteVisualControllerProvider,
                messagingIdControllerProvider,
                userRepositoryProvider,
                userPreferencesProvider,
                permissionsControllerProvider);
    }

    /**
     * Static counterpart to the constructor, with the same parameters in the same order and no
     * checks.
     */
    public static ActivityModule_ProvideSplashScreenActivityPresenterFactory create(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<FavoriteController> favoriteControllerProvider,
            Provider<FavoriteVisualController> favoriteVisualControllerProvider,
            Provider<MessagingIdController> messagingIdControllerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<PermissionsController> permissionsControllerProvider) {
        return new ActivityModule_ProvideSplashScreenActivityPresenterFactory(
            module,
            runnerProvider,
            factoryProvider,
            busProvider,
            favoriteControllerProvider,
            favoriteVisualControllerProvider,
            messagingIdControllerProvider,
            userRepositoryProvider,
            userPreferencesProvider,
            permissionsControllerProvider);
    }
}
