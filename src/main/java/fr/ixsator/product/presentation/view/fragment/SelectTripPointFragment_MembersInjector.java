/*
 * Each static method writes one injected dependency straight into the fragment, which works
 * because the fragment declares those fields without private in this same package.
 */
package fr.ixsator.product.presentation.view.fragment;

import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.SelectTripPointFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

/**
 * Sets SelectTripPointFragment's injected fields; each method touches one field.
 */
public final class SelectTripPointFragment_MembersInjector {
  /**
   * No check is made: whatever is passed, null included, becomes the field's value.
   */
  public static void injectPresenter(SelectTripPointFragment instance,
      SelectTripPointFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(SelectTripPointFragment instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectTripPointModelMapper(SelectTripPointFragment instance,
      TripPointModelMapper tripPointModelMapper) {
    instance.tripPointModelMapper = tripPointModelMapper;
  }
}
