/*
 * Static setters that write the presenter, adapter factory and model mapper straight into the
 * package-visible @Inject fields of a SearchTripPointFragment. Each one replaces the field's value
 * without checks.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.SearchFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class SearchTripPointFragment_MembersInjector {
  public static void injectTripPointModelMapper(SearchTripPointFragment instance, TripPointModelMapper tripPointModelMapper) {
    instance.tripPointModelMapper = tripPointModelMapper;
  }

  public static void injectPresenter(SearchTripPointFragment instance, SearchFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(SearchTripPointFragment instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
