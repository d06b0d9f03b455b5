/*
 * Keeps one provider, and in injectMembers takes a controller from it and writes it into the
 * widget's package-visible field; create only wraps the constructor.
 */
package fr.ixsator.product.presentation.view.appwidgets;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetController;

import javax.inject.Provider;

/**
 * Sets WhereDoYouGoWidget's injected field; DaggerApplicationComponent's widget subcomponent
 * calls the static method.
 */
public final class WhereDoYouGoWidget_MembersInjector implements MembersInjector<WhereDoYouGoWidget> {
  /**
   * Asked again on each injectMembers call, so the provider's scope decides whether widgets share
   * a controller.
   */
  private final Provider<WhereDoYouGoWidgetController> whereDoYouGoWidgetControllerProvider;

  public WhereDoYouGoWidget_MembersInjector(
      Provider<WhereDoYouGoWidgetController> whereDoYouGoWidgetControllerProvider) {
    this.whereDoYouGoWidgetControllerProvider = whereDoYouGoWidgetControllerProvider;
  }

  public static MembersInjector<WhereDoYouGoWidget> create(
      Provider<WhereDoYouGoWidgetController> whereDoYouGoWidgetControllerProvider) {
    return new WhereDoYouGoWidget_MembersInjector(whereDoYouGoWidgetControllerProvider);
  }

  @Override
  public void injectMembers(WhereDoYouGoWidget instance) {
    injectWhereDoYouGoWidgetController(instance, whereDoYouGoWidgetControllerProvider.get());
  }

  public static void injectWhereDoYouGoWidgetController(
      WhereDoYouGoWidget instance, WhereDoYouGoWidgetController whereDoYouGoWidgetController) {
    // WhereDoYouGoWidget's click handling asks this controller whether home and work are set and
    // reads their points, so it must be set before any click broadcast is handled.
    instance.whereDoYouGoWidgetController = whereDoYouGoWidgetController;
  }
}
