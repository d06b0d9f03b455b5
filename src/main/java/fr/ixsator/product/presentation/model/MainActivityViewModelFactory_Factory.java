/*
 * Supplies MainActivityViewModelFactory instances through Dagger's Factory interface: create hands
 * out one shared provider, and each get call builds a new factory through provideInstance.
 */
package fr.ixsator.product.presentation.model;

import dagger.internal.Factory;

public final class MainActivityViewModelFactory_Factory implements Factory<MainActivityViewModelFactory> {
  /**
   * A single provider instance suffices because get takes no inputs and holds no state.
   */
  private static final MainActivityViewModelFactory_Factory INSTANCE = new MainActivityViewModelFactory_Factory();

  public static MainActivityViewModelFactory_Factory create() {
    return INSTANCE;
  }

  public static MainActivityViewModelFactory newMainActivityViewModelFactory() {
    return new MainActivityViewModelFactory();
  }

  public static MainActivityViewModelFactory provideInstance() {
    return new MainActivityViewModelFactory();
  }

  @Override
  public MainActivityViewModelFactory get() {
    return provideInstance();
  }
}
