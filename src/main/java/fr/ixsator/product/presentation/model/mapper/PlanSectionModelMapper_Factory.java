/*
 * Builds PlanSectionModelMapper instances for Dagger. The mapper's constructor takes nothing, so
 * provideInstance constructs it and then sets the file name formatter through the members
 * injector. newPlanSectionModelMapper only constructs the mapper.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;

import javax.inject.Provider;

public final class PlanSectionModelMapper_Factory implements Factory<PlanSectionModelMapper> {
  private final Provider<FileNameFormatter> fileNameFormatterProvider;

  public PlanSectionModelMapper_Factory(Provider<FileNameFormatter> fileNameFormatterProvider) {
    this.fileNameFormatterProvider = fileNameFormatterProvider;
  }

  @Override
  public PlanSectionModelMapper get() {
    return provideInstance(fileNameFormatterProvider);
  }

  public static PlanSectionModelMapper_Factory create(
      Provider<FileNameFormatter> fileNameFormatterProvider) {
    return new PlanSectionModelMapper_Factory(fileNameFormatterProvider);
  }

  public static PlanSectionModelMapper provideInstance(
      Provider<FileNameFormatter> fileNameFormatterProvider) {
    // Construction must come before injection. The formatter is written to a field of the finished
    // instance.
    PlanSectionModelMapper instance = new PlanSectionModelMapper();
    PlanSectionModelMapper_MembersInjector.injectFileNameFormatter(instance, fileNameFormatterProvider.get());
    return instance;
  }

  public static PlanSectionModelMapper newPlanSectionModelMapper() {
    // The mapper returned here has no formatter set, so translateToViewModel would fail until one
    // is injected.
    return new PlanSectionModelMapper();
  }
}
