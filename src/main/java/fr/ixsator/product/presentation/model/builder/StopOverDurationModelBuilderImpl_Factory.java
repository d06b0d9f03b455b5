/*
 * Dagger factory for the stop-over duration builder: create() hands out one shared factory that
 * holds no state, while get(), provideInstance() and newStopOverDurationModelBuilderImpl() each
 * construct a fresh builder through its no-argument constructor, so builders are never shared.
 */
package fr.ixsator.product.presentation.model.builder;

import dagger.internal.Factory;

public final class StopOverDurationModelBuilderImpl_Factory implements Factory<StopOverDurationModelBuilderImpl> {
  private static final StopOverDurationModelBuilderImpl_Factory INSTANCE = new StopOverDurationModelBuilderImpl_Factory();

  @Override
  public StopOverDurationModelBuilderImpl get() {
    return provideInstance();
  }

  public static StopOverDurationModelBuilderImpl_Factory create() {
    return INSTANCE;
  }

  public static StopOverDurationModelBuilderImpl provideInstance() {
    return new StopOverDurationModelBuilderImpl();
  }

  public static StopOverDurationModelBuilderImpl newStopOverDurationModelBuilderImpl() {
    return new StopOverDurationModelBuilderImpl();
  }
}
