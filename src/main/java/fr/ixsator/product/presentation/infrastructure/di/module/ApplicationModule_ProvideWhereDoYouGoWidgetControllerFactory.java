/*
 * Supplies a WhereDoYouGoWidgetController by passing a resolved WhereDoYouGoWidgetControllerImpl
 * to ApplicationModule.provideWhereDoYouGoWidgetController. The class declares no constructor.
 * create builds it with the implicit no-argument constructor and then fills both fields, so within
 * this code create is the only path to a usable instance.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetControllerImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWhereDoYouGoWidgetControllerFactory
  implements Factory<WhereDoYouGoWidgetController>
{
  /**
   * Left null until create assigns it; a factory made with plain new keeps both fields null, and
   * get then fails with a NullPointerException.
   */
  private ApplicationModule module;
  private Provider<WhereDoYouGoWidgetControllerImpl> whereDoYouGoWidgetControllerImpl;
  
  public static WhereDoYouGoWidgetController provideWhereDoYouGoWidgetController(ApplicationModule module, WhereDoYouGoWidgetControllerImpl whereDoYouGoWidgetControllerImpl)
  {
    // The module receives the concrete implementation and must return a non-null controller, or
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(module.provideWhereDoYouGoWidgetController(whereDoYouGoWidgetControllerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static WhereDoYouGoWidgetController provideInstance(ApplicationModule module, Provider<WhereDoYouGoWidgetControllerImpl> whereDoYouGoWidgetControllerImplProvider)
  {
    return provideWhereDoYouGoWidgetController(module, whereDoYouGoWidgetControllerImplProvider.get());
  }
  
  public static ApplicationModule_ProvideWhereDoYouGoWidgetControllerFactory create(ApplicationModule module, Provider<WhereDoYouGoWidgetControllerImpl> whereDoYouGoWidgetControllerImplProvider)
  {
    // The fields are written after the object exists; this works only because create is inside the
    // class and the fields are private and non-final.
    ApplicationModule_ProvideWhereDoYouGoWidgetControllerFactory factory = new ApplicationModule_ProvideWhereDoYouGoWidgetControllerFactory();
    factory.module = module;
    factory.whereDoYouGoWidgetControllerImpl = whereDoYouGoWidgetControllerImplProvider;
    return factory;
  }
  
  public WhereDoYouGoWidgetController get()
  {
    return provideInstance(module, whereDoYouGoWidgetControllerImpl);
  }
}
