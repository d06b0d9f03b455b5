/*
 * Supplies the StructuringLinesRepository by calling the module's
 * provideStructuringLinesRepository, with no other dependencies; each get() call reaches the
 * module again and nothing is cached here.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.repository.StructuringLinesRepository;

public final class ApplicationModule_ProvideLinesRepositoryFactory
    implements Factory<StructuringLinesRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLinesRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StructuringLinesRepository get() {
    return provideLinesRepository(module);
  }

  public static ApplicationModule_ProvideLinesRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLinesRepositoryFactory(module);
  }

  public static StructuringLinesRepository provideInstance(ApplicationModule module) {
    return provideLinesRepository(module);
  }

  public static StructuringLinesRepository provideLinesRepository(ApplicationModule instance) {
    // The module method called is provideStructuringLinesRepository, not one named
    // provideLinesRepository; a null result raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideStructuringLinesRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
