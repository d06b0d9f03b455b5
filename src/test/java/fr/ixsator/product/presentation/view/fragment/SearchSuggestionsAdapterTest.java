/*
 * Builds the search list's adapter through the live search fragment's own factory and mapper, but
 * feeds it a view model of made-up stops and attaches it to a separate RecyclerView. The test then
 * reads the first text of every row to check the order of headers and points, and taps one point
 * row to check what reaches the click callback. Because the search is opened on the home screen
 * first, the fragment's factory and mapper are the ones the app itself set up.
 */
package fr.ixsator.product.presentation.view.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointBuilder;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import fr.ixsator.product.presentation.view.callback.SearchTripPointsItemClickCallback;
import fr.ixsator.product.start.Launch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search list's adapter (the one the itinerary search screen builds) shows each
 * section's header before its points, in favourite, recent, nearby order, and a tapped point row
 * hands over its own point.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsAdapterTest {

    /**
     * One server for the class, used by the launch and the map steps that open the search.
     */
    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void sectionHeadersLeadTheirPointsAndARowGivesItsPoint() throws Exception {
        Activity home = Launch.firstRun(activity -> { });
        // A long press on the map, then "set departure", gives the itinerary panel a departure,
        // after which a tap on the arrival opens the search fragment.
        TripSteps.longPress(TripSteps.map(home), 45.188, 5.7);
        Screens.tap(home.findViewById(R.id.map_activity__long_press_set_departure));
        Screens.idle(1000);
        Screens.tap(home.findViewById(R.id.itinerary_arrival_container));
        // The search fragment sits in the bottom-controlled container; its adapterFactory and
        // tripPointModelMapper fields are reached directly because this test is in the same
        // package.
        SelectTripPointFragment search = (SelectTripPointFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.main_activity__bottom_controlled_fragment_container);
        // The three lists fill the sections in this order: one favourite, two recent, one nearby,
        // as the expected row list below shows.
        SearchTripPointsViewModel suggestions = new SearchTripPointsViewModel(points("Universite"),
                points("Musee", "Gare Centrale"), points("Place du Marche"), TripPointSearchContext.ITINERARY);
        List<TripPoint> picked = new ArrayList<>();
        // A list of its own, so the fragment's real results list is neither read nor changed.
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(search.adapterFactory.createSearchTripPointsListAdapter(suggestions, search.tripPointModelMapper,
                new SearchTripPointsItemClickCallback() {
                    @Override
                    public void onTripPointClicked(TripPoint tripPoint) {
                        picked.add(tripPoint);
                    }

                    @Override
                    public void onTripPointsCleared() {
                    }
                }));

        List<View> rows = TripSteps.rows(list);
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(Screens.texts(row).get(0));
        }
        // Seven rows in all: each of the three headers followed by its section's points.
        assertEquals(Arrays.asList(home.getString(R.string.map_search_fragment__favorite_trippoint_section), "Universite",
                home.getString(R.string.map_search_fragment__recent_trippoint_section), "Musee", "Gare Centrale",
                home.getString(R.string.map_search_fragment__near_by_trippoint_section), "Place du Marche"), shown);

        // Index 4 counts as favourite header 0, Universite 1, recent header 2, Musee 3, Gare
        // Centrale 4.
        Screens.tap(Screens.waitForText(rows.get(4), "Gare Centrale", 0));
        // One tap gives exactly one callback, carrying the tapped row's own point.
        assertEquals(1, picked.size());
        assertEquals("Gare Centrale", picked.get(0).getGeoPoint().getName());
    }

    /** Stops with these names, as the search's sources give them. */
    private static List<TripPoint> points(String... names) {
        List<TripPoint> points = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Each stop's id is 1000 plus its place in this list plus its name's length; for
            // example "Musee" first gives 1005 and "Gare Centrale" second gives 1014.
            points.add(new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP)
                    .setGeoPoint(new GeoLocalizablePointBuilder(1000 + points.size() + names[i].length(), names[i], 45.18, 5.72).build()).build());
        }
        return points;
    }
}
