/*
 * Wires injection for WidgetRemoteViewsService, a Service, through a subcomponent whose builder is
 * bound as the injector factory for services.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import fr.ixsator.product.presentation.infrastructure.service.WidgetRemoteViewsService;

@dagger.Module
public abstract class WidgetModule_WidgetRemoteViewsService {
  private WidgetModule_WidgetRemoteViewsService() {}

  @Binds
  abstract AndroidInjector.Factory<? extends Service>
  bindWidgetRemoteViewsServiceInjectorFactory(
      WidgetRemoteViewsServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface WidgetRemoteViewsServiceSubcomponent extends AndroidInjector<WidgetRemoteViewsService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WidgetRemoteViewsService> { }
  }

}
