/*
 * Asks every placed instance of one widget provider to refresh by sending it an explicit update
 * broadcast.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

public class WidgetSynchronizerImpl implements WidgetSynchronizer {
	@Inject
	public WidgetSynchronizerImpl() {
	}

	@Override
	public void synchronize(Context context, Class<? extends AppWidgetProvider> widgetClass, boolean canBeSlow) {
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		ComponentName componentName = new ComponentName(context, widgetClass);
		intent.setComponent(componentName);
		// Holds the IDs of all instances currently placed; with none placed the array is empty and
		// the broadcast is still sent.
		int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		// canBeSlow travels under this extra key for the provider to read.
		intent.putExtra("EXTRA__SHOULD_REFRESH_REALTIME", canBeSlow);
		context.sendBroadcast(intent);
	}
}
