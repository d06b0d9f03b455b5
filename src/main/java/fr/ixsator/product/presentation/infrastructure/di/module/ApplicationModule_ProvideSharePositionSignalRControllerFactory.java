/*
 * Supplies a SharePositionSignalRController by passing a LoggerWrapper to the module's
 * provideSharePositionSignalRController. The factory is built through its public constructor. get
 * resolves the logger provider through a static helper, then calls a static method that does the
 * module call and the null check. Every get repeats both steps.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.signalr.SharePositionSignalRController;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharePositionSignalRControllerFactory implements Factory<SharePositionSignalRController> {
  private ApplicationModule module;

  private Provider<LoggerWrapper> loggerWrapperProvider;

  /**
   * Holds the module and the LoggerWrapper provider as given; the logger is not fetched until get
   * runs.
   */
  public ApplicationModule_ProvideSharePositionSignalRControllerFactory(
      ApplicationModule module,
      Provider<LoggerWrapper> loggerWrapperProvider) {
    this.module = module;
    this.loggerWrapperProvider = loggerWrapperProvider;
  }

  @Override
  public SharePositionSignalRController get() {
    return provideSharePositionSignalRControllerFromProvider(module, loggerWrapperProvider);
  }

  public static SharePositionSignalRController provideSharePositionSignalRControllerFromProvider(
      ApplicationModule module,
      Provider<LoggerWrapper> loggerWrapperProvider) {
    // The LoggerWrapper is resolved here on each call, so the controller is always built with the
    // provider's current result.
    return provideSharePositionSignalRController(module, loggerWrapperProvider.get());
  }

  public static SharePositionSignalRController provideSharePositionSignalRController(
      ApplicationModule instance,
      LoggerWrapper loggerWrapper) {
    // A null controller from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharePositionSignalRController(loggerWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
