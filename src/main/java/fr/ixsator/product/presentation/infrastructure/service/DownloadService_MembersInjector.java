/*
 * Fills the package-private plansProvider and fileNameFormatter fields of DownloadService from
 * their providers. injectMembers takes a value from each provider on every call and passes it to
 * the matching static setter, plans provider first. Each static setter assigns one field and can
 * also be used on its own.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
import dagger.MembersInjector;

import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<PlansProvider> plansProviderProvider;
  private final Provider<FileNameFormatter> fileNameFormatterProvider;

  /**
   * Stores the providers rather than values, so each injection asks the provider again, and the
   * provider decides whether the instance is fresh or shared.
   */
  public DownloadService_MembersInjector(Provider<PlansProvider> plansProviderProvider, Provider<FileNameFormatter> fileNameFormatterProvider) {
    this.plansProviderProvider = plansProviderProvider;
    this.fileNameFormatterProvider = fileNameFormatterProvider;
  }

  @Override
  public void injectMembers(DownloadService instance) {
    injectPlansProvider(instance, plansProviderProvider.get());
    injectFileNameFormatter(instance, fileNameFormatterProvider.get());
  }

  public static void injectPlansProvider(DownloadService instance, PlansProvider plansProvider) {
    instance.plansProvider = plansProvider;
  }

  public static void injectFileNameFormatter(
      DownloadService instance, FileNameFormatter fileNameFormatter) {
    instance.fileNameFormatter = fileNameFormatter;
  }
}
