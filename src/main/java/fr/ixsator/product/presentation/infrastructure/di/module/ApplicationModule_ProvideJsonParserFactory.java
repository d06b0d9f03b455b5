/*
 * Supplies the JsonParser from ApplicationModule.provideJsonParser, a call with no inputs. get(),
 * provideJsonParser and proxyProvideJsonParser lead to that same call each time. A null parser
 * raises a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.json.JsonParser;

public final class ApplicationModule_ProvideJsonParserFactory implements Factory<JsonParser> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJsonParserFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JsonParser get() {
    return provideJsonParser(module);
  }

  public static ApplicationModule_ProvideJsonParserFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideJsonParserFactory(module);
  }

  public static JsonParser provideJsonParser(ApplicationModule instance) {
    return proxyProvideJsonParser(instance);
  }

  public static JsonParser proxyProvideJsonParser(ApplicationModule instance) {
    // Nothing is remembered between calls; each call goes back to the module.
    return Preconditions.checkNotNull(instance.provideJsonParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
