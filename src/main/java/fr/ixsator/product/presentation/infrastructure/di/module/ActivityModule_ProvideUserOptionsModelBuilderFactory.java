/*
 * Supplies a UserOptionsModelBuilder to Dagger by calling
 * ActivityModule.createUserOptionsModelBuilder on the stored module. The flow runs from get()
 * through the static provide and proxy methods, and every call asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.model.builder.UserOptionsModelBuilder;

public final class ActivityModule_ProvideUserOptionsModelBuilderFactory implements Factory<UserOptionsModelBuilder> {
  private final ActivityModule module;

  public ActivityModule_ProvideUserOptionsModelBuilderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public UserOptionsModelBuilder get() {
    return provideUserOptionsModelBuilder(module);
  }

  public static UserOptionsModelBuilder provideUserOptionsModelBuilder(ActivityModule module) {
    return proxyProvideUserOptionsModelBuilder(module);
  }

  public static ActivityModule_ProvideUserOptionsModelBuilderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideUserOptionsModelBuilderFactory(module);
  }

  public static UserOptionsModelBuilder proxyProvideUserOptionsModelBuilder(
      ActivityModule instance) {
    // The module method takes no arguments; its result is null-checked, and a null result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createUserOptionsModelBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
