/*
 * Supplies an EventBus built around a CacheManager: the manager comes from cacheManagerProvider
 * and is passed to ApplicationModule.provideEventBus, and a null bus is rejected. get uses the
 * stored module and provider, and provideInstance does the same statically. proxyMEventBus serves
 * callers that already hold a CacheManager.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.eventbus.CacheManager;
import fr.ixsator.product.domain.eventbus.EventBus;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  public ApplicationModule_ProvideEventBusFactory(ApplicationModule module,
      Provider<CacheManager> cacheManagerProvider) {  
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * The CacheManager is requested anew on each call, so whether successive buses share one manager
   * is decided by that provider's binding.
   */
  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideEventBus(cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the provider once, then relies on proxyMEventBus for the null check.
   */
  public static EventBus provideInstance(ApplicationModule module,
      Provider<CacheManager> cacheManagerProvider) {
    return proxyMEventBus(module, cacheManagerProvider.get());
  }

  public static ApplicationModule_ProvideEventBusFactory create(ApplicationModule module,
      Provider<CacheManager> cacheManagerProvider) {    
    return new ApplicationModule_ProvideEventBusFactory(module, cacheManagerProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideEventBus}, which must not be null.
   */
  public static EventBus proxyMEventBus(ApplicationModule instance, CacheManager cacheManager) {
    return Preconditions.checkNotNull(
        instance.provideEventBus(cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
