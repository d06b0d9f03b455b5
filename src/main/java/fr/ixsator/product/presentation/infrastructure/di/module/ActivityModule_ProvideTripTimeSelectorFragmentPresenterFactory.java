/*
 * Builds a TripTimeSelectorFragmentPresenter for Dagger from an Android Context and a
 * DateTimeManager, both held as Providers. get() passes the providers to the static provide
 * method, which resolves the Context first and the DateTimeManager second. It then hands both to
 * the proxy method, which calls ActivityModule.createTripTimeSelectorFragmentPresenter and rejects
 * a null result. create() returns a new factory each time and does not resolve anything.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.presenter.TripTimeSelectorFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideTripTimeSelectorFragmentPresenterFactory implements Factory<TripTimeSelectorFragmentPresenter> {
  private final ActivityModule module;

  /**
   * The Context is fetched anew on every get() rather than stored, so the presenter receives
   * whatever this provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public ActivityModule_ProvideTripTimeSelectorFragmentPresenterFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public TripTimeSelectorFragmentPresenter get() {
    return provideTripTimeSelectorFragmentPresenter(module, contextProvider, dateTimeManagerProvider);
  }

  public static TripTimeSelectorFragmentPresenter provideTripTimeSelectorFragmentPresenter(
      ActivityModule module, Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    // Resolution order is context first, then dateTimeManager, because arguments are evaluated
    // left to right; a throwing context provider stops the call before the DateTimeManager is
    // requested.
    return proxyProvideTripTimeSelectorFragmentPresenter(module, contextProvider.get(), dateTimeManagerProvider.get());
  }

  public static ActivityModule_ProvideTripTimeSelectorFragmentPresenterFactory create(
      ActivityModule module, Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new ActivityModule_ProvideTripTimeSelectorFragmentPresenterFactory(module, contextProvider, dateTimeManagerProvider);
  }

  public static TripTimeSelectorFragmentPresenter proxyProvideTripTimeSelectorFragmentPresenter(
      ActivityModule instance, Context context, DateTimeManager dateTimeManager) {
    // Only the presenter returned by the module is null-checked; the context and dateTimeManager
    // are forwarded as received.
    return Preconditions.checkNotNull(instance.createTripTimeSelectorFragmentPresenter(context, dateTimeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
