package fr.ixsator.product.presentation.view.appwidgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import dagger.android.AndroidInjection;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.service.WidgetRemoteViewsService;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExternalUseCasesImpl;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;
import fr.ixsator.product.presentation.view.activity.MainActivity;

import javax.inject.Inject;

/**
 * "My stops" home-screen widget: the favorite stops with their next passages, listed by
 * WidgetRemoteViewsService. An update with EXTRA__SHOULD_REFRESH_REALTIME set also asks for new
 * real times, which come back through MyStopsWidgetController and refreshWidget. Row clicks come
 * back here and open the home screen on the stop, on the favorites, or on the stop search.
 */
public class FavoriteWidget extends AppWidgetProvider {

    /**
     * Action of the broadcast a row click sends; the row's fill-in extras are merged into it.
     */
    public static final String ACTION_ITEM_CLICK = "fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget.ITEM_CLICK";

    @Inject MyStopsWidgetController myStopsWidgetController;
    @Inject WidgetSynchronizer widgetSynchronizer;
    @Inject FavoriteExternalUseCasesImpl favoriteExternalUseCases;

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        this.context = context.getApplicationContext();
        myStopsWidgetController.setWidget(this);

        if (ACTION_ITEM_CLICK.equals(intent.getAction())) {
            onItemClicked(context, intent);
            return;
        }
        if (intent.getBooleanExtra("EXTRA__SHOULD_REFRESH_REALTIME", false)) {
            favoriteExternalUseCases.refreshRealTimes();
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = WidgetLists.listViews(context, appWidgetId, R.layout.favorite_widget,
                    R.id.favorite_widget__list, R.id.favorite_widget__empty,
                    WidgetRemoteViewsService.class, FavoriteWidget.class, ACTION_ITEM_CLICK);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        myStopsWidgetController.clear();
        super.onDisabled(context);
    }

    /**
     * Reloads every placed widget's list, after new real times arrived.
     */
    public void refreshWidget() {
        if (context == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, FavoriteWidget.class));
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.favorite_widget__list);
    }

    /**
     * A stop row carries its logical id; the add row carries a sub action: 0 to find a stop to
     * add, 1 to see all the favorites.
     */
    private void onItemClicked(Context context, Intent intent) {
        WidgetListItemViewType viewType = WidgetListItemViewType.fromId(intent.getIntExtra("EXTRA__SELECTED_ITEM", -1));
        Intent activityIntent = new Intent(context, MainActivity.class);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        switch (viewType) {
            case FAVORITE_STOP:
                activityIntent.putExtra(MainActivity.EXTRA_TRIP_POINT_ID,
                        String.valueOf(intent.getIntExtra("EXTRA__TRIP_POINT", 0)));
                break;
            case ADD_FAVORITE:
                if (intent.getIntExtra("EXTRA__SUB_ACTION_ID", 0) == 1) {
                    activityIntent.putExtra("EXTRA__FAVOURITES_SHOWN_AFTER_MAP_INIT", true);
                } else {
                    activityIntent.putExtra("EXTRA__DISPLAY_SCHEDULES_STOP_SEARCH", true);
                }
                break;
            default:
                break;
        }
        context.startActivity(activityIntent);
    }
}
