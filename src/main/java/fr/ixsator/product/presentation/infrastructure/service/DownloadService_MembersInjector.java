package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  /**
   * Package-level field assignment: both injected fields must stay non-private.
   */
  public static void injectPlansProvider(DownloadService instance, PlansProvider plansProvider) {
    instance.plansProvider = plansProvider;
  }

  public static void injectFileNameFormatter(
      DownloadService instance, FileNameFormatter fileNameFormatter) {
    instance.fileNameFormatter = fileNameFormatter;
  }
}
