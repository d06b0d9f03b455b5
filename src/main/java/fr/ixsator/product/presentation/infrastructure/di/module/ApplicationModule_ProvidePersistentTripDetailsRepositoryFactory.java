/*
 * Builds the PersistentPlannedTripRepository from twelve collaborators: three translators,
 * reader/writer pairs for watchdog, planned-trip, scheduled-watchdog and fares data, and a logger.
 * The factory holds one Provider per collaborator. get and getPersistentTripDetailsRepository pass
 * all of them to provideInstance, which resolves each one and hands the results to
 * ApplicationModule.providePersistentPlannedTripRepository. Nothing is cached here, so each call
 * resolves all twelve providers again and asks the module for a repository again. A null from the
 * module becomes a NullPointerException and is never returned.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.accessor.FaresDataReader;
import fr.ixsator.product.data.database.accessor.FaresDataWriter;
import fr.ixsator.product.data.database.accessor.PlannedTripDataReader;
import fr.ixsator.product.data.database.accessor.PlannedTripDataWriter;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataReader;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataWriter;
import fr.ixsator.product.data.database.accessor.WatchdogDataReader;
import fr.ixsator.product.data.database.accessor.WatchdogDataWriter;
import fr.ixsator.product.data.translator.FaresTranslator;
import fr.ixsator.product.data.translator.TripResultTranslator;
import fr.ixsator.product.data.translator.WatchdogTranslator;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;

import javax.inject.Provider;

/**
 * Implementing Factory, which extends javax.inject.Provider, lets this object be passed wherever a
 * Provider of the repository is expected.
 */
public final class ApplicationModule_ProvidePersistentTripDetailsRepositoryFactory implements Factory<PersistentPlannedTripRepository> {
  /**
   * The module whose providePersistentPlannedTripRepository method does the construction. Only the
   * reference is stored, so any state inside the module is shared by every call made through this
   * factory.
   */
  private final ApplicationModule module;

  private final Provider<TripResultTranslator> tripResultTranslatorProvider;

  private final Provider<WatchdogTranslator> watchdogTranslatorProvider;

  private final Provider<FaresTranslator> faresTranslatorProvider;

  private final Provider<WatchdogDataReader> watchdogDataReaderProvider;

  private final Provider<WatchdogDataWriter> watchdogDataWriterProvider;

  private final Provider<PlannedTripDataReader> plannedTripDataReaderProvider;

  private final Provider<PlannedTripDataWriter> plannedTripDataWriterProvider;

  private final Provider<ScheduledWatchdogDataReader> scheduledWatchdogDataReaderProvider;

  private final Provider<ScheduledWatchdogDataWriter> scheduledWatchdogDataWriterProvider;

  private final Provider<FaresDataReader> faresDataReaderProvider;

  private final Provider<FaresDataWriter> faresDataWriterProvider;

  private final Provider<LoggerWrapper> loggerWrapperProvider;

  /**
   * Only stores the module and providers. None of them is resolved here, so building the factory
   * creates no collaborator. A null provider is not detected until an instance is requested.
   */
  public ApplicationModule_ProvidePersistentTripDetailsRepositoryFactory(ApplicationModule module,
      Provider<TripResultTranslator> tripResultTranslatorProvider,
      Provider<WatchdogTranslator> watchdogTranslatorProvider,
      Provider<FaresTranslator> faresTranslatorProvider,
      Provider<WatchdogDataReader> watchdogDataReaderProvider,
      Provider<WatchdogDataWriter> watchdogDataWriterProvider,
      Provider<PlannedTripDataReader> plannedTripDataReaderProvider,
      Provider<PlannedTripDataWriter> plannedTripDataWriterProvider,
      Provider<ScheduledWatchdogDataReader> scheduledWatchdogDataReaderProvider,
      Provider<ScheduledWatchdogDataWriter> scheduledWatchdogDataWriterProvider,
      Provider<FaresDataReader> faresDataReaderProvider,
      Provider<FaresDataWriter> faresDataWriterProvider,
      Provider<LoggerWrapper> loggerWrapperProvider) {
    this.module = module;
    this.tripResultTranslatorProvider = tripResultTranslatorProvider;
    this.watchdogTranslatorProvider = watchdogTranslatorProvider;
    this.faresTranslatorProvider = faresTranslatorProvider;
    this.watchdogDataReaderProvider = watchdogDataReaderProvider;
    this.watchdogDataWriterProvider = watchdogDataWriterProvider;
    this.plannedTripDataReaderProvider = plannedTripDataReaderProvider;
    this.plannedTripDataWriterProvider = plannedTripDataWriterProvider;
    this.scheduledWatchdogDataReaderProvider = scheduledWatchdogDataReaderProvider;
    this.scheduledWatchdogDataWriterProvider = scheduledWatchdogDataWriterProvider;
    this.faresDataReaderProvider = faresDataReaderProvider;
    this.faresDataWriterProvider = faresDataWriterProvider;
    this.loggerWrapperProvider = loggerWrapperProvider;
  }

  /**
   * For callers that already hold resolved collaborators rather than Providers. The numbered names
   * map by position: reader/writer is the watchdog pair, reader2/writer2 the planned-trip pair,
   * reader3/writer3 the scheduled-watchdog pair and reader4/writer4 the fares pair.
   */
  public static PersistentPlannedTripRepository proxyProvidePersistentTripDetailsRepository(
      ApplicationModule instance, TripResultTranslator tripResultTranslator,
      WatchdogTranslator watchdogTranslator, FaresTranslator faresTranslator,
      WatchdogDataReader reader, WatchdogDataWriter writer, PlannedTripDataReader reader2,
      PlannedTripDataWriter writer2, ScheduledWatchdogDataReader reader3,
      ScheduledWatchdogDataWriter writer3, FaresDataReader reader4, FaresDataWriter writer4,
      LoggerWrapper loggerWrapper) {
    // The arguments follow the module method's parameter order exactly. A null result is rejected
    // with the same message as in provideInstance.
    return checkNotNull(instance.providePersistentPlannedTripRepository(tripResultTranslator, watchdogTranslator, faresTranslator, reader, writer, reader2, writer2, reader3, writer3, reader4, writer4, loggerWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order. Each call
   * returns a new, independent factory, even when the providers are the same.
   */
  public static ApplicationModule_ProvidePersistentTripDetailsRepositoryFactory create(
      ApplicationModule module, Provider<TripResultTranslator> tripResultTranslatorProvider,
      Provider<WatchdogTranslator> watchdogTranslatorProvider,
      Provider<FaresTranslator> faresTranslatorProvider,
      Provider<WatchdogDataReader> watchdogDataReaderProvider,
      Provider<WatchdogDataWriter> watchdogDataWriterProvider,
      Provider<PlannedTripDataReader> plannedTripDataReaderProvider,
      Provider<PlannedTripDataWriter> plannedTripDataWriterProvider,
      Provider<ScheduledWatchdogDataReader> scheduledWatchdogDataReaderProvider,
      Provider<ScheduledWatchdogDataWriter> scheduledWatchdogDataWriterProvider,
      Provider<FaresDataReader> faresDataReaderProvider,
      Provider<FaresDataWriter> faresDataWriterProvider,
      Provider<LoggerWrapper> loggerWrapperProvider) {
    return new ApplicationModule_ProvidePersistentTripDetailsRepositoryFactory(module, tripResultTranslatorProvider, watchdogTranslatorProvider, faresTranslatorProvider, watchdogDataReaderProvider, watchdogDataWriterProvider, plannedTripDataReaderProvider, plannedTripDataWriterProvider, scheduledWatchdogDataReaderProvider, scheduledWatchdogDataWriterProvider, faresDataReaderProvider, faresDataWriterProvider, loggerWrapperProvider);
  }

  /**
   * Shared body of get and getPersistentTripDetailsRepository. It is static so it works with any
   * set of providers passed in, not only the stored ones.
   */
  public static PersistentPlannedTripRepository provideInstance(ApplicationModule module,
      Provider<TripResultTranslator> tripResultTranslatorProvider,
      Provider<WatchdogTranslator> watchdogTranslatorProvider,
      Provider<FaresTranslator> faresTranslatorProvider,
      Provider<WatchdogDataReader> watchdogDataReaderProvider,
      Provider<WatchdogDataWriter> watchdogDataWriterProvider,
      Provider<PlannedTripDataReader> plannedTripDataReaderProvider,
      Provider<PlannedTripDataWriter> plannedTripDataWriterProvider,
      Provider<ScheduledWatchdogDataReader> scheduledWatchdogDataReaderProvider,
      Provider<ScheduledWatchdogDataWriter> scheduledWatchdogDataWriterProvider,
      Provider<FaresDataReader> faresDataReaderProvider,
      Provider<FaresDataWriter> faresDataWriterProvider,
      Provider<LoggerWrapper> loggerWrapperProvider) {
    // Java evaluates the Provider.get calls left to right, so the translators are resolved first
    // and the logger last; if one provider throws, the later ones are never touched. Only the
    // returned repository is null-checked; a null collaborator reaches the module unchanged.
    return checkNotNull(module.providePersistentPlannedTripRepository(tripResultTranslatorProvider.get(), watchdogTranslatorProvider.get(), faresTranslatorProvider.get(), watchdogDataReaderProvider.get(), watchdogDataWriterProvider.get(), plannedTripDataReaderProvider.get(), plannedTripDataWriterProvider.get(), scheduledWatchdogDataReaderProvider.get(), scheduledWatchdogDataWriterProvider.get(), faresDataReaderProvider.get(), faresDataWriterProvider.get(), loggerWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as get, because both delegate to provideInstance with the stored
   * providers; neither one caches.
   */
  public PersistentPlannedTripRepository getPersistentTripDetailsRepository() {
    return provideInstance(module, tripResultTranslatorProvider, watchdogTranslatorProvider, faresTranslatorProvider, watchdogDataReaderProvider, watchdogDataWriterProvider, plannedTripDataReaderProvider, plannedTripDataWriterProvider, scheduledWatchdogDataReaderProvider, scheduledWatchdogDataWriterProvider, faresDataReaderProvider, faresDataWriterProvider, loggerWrapperProvider);
  }

  /**
   * Provider entry point; each call resolves all twelve dependencies again before asking the
   * module.
   */
  @Override public PersistentPlannedTripRepository get() {
    return provideInstance(module, tripResultTranslatorProvider, watchdogTranslatorProvider, faresTranslatorProvider, watchdogDataReaderProvider, watchdogDataWriterProvider, plannedTripDataReaderProvider, plannedTripDataWriterProvider, scheduledWatchdogDataReaderProvider, scheduledWatchdogDataWriterProvider, faresDataReaderProvider, faresDataWriterProvider, loggerWrapperProvider);
  }
}
