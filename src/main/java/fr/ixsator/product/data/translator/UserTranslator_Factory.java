/*
 * Hands out UserTranslator instances through Dagger's Factory interface; create always returns the
 * single shared factory, while get() builds a new translator on every call.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class UserTranslator_Factory implements Factory<UserTranslator> {
  private static final UserTranslator_Factory INSTANCE = new UserTranslator_Factory();

  public static UserTranslator newInstance() {
    return new UserTranslator();
  }

  public static UserTranslator_Factory create() {
    return INSTANCE;
  }

  public UserTranslator createInstance() {
    return newInstance();
  }

  @Override
  public UserTranslator get() {
    return createInstance();
  }
}
