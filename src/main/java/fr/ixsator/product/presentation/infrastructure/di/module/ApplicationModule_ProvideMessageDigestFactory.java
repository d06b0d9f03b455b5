/*
 * Supplies a java.security.MessageDigest from the module's provideMessageDigest, calling the
 * module on every get() with no other dependencies and no caching here.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.MessageDigest;

public final class ApplicationModule_ProvideMessageDigestFactory
    implements Factory<MessageDigest> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMessageDigestFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MessageDigest get() {
    return provideMessageDigest(module);
  }

  public static ApplicationModule_ProvideMessageDigestFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMessageDigestFactory(module);
  }

  public static MessageDigest provideInstance(ApplicationModule module) {
    return provideMessageDigest(module);
  }

  public static MessageDigest provideMessageDigest(ApplicationModule instance) {
    // A MessageDigest holds running hash state; whether callers share one depends on what the
    // module returns, since this factory only forwards it after a null check.
    return Preconditions.checkNotNull(
        instance.provideMessageDigest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
