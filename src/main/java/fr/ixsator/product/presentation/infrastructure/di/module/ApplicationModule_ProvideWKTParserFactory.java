/*
 * Supplies a WKTParser by calling ApplicationModule.provideWktParser, which takes no arguments, so
 * the factory needs only the module reference. get goes through provideInstance to
 * provideWKTParser, which rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.parser.WKTParser;

public final class ApplicationModule_ProvideWKTParserFactory
  implements Factory<WKTParser>
{
  private final ApplicationModule module;
  
  public ApplicationModule_ProvideWKTParserFactory(ApplicationModule module)
  {
    this.module = module;
  }
  
  public static WKTParser provideInstance(ApplicationModule module)
  {
    return provideWKTParser(module);
  }
  
  public static WKTParser provideWKTParser(ApplicationModule module)
  {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideWktParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static ApplicationModule_ProvideWKTParserFactory create(ApplicationModule module)
  {
    return new ApplicationModule_ProvideWKTParserFactory(module);
  }
  
  public WKTParser get()
  {
    return provideInstance(module);
  }
}
