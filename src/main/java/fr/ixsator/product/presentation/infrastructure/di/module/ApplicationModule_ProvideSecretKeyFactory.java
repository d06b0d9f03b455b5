/*
 * Binds a String that the module's provideHashedKey derives from a Key and a MessageDigest. Both
 * are pulled from their own Provider on every get. The path runs get, then
 * provideSecretKeyFromProviders, which resolves the providers, then provideSecretKey, which makes
 * the module call and does the null check. The factory keeps no result, so each get repeats the
 * whole chain.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.Key;
import java.security.MessageDigest;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSecretKeyFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Key> keyProvider;

  private final Provider<MessageDigest> digestProvider;

  /**
   * Only the module and the two providers are stored; no Key or MessageDigest is fetched until get
   * runs, so the factory can exist before those bindings are usable.
   */
  public ApplicationModule_ProvideSecretKeyFactory(
      ApplicationModule module,
      Provider<Key> keyProvider,
      Provider<MessageDigest> digestProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.digestProvider = digestProvider;
  }

  @Override
  public String get() {
    return provideSecretKeyFromProviders(module, keyProvider, digestProvider);
  }

  public static String provideSecretKeyFromProviders(
      ApplicationModule module,
      Provider<Key> keyProvider,
      Provider<MessageDigest> digestProvider) {
    // Java evaluates arguments left to right, so the Key provider is asked before the
    // MessageDigest provider.
    return provideSecretKey(module, keyProvider.get(), digestProvider.get());
  }

  public static ApplicationModule_ProvideSecretKeyFactory create(
      ApplicationModule module,
      Provider<Key> keyProvider,
      Provider<MessageDigest> digestProvider) {
    return new ApplicationModule_ProvideSecretKeyFactory(module, keyProvider, digestProvider);
  }

  public static String provideSecretKey(ApplicationModule instance, Key key, MessageDigest digest) {
    return Preconditions.checkNotNull(
        instance.provideHashedKey(key, digest),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
