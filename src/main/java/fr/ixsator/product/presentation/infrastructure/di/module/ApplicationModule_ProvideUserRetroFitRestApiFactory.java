/*
 * Produces a UserRetroFitRestApi by gathering five OkHttp Interceptor instances and handing them,
 * in a fixed order, to ApplicationModule.provideUserRetroFitRestApi. All five fields have the same
 * Interceptor type, so only position ties each Provider to its module parameter. That position
 * runs first to fifth in the constructor, in create, in provideInstance and in the module call.
 * get passes the stored Providers to provideInstance, which resolves them and forwards the values
 * to the null-checked static provider.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.UserRetroFitRestApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideUserRetroFitRestApiFactory
  implements Factory<UserRetroFitRestApi>
{
  private final ApplicationModule module;
  /**
   * Because all five Providers share one type, swapping two of them at a call site compiles
   * without error but reorders the interceptors the module receives. For example, passing the
   * third Provider as the first puts its Interceptor in the module's first parameter.
   */
  private final Provider<Interceptor> firstInterceptor;
  private final Provider<Interceptor> secondInterceptor;
  private final Provider<Interceptor> thirdInterceptor;
  private final Provider<Interceptor> fourthInterceptor;
  private final Provider<Interceptor> fifthInterceptor;
  
  public ApplicationModule_ProvideUserRetroFitRestApiFactory(ApplicationModule module, Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider, Provider<Interceptor> fourthInterceptorProvider, Provider<Interceptor> fifthInterceptorProvider)
  {
    this.module = module;
    firstInterceptor = firstInterceptorProvider;
    secondInterceptor = secondInterceptorProvider;
    thirdInterceptor = thirdInterceptorProvider;
    fourthInterceptor = fourthInterceptorProvider;
    fifthInterceptor = fifthInterceptorProvider;
  }
  
  /**
   * Resolves first through fifth in that order, following Java's left-to-right argument
   * evaluation, before any module code runs.
   */
  public static UserRetroFitRestApi provideInstance(ApplicationModule module, Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider, Provider<Interceptor> fourthInterceptorProvider, Provider<Interceptor> fifthInterceptorProvider)
  {
    return provideUserRetroFitRestApi(module, firstInterceptorProvider.get(), secondInterceptorProvider.get(), thirdInterceptorProvider.get(), fourthInterceptorProvider.get(), fifthInterceptorProvider.get());
  }
  
  public static UserRetroFitRestApi provideUserRetroFitRestApi(ApplicationModule module, Interceptor firstInterceptor, Interceptor secondInterceptor, Interceptor thirdInterceptor, Interceptor fourthInterceptor, Interceptor fifthInterceptor)
  {
    // The module's result must be non-null; otherwise checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideUserRetroFitRestApi(firstInterceptor, secondInterceptor, thirdInterceptor, fourthInterceptor, fifthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static ApplicationModule_ProvideUserRetroFitRestApiFactory create(ApplicationModule module, Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider, Provider<Interceptor> fourthInterceptorProvider, Provider<Interceptor> fifthInterceptorProvider)
  {
    return new ApplicationModule_ProvideUserRetroFitRestApiFactory(module, firstInterceptorProvider, secondInterceptorProvider, thirdInterceptorProvider, fourthInterceptorProvider, fifthInterceptorProvider);
  }
  
  /**
   * Every call resolves all five Providers afresh and calls the module again.
   */
  public UserRetroFitRestApi get()
  {
    return provideInstance(module, firstInterceptor, secondInterceptor, thirdInterceptor, fourthInterceptor, fifthInterceptor);
  }
}
