/*
 * Supplies a DateTimeManager built from six collaborators: a DateConfig, UserPreferences, a
 * TimeUnitConverter, a LoggerWrapper, a TimeReferenceDataReader and a DateFormatFactory. Each
 * comes from its own provider and is passed in that order to
 * ApplicationModule.provideDateTimeManager. The factory stores the module and the six providers at
 * construction and asks them for values only when get or provideInstance runs. A null from the
 * module is rejected with a NullPointerException, so callers receive either a non-null manager or
 * an exception.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.TimeReferenceDataReader;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.infrastructure.date.DateFormatFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDateTimeManagerFactory implements Factory<DateTimeManager> {
  private final ApplicationModule module;

  /**
   * The factory keeps providers rather than resolved values, so each get call sees whatever the
   * bindings return at that moment.
   */
  private final Provider<DateConfig> dateConfigProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<TimeUnitConverter> timeUnitConverterProvider;

  private final Provider<LoggerWrapper> loggerProvider;

  private final Provider<TimeReferenceDataReader> timeReferenceReaderProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public ApplicationModule_ProvideDateTimeManagerFactory(ApplicationModule module,
      Provider<DateConfig> dateConfigProvider, Provider<UserPreferences> userPreferencesProvider, Provider<TimeUnitConverter> timeUnitConverterProvider, Provider<LoggerWrapper> loggerProvider, Provider<TimeReferenceDataReader> timeReferenceReaderProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {  
    this.module = module;
    this.dateConfigProvider = dateConfigProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.timeUnitConverterProvider = timeUnitConverterProvider;
    this.loggerProvider = loggerProvider;
    this.timeReferenceReaderProvider = timeReferenceReaderProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * All six providers are called once per invocation, left to right, before the module runs. Two
   * calls to get therefore trigger twelve provider calls and two module calls. An exception from
   * any provider stops the sequence, and the module is not reached.
   */
  @Override
  public DateTimeManager get() {
    return Preconditions.checkNotNull(
        module.provideDateTimeManager(dateConfigProvider.get(), userPreferencesProvider.get(), timeUnitConverterProvider.get(), loggerProvider.get(), timeReferenceReaderProvider.get(), dateFormatFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the six providers in the same order as get and hands the values to
   * proxyProvideDateTimeManager, which performs the null check.
   */
  public static DateTimeManager provideInstance(ApplicationModule module,
      Provider<DateConfig> dateConfigProvider, Provider<UserPreferences> userPreferencesProvider, Provider<TimeUnitConverter> timeUnitConverterProvider, Provider<LoggerWrapper> loggerProvider, Provider<TimeReferenceDataReader> timeReferenceReaderProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return proxyProvideDateTimeManager(module, dateConfigProvider.get(), userPreferencesProvider.get(), timeUnitConverterProvider.get(), loggerProvider.get(), timeReferenceReaderProvider.get(), dateFormatFactoryProvider.get());
  }

  /**
   * Only stores the providers; no collaborator is requested until a value is needed.
   */
  public static ApplicationModule_ProvideDateTimeManagerFactory create(ApplicationModule module,
      Provider<DateConfig> dateConfigProvider, Provider<UserPreferences> userPreferencesProvider, Provider<TimeUnitConverter> timeUnitConverterProvider, Provider<LoggerWrapper> loggerProvider, Provider<TimeReferenceDataReader> timeReferenceReaderProvider, Provider<DateFormatFactory> dateFormatFactoryProvider) {    
    return new ApplicationModule_ProvideDateTimeManagerFactory(module, dateConfigProvider, userPreferencesProvider, timeUnitConverterProvider, loggerProvider, timeReferenceReaderProvider, dateFormatFactoryProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDateTimeManager}, which must not be null.
   */
  public static DateTimeManager proxyProvideDateTimeManager(ApplicationModule instance, DateConfig dateConfig, UserPreferences userPreferences, TimeUnitConverter timeUnitConverter, LoggerWrapper logger, TimeReferenceDataReader timeReferenceReader, DateFormatFactory dateFormatFactory) {
    return Preconditions.checkNotNull(
        instance.provideDateTimeManager(dateConfig, userPreferences, timeUnitConverter, logger, timeReferenceReader, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
