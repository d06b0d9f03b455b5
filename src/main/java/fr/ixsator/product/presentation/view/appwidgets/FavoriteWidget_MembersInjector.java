/*
 * Holds one provider per dependency. On injectMembers it asks each provider for an instance and
 * writes it into the widget's package-visible fields through the static inject methods. create
 * only wraps the constructor, and the static methods can also be called with ready instances,
 * which bypasses the providers.
 */
package fr.ixsator.product.presentation.view.appwidgets;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExternalUseCasesImpl;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;

import javax.inject.Provider;

/**
 * Sets FavoriteWidget's injected fields; DaggerApplicationComponent's widget subcomponent calls
 * the static methods.
 */
public final class FavoriteWidget_MembersInjector implements MembersInjector<FavoriteWidget> {
  /**
   * Each injectMembers call asks the providers again, so the provider's scope, not this class,
   * decides whether widgets share a controller or get a fresh one.
   */
  private final Provider<MyStopsWidgetController> myStopsWidgetControllerProvider;

  private final Provider<WidgetSynchronizer> widgetSynchronizerProvider;

  private final Provider<FavoriteExternalUseCasesImpl> favoriteExternalUseCasesProvider;

  public FavoriteWidget_MembersInjector(
      Provider<MyStopsWidgetController> myStopsWidgetControllerProvider,
      Provider<WidgetSynchronizer> widgetSynchronizerProvider,
      Provider<FavoriteExternalUseCasesImpl> favoriteExternalUseCasesProvider) {
    this.myStopsWidgetControllerProvider = myStopsWidgetControllerProvider;
    this.widgetSynchronizerProvider = widgetSynchronizerProvider;
    this.favoriteExternalUseCasesProvider = favoriteExternalUseCasesProvider;
  }

  public static MembersInjector<FavoriteWidget> create(
      Provider<MyStopsWidgetController> myStopsWidgetControllerProvider,
      Provider<WidgetSynchronizer> widgetSynchronizerProvider,
      Provider<FavoriteExternalUseCasesImpl> favoriteExternalUseCasesProvider) {
    return new FavoriteWidget_MembersInjector(
        myStopsWidgetControllerProvider, widgetSynchronizerProvider, favoriteExternalUseCasesProvider);
  }

  @Override
  public void injectMembers(FavoriteWidget instance) {
    // The three fields are set one after another, so a provider that throws leaves the later
    // fields unset.
    injectMyStopsWidgetController(instance, myStopsWidgetControllerProvider.get());
    injectWidgetSynchronizer(instance, widgetSynchronizerProvider.get());
    injectFavoriteExternalUseCases(instance, favoriteExternalUseCasesProvider.get());
  }

  public static void injectMyStopsWidgetController(
      FavoriteWidget instance, MyStopsWidgetController myStopsWidgetController) {
    // A plain field write with no null check; FavoriteWidget.onReceive calls setWidget on this
    // value right after injection, so a null here would fail there.
    instance.myStopsWidgetController = myStopsWidgetController;
  }

  public static void injectWidgetSynchronizer(
      FavoriteWidget instance, WidgetSynchronizer widgetSynchronizer) {
    instance.widgetSynchronizer = widgetSynchronizer;
  }

  public static void injectFavoriteExternalUseCases(
      FavoriteWidget instance, FavoriteExternalUseCasesImpl favoriteExternalUseCases) {
    instance.favoriteExternalUseCases = favoriteExternalUseCases;
  }
}
