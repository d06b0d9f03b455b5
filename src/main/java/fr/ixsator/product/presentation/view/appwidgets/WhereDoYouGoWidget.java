package fr.ixsator.product.presentation.view.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import dagger.android.AndroidInjection;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.service.WidgetWhereDoYouGoViewsService;
import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetController;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.UserAccountActivity;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

import javax.inject.Inject;

/**
 * "Where do you go?" home-screen widget: home and work buttons above the recent and favorite
 * places listed by WidgetWhereDoYouGoViewsService. A place opens the home screen with it as the
 * destination; "somewhere else" opens the destination search; a home or work button not yet set
 * opens the account screen to set it.
 */
public class WhereDoYouGoWidget extends AppWidgetProvider {

    /**
     * Action of the broadcasts sent by row clicks and by the home and work buttons.
     */
    public static final String ACTION_ITEM_CLICK = "fr.ixsator.product.presentation.view.appwidgets.WhereDoYouGoWidget.ITEM_CLICK";

    /**
     * Extra of the home (0) and work (1) button broadcasts, the value UserAccountActivity reads
     * under "WIDGET".
     */
    private static final String EXTRA_SPECIFIC_FAVORITE = "EXTRA__SPECIFIC_FAVORITE";

    @Inject WhereDoYouGoWidgetController whereDoYouGoWidgetController;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);

        if (ACTION_ITEM_CLICK.equals(intent.getAction())) {
            onItemClicked(context, intent);
            return;
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = WidgetLists.listViews(context, appWidgetId, R.layout.where_do_you_go_widget,
                    R.id.where_do_you_go_widget__list, R.id.where_do_you_go_widget__empty,
                    WidgetWhereDoYouGoViewsService.class, WhereDoYouGoWidget.class, ACTION_ITEM_CLICK);
            views.setOnClickPendingIntent(R.id.where_do_you_go_widget__home, createSpecificFavoriteIntent(context, 0));
            views.setOnClickPendingIntent(R.id.where_do_you_go_widget__work, createSpecificFavoriteIntent(context, 1));

            appWidgetManager.updateAppWidget(appWidgetId, views);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.where_do_you_go_widget__list);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    private PendingIntent createSpecificFavoriteIntent(Context context, int specificFavorite) {
        Intent intent = new Intent(context, WhereDoYouGoWidget.class);
        intent.setAction(ACTION_ITEM_CLICK);
        intent.putExtra(EXTRA_SPECIFIC_FAVORITE, specificFavorite);
        // A distinct request code per button, so the two intents do not replace each other.
        return PendingIntent.getBroadcast(context, specificFavorite + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void onItemClicked(Context context, Intent intent) {
        Intent activityIntent;

        if (intent.hasExtra(EXTRA_SPECIFIC_FAVORITE)) {
            int specificFavorite = intent.getIntExtra(EXTRA_SPECIFIC_FAVORITE, 0);
            boolean isSet = specificFavorite == 0
                    ? whereDoYouGoWidgetController.isFirstFavoriteSpecific()
                    : whereDoYouGoWidgetController.isSecondFavoriteSpecific();
            if (isSet) {
                TripPointViewModel tripPoint = specificFavorite == 0
                        ? whereDoYouGoWidgetController.getFirstFavoritePoint()
                        : whereDoYouGoWidgetController.getSecondFavoritePoint();
                activityIntent = createDestinationIntent(context, tripPoint);
            } else {
                activityIntent = new Intent(context, UserAccountActivity.class);
                activityIntent.putExtra("WIDGET", specificFavorite);
            }
        } else {
            WidgetListItemViewType viewType = WidgetListItemViewType.fromId(intent.getIntExtra("EXTRA__SELECTED_ITEM", -1));
            switch (viewType) {
                case FAVORITE_STOP:
                case RECENT_ITEM:
                    activityIntent = createDestinationIntent(context, (TripPointViewModel) intent.getParcelableExtra("EXTRA__TRIP_POINT"));
                    break;
                case NO_FAVORITE_AND_RECENT:
                    activityIntent = new Intent(context, UserAccountActivity.class);
                    activityIntent.putExtra("WIDGET", 0);
                    break;
                default:
                    activityIntent = new Intent(context, MainActivity.class);
                    activityIntent.putExtra("SEARCH_ELSEWHERE_TO_GO", true);
                    break;
            }
        }
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(activityIntent);
    }

    /**
     * The home screen shows the place as the destination, and may start planning from the user's
     * position.
     */
    private Intent createDestinationIntent(Context context, TripPointViewModel tripPoint) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EXTRA__TRIP_POINT", tripPoint);
        intent.putExtra("EXTRA__SEARCH_TYPE_ID", SearchTypeAdapter.ARRIVAL.getCode());
        intent.putExtra("EXTRA__MAY_START_PLANNING_TRIP", true);
        return intent;
    }
}
