/*
 * Writes the injected adapter factory straight into the fragment's package-visible field, with no
 * null check.
 */
package fr.ixsator.product.presentation.view.fragment;

import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

/**
 * Sets StationSchedulesFragment's injected field.
 */
public final class StationSchedulesFragment_MembersInjector {
  public static void injectAdapterFactory(StationSchedulesFragment instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
