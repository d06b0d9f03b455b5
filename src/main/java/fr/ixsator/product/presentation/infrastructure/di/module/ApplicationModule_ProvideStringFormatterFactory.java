/*
 * Supplies a StringFormatter by giving an Android Context to the module's provideStringFormatter.
 * get passes the Context provider to a static helper, which resolves it and calls the static
 * method that makes the module call and does the null check. Every get fetches the Context and
 * asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStringFormatterFactory implements Factory<StringFormatter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only the module and the Context provider are stored; no Context is obtained at construction.
   */
  public ApplicationModule_ProvideStringFormatterFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringFormatter get() {
    return provideStringFormatterFromProvider(module, contextProvider);
  }

  public static StringFormatter provideStringFormatterFromProvider(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved here on each call before the module is invoked.
    return provideStringFormatter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideStringFormatterFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideStringFormatterFactory(module, contextProvider);
  }

  public static StringFormatter provideStringFormatter(
      ApplicationModule instance,
      Context context) {
    // checkNotNull turns a null StringFormatter from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideStringFormatter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
