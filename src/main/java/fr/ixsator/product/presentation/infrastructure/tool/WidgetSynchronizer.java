package fr.ixsator.product.presentation.infrastructure.tool;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

public interface WidgetSynchronizer {
  /**
   * Sync notifies all widgets of a given type.
   */
  void synchronize(Context context, Class<? extends AppWidgetProvider> widgetClass, boolean canBeSlow);
}
