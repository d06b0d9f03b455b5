/*
 * Dagger Factory for MyStopsWidgetControllerImpl, which has no constructor dependencies. create
 * always returns the one shared factory, while get and newInstance build a new controller on each
 * call.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import dagger.internal.Factory;

public final class MyStopsWidgetControllerImpl_Factory implements Factory<MyStopsWidgetControllerImpl> {
  private static final MyStopsWidgetControllerImpl_Factory INSTANCE = new MyStopsWidgetControllerImpl_Factory();

  @Override
  public MyStopsWidgetControllerImpl get() {
    return newInstance();
  }

  public static MyStopsWidgetControllerImpl_Factory create() {
    return INSTANCE;
  }

  public static MyStopsWidgetControllerImpl newInstance() {
    return new MyStopsWidgetControllerImpl();
  }
}
