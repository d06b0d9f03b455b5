/*
 * Supplies a SignInController by passing a ViewModelStackManager, fetched from its provider on
 * each get() call, to ActivityModule.createSignInController. A null result from the module becomes
 * a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.SignInController;
import fr.ixsator.product.presentation.model.manager.ViewModelStackManager;

import javax.inject.Provider;

/**
 * No instance is kept, so every get() call asks the module again.
 */
public final class ActivityModule_ProvideSignInControllerFactory
    implements Factory<SignInController> {
  private final ActivityModule module;

  private final Provider<ViewModelStackManager> viewModelStackManagerProvider;

  public ActivityModule_ProvideSignInControllerFactory(
      ActivityModule module, Provider<ViewModelStackManager> viewModelStackManagerProvider) {
    this.module = module;
    this.viewModelStackManagerProvider = viewModelStackManagerProvider;
  }

  public static SignInController provideSignInController(
      ActivityModule module, ViewModelStackManager viewModelStackManager) {
    return Preconditions.checkNotNull(
        module.createSignInController(viewModelStackManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the provider once per call and forwards the value to provideSignInController.
   */
  public static SignInController provideInstance(
      ActivityModule module, Provider<ViewModelStackManager> viewModelStackManagerProvider) {
    return provideSignInController(module, viewModelStackManagerProvider.get());
  }

  @Override
  public SignInController get() {
    return provideInstance(module, viewModelStackManagerProvider);
  }

  /**
   * Same as calling the constructor; performs no checks.
   */
  public static ActivityModule_ProvideSignInControllerFactory create(
      ActivityModule module, Provider<ViewModelStackManager> viewModelStackManagerProvider) {
    return new ActivityModule_ProvideSignInControllerFactory(module, viewModelStackManagerProvider);
  }
}
