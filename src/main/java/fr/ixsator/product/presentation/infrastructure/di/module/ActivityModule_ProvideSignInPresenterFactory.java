/*
 * Builds a SignInPresenter from ActivityModule.createSignInPresenter, wiring in the use-case
 * runner and factory, the event bus, a SignInController, a PasswordPoliciesController and
 * UserPreferences. The factory stores the module and six providers. get() passes them to
 * provideInstance, which resolves each provider and calls provideSignInPresenter.
 * provideSignInPresenter is the only place the module is invoked and its result null-checked.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.controller.SignInController;
import fr.ixsator.product.presentation.presenter.SignInPresenter;

import javax.inject.Provider;

/**
 * No presenter is stored, so each get() call resolves all six providers and calls the module
 * again.
 */
public final class ActivityModule_ProvideSignInPresenterFactory
        implements Factory<SignInPresenter> {
    private final ActivityModule module;
    private final Provider<UseCaseRunner> runnerProvider;
    private final Provider<UseCaseFactory> factoryProvider;
    private final Provider<EventBus> busProvider;
    /**
     * The SignInController arrives through its own provider, so its lifetime is decided by how
     * that provider is bound, not by this factory.
     */
    private final Provider<SignInController> signInControllerProvider;
    private final Provider<PasswordPoliciesController> passwordPoliciesControllerProvider;
    private final Provider<UserPreferences> userPreferencesProvider;

    /**
     * Assigns fields only. A null argument is not detected until get() dereferences it.
     */
    public ActivityModule_ProvideSignInPresenterFactory(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<SignInController> signInControllerProvider,
            Provider<PasswordPoliciesController> passwordPoliciesControllerProvider,
            Provider<UserPreferences> userPreferencesProvider) {
        this.module = module;
        this.runnerProvider = runnerProvider;
        this.factoryProvider = factoryProvider;
        this.busProvider = busProvider;
        this.signInControllerProvider = signInControllerProvider;
        this.passwordPoliciesControllerProvider = passwordPoliciesControllerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Use this when the six values are already resolved. A null from the module becomes a
     * NullPointerException with the message below.
     */
    public static SignInPresenter provideSignInPresenter(
            ActivityModule module,
            UseCaseRunner runner,
            UseCaseFactory factory,
            EventBus bus,
            SignInController signInController,
            PasswordPoliciesController passwordPoliciesController,
            UserPreferences userPreferences) {
        return Preconditions.checkNotNull(
                module.createSignInPresenter(
                        runner,
                        factory,
                        bus,
                        signInController,
                        passwordPoliciesController,
                        userPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments are evaluated left to right, so the runner is obtained first and user preferences
     * last. A provider that throws stops the chain before the module is called.
     */
    public static SignInPresenter provideInstance(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<SignInController> signInControllerProvider,
            Provider<PasswordPoliciesController> passwordPoliciesControllerProvider,
            Provider<UserPreferences> userPreferencesProvider) {
        return provideSignInPresenter(
                module,
                runnerProvider.get(),
                factoryProvider.get(),
                busProvider.get(),
                signInControllerProvider.get(),
                passwordPoliciesControllerProvider.get(),
                userPreferencesProvider.get());
    }


    @Override
    public SignInPresenter get() {
        return provideInstance(
                module,
                runnerProvider,
                factoryProvider,
                busProvider,
                signInControllerProvider,
                passwordPoliciesControllerProvider,
                userPreferencesProvider);
    }

    /**
     * Static equivalent of the constructor, with identical parameters in the same order.
     */
    public static ActivityModule_ProvideSignInPresenterFactory create(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<SignInController> signInControllerProvider,
            Provider<PasswordPoliciesController> passwordPoliciesControllerProvider,
            Provider<UserPreferences> userPreferencesProvider) {
        return new ActivityModule_ProvideSignInPresenterFactory(
            module,
            runnerProvider,
            factoryProvider,
            busProvider,
            signInControllerProvider,
            passwordPoliciesControllerProvider,
            userPreferencesProvider);
    }
}
