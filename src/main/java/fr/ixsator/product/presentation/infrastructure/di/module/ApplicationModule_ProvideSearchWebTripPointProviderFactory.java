/*
 * Supplies a SearchWebTripPointProvider to the dependency graph by asking the module for one each
 * time get is called; it needs no other dependencies. The instance method get and the static
 * provideInstance both end in the same static proxy. That proxy holds the only null check, so code
 * with or without a factory instance gets identical behaviour.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.SearchWebTripPointProvider;

public final class ApplicationModule_ProvideSearchWebTripPointProviderFactory
    implements Factory<SearchWebTripPointProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSearchWebTripPointProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SearchWebTripPointProvider get() {
    return proxyProvideSearchWebTripPointProvider(module);
  }

  public static SearchWebTripPointProvider provideInstance(ApplicationModule module) {
    return proxyProvideSearchWebTripPointProvider(module);
  }

  public static ApplicationModule_ProvideSearchWebTripPointProviderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSearchWebTripPointProviderFactory(module);
  }

  public static SearchWebTripPointProvider proxyProvideSearchWebTripPointProvider(
      ApplicationModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a bad binding fails here instead of at the injection site.
    return Preconditions.checkNotNull(
        instance.provideSearchWebTripPointProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
