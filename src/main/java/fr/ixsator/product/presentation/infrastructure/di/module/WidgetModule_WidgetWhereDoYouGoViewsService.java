/*
 * Lets WidgetWhereDoYouGoViewsService receive injected members by binding its subcomponent's
 * builder as an AndroidInjector.Factory for Service types.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import fr.ixsator.product.presentation.infrastructure.service.WidgetWhereDoYouGoViewsService;

@dagger.Module
public abstract class WidgetModule_WidgetWhereDoYouGoViewsService {
  private WidgetModule_WidgetWhereDoYouGoViewsService() {}

  @Binds
  abstract AndroidInjector.Factory<? extends Service>
  bindWidgetWhereDoYouGoViewsServiceInjectorFactory(
      WidgetWhereDoYouGoViewsServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface WidgetWhereDoYouGoViewsServiceSubcomponent
      extends AndroidInjector<WidgetWhereDoYouGoViewsService> {
    /**
     * The empty Builder inherits everything from AndroidInjector.Builder, which seeds the service
     * instance and then builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WidgetWhereDoYouGoViewsService> {
    }
  }

}
