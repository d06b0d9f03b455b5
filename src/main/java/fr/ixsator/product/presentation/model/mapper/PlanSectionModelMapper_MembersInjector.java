/*
 * Sets the file name formatter field on an existing PlanSectionModelMapper. injectMembers fetches
 * a formatter from the held provider, and the static injectFileNameFormatter does the assignment,
 * which the factory calls directly.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;

import javax.inject.Provider;

public final class PlanSectionModelMapper_MembersInjector implements MembersInjector<PlanSectionModelMapper> {
  private final Provider<FileNameFormatter> fileNameFormatterProvider;

  public PlanSectionModelMapper_MembersInjector(
      Provider<FileNameFormatter> fileNameFormatterProvider) {
    this.fileNameFormatterProvider = fileNameFormatterProvider;
  }

  public static MembersInjector<PlanSectionModelMapper> create(
      Provider<FileNameFormatter> fileNameFormatterProvider) {
    return new PlanSectionModelMapper_MembersInjector(fileNameFormatterProvider);
  }

  @Override
  public void injectMembers(PlanSectionModelMapper instance) {
    injectFileNameFormatter(instance, fileNameFormatterProvider.get());
  }

  public static void injectFileNameFormatter(PlanSectionModelMapper instance,
      FileNameFormatter fileNameFormatter) {
    // Writes the package-visible field directly, which works because this class is in the mapper's
    // package.
    instance.fileNameFormatter = fileNameFormatter;
  }
}
