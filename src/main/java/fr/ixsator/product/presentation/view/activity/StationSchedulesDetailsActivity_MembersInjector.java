/*
 * Assigns the presenter, the adapter factory and the pager change listener factory straight into
 * the activity's fields, so those fields cannot be private; the three static methods are
 * independent and may run in any order.
 */
package fr.ixsator.product.presentation.view.activity;

import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.presenter.StationSchedulesPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

/**
 * Sets StationSchedulesDetailsActivity's injected fields; each method touches one field.
 */
public final class StationSchedulesDetailsActivity_MembersInjector {
  /**
   * Overwrites any presenter already set; a null argument is stored as is, with no check.
   */
  public static void injectPresenter(StationSchedulesDetailsActivity instance,
      StationSchedulesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(StationSchedulesDetailsActivity instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectPagerChangeListenerFactory(StationSchedulesDetailsActivity instance,
      PagerChangeListenerFactory pagerChangeListenerFactory) {
    instance.pagerChangeListenerFactory = pagerChangeListenerFactory;
  }
}
