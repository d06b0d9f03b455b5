/*
 * Makes FavoriteWidget injectable by exposing the builder of a dedicated subcomponent as the
 * AndroidInjector.Factory for BroadcastReceiver.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget;

@dagger.Module
public abstract class WidgetModule_ContributesFavoriteWidget {
  private WidgetModule_ContributesFavoriteWidget() {}

  @Binds
  abstract AndroidInjector.Factory<? extends BroadcastReceiver>
  bindFavoriteWidgetInjectorFactory(FavoriteWidgetSubcomponent.Builder builder);

  @Subcomponent
  public interface FavoriteWidgetSubcomponent extends AndroidInjector<FavoriteWidget> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteWidget> { }
  }

}
