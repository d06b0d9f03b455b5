/*
 * Supplies a WebServiceConfig by calling ApplicationModule.provideWebServiceConfig, which takes no
 * arguments, so the module is the only stored state. get runs provideInstance, which defers to
 * provideWebServiceConfig for the call and its null check.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.WebServiceConfig;

public final class ApplicationModule_ProvideWebServiceConfigFactory
  implements Factory<WebServiceConfig>
{
  private final ApplicationModule module;
  
  public ApplicationModule_ProvideWebServiceConfigFactory(ApplicationModule module)
  {
    this.module = module;
  }
  
  public static WebServiceConfig provideInstance(ApplicationModule module)
  {
    return provideWebServiceConfig(module);
  }
  
  public static WebServiceConfig provideWebServiceConfig(ApplicationModule module)
  {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideWebServiceConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static ApplicationModule_ProvideWebServiceConfigFactory create(ApplicationModule module)
  {
    return new ApplicationModule_ProvideWebServiceConfigFactory(module);
  }
  
  /**
   * Calls the module again on each invocation; no config is kept here.
   */
  public WebServiceConfig get()
  {
    return provideInstance(module);
  }
}
