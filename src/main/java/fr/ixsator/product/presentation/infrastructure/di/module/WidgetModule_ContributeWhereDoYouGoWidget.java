/*
 * Registers an injector for WhereDoYouGoWidget, a BroadcastReceiver, by binding its subcomponent's
 * builder as the AndroidInjector.Factory for that receiver type.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import fr.ixsator.product.presentation.view.appwidgets.WhereDoYouGoWidget;

@dagger.Module
public abstract class WidgetModule_ContributeWhereDoYouGoWidget {
  /**
   * The private constructor keeps other classes from extending this module, which exists only for
   * its annotations.
   */
  private WidgetModule_ContributeWhereDoYouGoWidget() {}

  @Binds
  abstract AndroidInjector.Factory<? extends BroadcastReceiver>
  bindWhereDoYouGoWidgetInjectorFactory(
      WhereDoYouGoWidgetSubcomponent.Builder builder);

  @Subcomponent
  public interface WhereDoYouGoWidgetSubcomponent
      extends AndroidInjector<WhereDoYouGoWidget> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WhereDoYouGoWidget> {

    }
  }

}
