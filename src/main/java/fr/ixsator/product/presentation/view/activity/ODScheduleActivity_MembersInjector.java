/*
 * Sets each dependency of ODScheduleActivity by direct field assignment, with one static method
 * per @Inject field and no null checks or ordering between them. The activity's injected fields
 * are package-visible so that these methods, in the same package, can write them; making one of
 * them private would break its method here.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.presenter.ODSchedulePresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

public final class ODScheduleActivity_MembersInjector {
  /**
   * Overwrites whatever the field already holds.
   */
  public static void injectDateTimeManager(ODScheduleActivity instance, DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectFavoriteVisualController(
      ODScheduleActivity instance, FavoriteVisualController favoriteVisualController) {
    instance.favoriteVisualController = favoriteVisualController;
  }

  public static void injectWebRequestVisualController(
      ODScheduleActivity instance, WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void injectOdSchedulePresenter(
      ODScheduleActivity instance, ODSchedulePresenter odSchedulePresenter) {
    instance.odSchedulePresenter = odSchedulePresenter;
  }

  public static void injectAdapterFactory(
      ODScheduleActivity instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectFragmentFactory(
      ODScheduleActivity instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
