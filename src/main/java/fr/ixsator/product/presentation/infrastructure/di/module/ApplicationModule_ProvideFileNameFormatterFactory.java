/*
 * Hands out the module's FileNameFormatter: get() goes through provideFileNameFormatter to
 * proxyProvideFileNameFormatter, which calls the module with no arguments. If the module returns
 * null, a NullPointerException is thrown.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;

public final class ApplicationModule_ProvideFileNameFormatterFactory implements Factory<FileNameFormatter> {
  private ApplicationModule module;

  public ApplicationModule_ProvideFileNameFormatterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileNameFormatter get() {
    return provideFileNameFormatter(module);
  }

  public static FileNameFormatter provideFileNameFormatter(ApplicationModule instance) {
    return proxyProvideFileNameFormatter(instance);
  }

  public static FileNameFormatter proxyProvideFileNameFormatter(ApplicationModule instance) {
    // No providers are involved, so each call depends only on what the module returns at that
    // moment.
    return Preconditions.checkNotNull(instance.provideFileNameFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
