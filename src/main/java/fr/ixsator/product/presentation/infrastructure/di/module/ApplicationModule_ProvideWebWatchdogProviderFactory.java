/*
 * Builds a WatchdogProvider from an HttpRequestMaker, a WatchdogTranslator and a DateTimeManager,
 * using ApplicationModule.provideWatchdogProvider. Callers get the factory from create or the
 * constructor. Each get call passes the three stored Providers to provideInstance, which resolves
 * them and forwards the values to provideWebWatchdogProvider. That static method is where the
 * module is called and where a null result becomes an exception.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.WatchdogTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.provider.WatchdogProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWebWatchdogProviderFactory
  implements Factory<WatchdogProvider>
{
  private final ApplicationModule module;
  private final Provider<HttpRequestMaker> httpRequestMaker;
  private final Provider<WatchdogTranslator> watchdogTranslator;
  private final Provider<DateTimeManager> dateTimeManager;
  
  public ApplicationModule_ProvideWebWatchdogProviderFactory(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<WatchdogTranslator> watchdogTranslatorProvider, Provider<DateTimeManager> dateTimeManagerProvider)
  {
    this.module = module;
    httpRequestMaker = httpRequestMakerProvider;
    watchdogTranslator = watchdogTranslatorProvider;
    dateTimeManager = dateTimeManagerProvider;
  }
  
  /**
   * The module method it calls is provideWatchdogProvider, without the Web in this method's name;
   * a null return throws NullPointerException with this message.
   */
  public static WatchdogProvider provideWebWatchdogProvider(ApplicationModule module, HttpRequestMaker httpRequestMaker, WatchdogTranslator watchdogTranslator, DateTimeManager dateTimeManager)
  {
    return Preconditions.checkNotNull(module.provideWatchdogProvider(httpRequestMaker, watchdogTranslator, dateTimeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static WatchdogProvider provideInstance(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<WatchdogTranslator> watchdogTranslatorProvider, Provider<DateTimeManager> dateTimeManagerProvider)
  {
    // Request maker, translator and date-time manager are resolved in that order before the module
    // runs.
    return provideWebWatchdogProvider(module, httpRequestMakerProvider.get(), watchdogTranslatorProvider.get(), dateTimeManagerProvider.get());
  }
  
  public static ApplicationModule_ProvideWebWatchdogProviderFactory create(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<WatchdogTranslator> watchdogTranslatorProvider, Provider<DateTimeManager> dateTimeManagerProvider)
  {
    return new ApplicationModule_ProvideWebWatchdogProviderFactory(module, httpRequestMakerProvider, watchdogTranslatorProvider, dateTimeManagerProvider);
  }
  
  /**
   * No instance is kept, so each call yields whatever the module builds from freshly resolved
   * inputs.
   */
  public WatchdogProvider get()
  {
    return provideInstance(module, httpRequestMaker, watchdogTranslator, dateTimeManager);
  }
}
