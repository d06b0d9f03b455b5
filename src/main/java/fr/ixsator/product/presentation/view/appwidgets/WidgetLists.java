package fr.ixsator.product.presentation.view.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * The list part both home-screen widgets share.
 */
final class WidgetLists {

    private WidgetLists() {
    }

    /**
     * The views of one placed widget whose list is filled by {@code service}, with {@code empty}
     * shown while the list is empty; a row click is broadcast to {@code widget} with
     * {@code clickAction}.
     */
    static RemoteViews listViews(Context context, int appWidgetId, int layout, int list, int empty,
                                 Class<?> service, Class<?> widget, String clickAction) {
        Intent serviceIntent = new Intent(context, service);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The data makes each widget's intent distinct, so each gets its own list factory.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setRemoteAdapter(list, serviceIntent);
        views.setEmptyView(list, empty);

        Intent clickIntent = new Intent(context, widget);
        clickIntent.setAction(clickAction);
        views.setPendingIntentTemplate(list,
                PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        return views;
    }
}
