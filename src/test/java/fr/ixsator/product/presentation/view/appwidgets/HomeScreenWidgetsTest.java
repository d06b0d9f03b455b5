package fr.ixsator.product.presentation.view.appwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.service.WidgetRemoteViewsService;
import fr.ixsator.product.presentation.infrastructure.service.WidgetWhereDoYouGoViewsService;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.activity.TripSteps;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Both home-screen widgets, placed and updated as the launcher does, list what their
 * services compute (favourite stops with their next passages from the stand-in server; recent
 * and favourite places) and route row clicks to the screens the rows' extras name.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenWidgetsTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();
    private ProductApplication app;

    /** The user's favourite stops, Place du Marche (1003) and Gare Centrale (1001), as the stop screen saves them. */
    @Before
    public void favouriteStops() {
        app = (ProductApplication) RuntimeEnvironment.getApplication();
        for (int stopId : new int[] {1003, 1001}) {
            app.getComponent().getFavoritesLocalRepository().addTripPoint(app.getComponent().getTripPointsProvider().getOneTripPoint(stopId).getTripPoint());
        }
    }

    @Test
    public void myStopsShowsNextPassagesAndOpensTheStop() throws Exception {
        ListView list = place(FavoriteWidget.class, 7, R.id.favorite_widget__list);
        RemoteViewsService.RemoteViewsFactory rows = factory(WidgetRemoteViewsService.class, 7);
        rows.onCreate();
        // The real times come back from the web in the background, then the host reloads the list.
        for (int i = 0; i < 300 && visibility(show(list, rows).get(0), R.id.favorite_widget_item_real_time_first) != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            rows.onDataSetChanged();
        }
        List<View> shown = show(list, rows);

        assertEquals(3, shown.size());
        assertEquals("Gare Centrale, Centre", text(shown.get(0), R.id.favorite_widget_item__stop_name_and_city));
        assertEquals("Place du Marche, Centre", text(shown.get(1), R.id.favorite_widget_item__stop_name_and_city));
        assertEquals(View.VISIBLE, visibility(shown.get(0), R.id.favorite_widget_item_real_time_first));
        assertTrue(text(shown.get(0), R.id.favorite_widget_item_real_time_first_line_direction).startsWith("vers "));
        String arrival = text(shown.get(0), R.id.favorite_widget_item_real_time_first_line_arrival);
        assertTrue(arrival, !arrival.isEmpty() && !arrival.contains("%"));
        assertEquals("1001", click(shown.get(0), R.id.favorite_widget_item__container).getStringExtra("EXTRA__TRIP_POINT_ID"));
        assertTrue(click(shown.get(2), R.id.favorite_widget__see_more_text).getBooleanExtra("EXTRA__FAVOURITES_SHOWN_AFTER_MAP_INIT", false));
    }

    @Test
    public void whereDoYouGoListsRecentAndFavouritePlacesAndOpensTheTripSearch() throws Exception {
        TripPoint searched = app.getComponent().getTripPointsProvider().getOneTripPoint(1005).getTripPoint();
        app.getComponent().getTripPointSearchHistoryRepository().addEntry(searched);
        ListView list = place(WhereDoYouGoWidget.class, 8, R.id.where_do_you_go_widget__list);
        RemoteViewsService.RemoteViewsFactory rows = factory(WidgetWhereDoYouGoViewsService.class, 8);
        rows.onCreate();
        List<View> shown = show(list, rows);

        assertEquals(4, shown.size());
        assertEquals("Universite", text(shown.get(0), R.id.where_do_you_go_widget_item__item_name));
        assertEquals("Gare Centrale", text(shown.get(1), R.id.where_do_you_go_widget_item__item_name));
        Intent recent = click(shown.get(0), R.id.where_do_you_go_widget_item__container);
        assertEquals("Universite", ((TripPointViewModel) recent.getParcelableExtra("EXTRA__TRIP_POINT")).getName());
        assertTrue(click(shown.get(3), R.id.where_do_you_go_widget_item__container).getBooleanExtra("SEARCH_ELSEWHERE_TO_GO", false));
        // No home place is set yet: the home button opens the account screen to set it.
        list.getRootView().findViewById(R.id.where_do_you_go_widget__home).performClick();
        assertEquals(0, started().getIntExtra("WIDGET", -1));
    }

    /** Places the widget on the home screen and sends the app's own update broadcast; returns the widget's list. */
    private ListView place(Class<? extends AppWidgetProvider> widget, int widgetId, int listId) {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        assertTrue(manager.bindAppWidgetIdIfAllowed(widgetId, new ComponentName(app, widget)));
        app.getComponent().getWidgetSynchronizer().synchronize(app, widget, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands an explicit broadcast to every manifest receiver of its action; the system
        // delivers it to the named provider only, so that provider gets it once more, last.
        Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        try {
            ((AppWidgetProvider) Class.forName(update.getComponent().getClassName()).newInstance()).onReceive(app, update);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager).getViewFor(widgetId).findViewById(listId);
    }

    /** The list factory the widget's remote-views service hands the launcher. */
    private RemoteViewsService.RemoteViewsFactory factory(Class<? extends RemoteViewsService> service, int widgetId) {
        Intent intent = new Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return ((RemoteViewsService) Robolectric.buildService((Class<? extends Service>) service, intent).create().get()).onGetViewFactory(intent);
    }

    /** Lays the factory's rows out in the widget's list, as the launcher does with collection rows. */
    private List<View> show(ListView list, RemoteViewsService.RemoteViewsFactory rows) throws Exception {
        Method addFlags = RemoteViews.class.getDeclaredMethod("addFlags", int.class);
        addFlags.setAccessible(true);
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            RemoteViews row = rows.getViewAt(i);
            addFlags.invoke(row, RemoteViews.class.getField("FLAG_WIDGET_IS_COLLECTION_CHILD").getInt(null));
            views.add(row.apply(app, list));
        }
        list.setAdapter(new BaseAdapter() {
            public int getCount() { return views.size(); }
            public Object getItem(int position) { return views.get(position); }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return views.get(position); }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return views;
    }

    private Intent click(View row, int viewId) {
        assertTrue(row.findViewById(viewId).performClick());
        return started();
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View row, int viewId) {
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    private static int visibility(View row, int viewId) {
        return row.findViewById(viewId).getVisibility();
    }
}
