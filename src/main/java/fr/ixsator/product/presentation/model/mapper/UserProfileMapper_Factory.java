/*
 * Dagger factory for a mapper with no dependencies. create always returns the one shared factory,
 * but get and provideInstance each build a new mapper.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

public final class UserProfileMapper_Factory implements Factory<UserProfileMapper> {
  private static final UserProfileMapper_Factory INSTANCE = new UserProfileMapper_Factory();

  @Override
  public UserProfileMapper get() {
    return provideInstance();
  }

  public static UserProfileMapper_Factory create() {
    return INSTANCE;
  }

  public static UserProfileMapper newUserProfileMapper() {
    return new UserProfileMapper();
  }

  public static UserProfileMapper provideInstance() {
    return new UserProfileMapper();
  }
}
