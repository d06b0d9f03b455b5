/*
 * Supplies a WidgetSynchronizer by resolving a WidgetSynchronizerImpl and passing it to
 * ApplicationModule.provideWidgetSynchronizer, which answers with the interface type. get feeds
 * the stored Provider to provideInstance, which resolves it and calls provideWidgetSynchronizer
 * for the module call and null check.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizerImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWidgetSynchronizerFactory
  implements Factory<WidgetSynchronizer>
{
  private final ApplicationModule module;
  /**
   * Provider of the concrete class; the module decides which WidgetSynchronizer to hand out for
   * it.
   */
  private final Provider<WidgetSynchronizerImpl> widgetSynchronizerImpl;
  
  public ApplicationModule_ProvideWidgetSynchronizerFactory(ApplicationModule module, Provider<WidgetSynchronizerImpl> widgetSynchronizerImplProvider)
  {
    this.module = module;
    widgetSynchronizerImpl = widgetSynchronizerImplProvider;
  }
  
  public static WidgetSynchronizer provideWidgetSynchronizer(ApplicationModule module, WidgetSynchronizerImpl widgetSynchronizerImpl)
  {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideWidgetSynchronizer(widgetSynchronizerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static WidgetSynchronizer provideInstance(ApplicationModule module, Provider<WidgetSynchronizerImpl> widgetSynchronizerImplProvider)
  {
    return provideWidgetSynchronizer(module, widgetSynchronizerImplProvider.get());
  }
  
  public static ApplicationModule_ProvideWidgetSynchronizerFactory create(ApplicationModule module, Provider<WidgetSynchronizerImpl> widgetSynchronizerImplProvider)
  {
    return new ApplicationModule_ProvideWidgetSynchronizerFactory(module, widgetSynchronizerImplProvider);
  }
  
  /**
   * Each call resolves the implementation Provider again and re-invokes the module.
   */
  public WidgetSynchronizer get()
  {
    return provideInstance(module, widgetSynchronizerImpl);
  }
}
