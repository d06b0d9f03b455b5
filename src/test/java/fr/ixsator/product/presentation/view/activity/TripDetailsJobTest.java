package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.fragment.NextDepartureFragment;
import fr.ixsator.product.start.Launch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The planned trip's details show its sections; it is saved to my trips, shared (the chooser
 * gets the arrival) and the save is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsJobTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

    @Test
    public void detailsAreShownSavedSharedAndCancelled() throws Exception {
        Activity details = TripSteps.firstTripDetails();
        assertEquals(TripDetailsActivity.class, details.getClass());
        assertNotNull(Screens.texts(details.getWindow().getDecorView()).toString(),
                Screens.waitForText(details.getWindow().getDecorView(), "Trip follow step direction start for unknonw arrival Point", 0));
        // Durations read in minutes (or hours and minutes); the walk info is the trip's walk sections' time.
        assertTrue(TripSteps.text(details, R.id.trip_details__header_duration_info).matches("\\d+ min|\\d+h\\d\\d"));
        int walk = 0;
        for (SectionViewModel section : (List<SectionViewModel>) TripSteps.field(((RecyclerView) details.findViewById(R.id.trip_details__section_list)).getAdapter(), "sections")) {
            walk += section.getTransportModeType() == TransportModeType.WALK ? section.getDurationInSeconds() : 0;
        }
        assertTrue(String.valueOf(walk), walk >= 60);
        assertEquals(((UnitProvider) TripSteps.field(details, "unitProvider")).formatDuration(walk), TripSteps.text(details, R.id.trip_details__header_walk_info));

        // The tram section's next departures within the hour show the minutes to wait; the first
        // may be under a minute away (at night none is within the hour and none is shown).
        View sections = details.findViewById(R.id.trip_details__section_list);
        Screens.waitUntil(() -> {
            TripSteps.layOut(sections);
            View first = sections.findViewById(R.id.next_departure__first_value);
            return first != null && first.isShown();
        }, 10000);
        List<String> waits = new ArrayList<>();
        for (int id : new int[] {R.id.next_departure__second_value, R.id.next_departure__third_value}) {
            TextView wait = sections.findViewById(id);
            if (wait != null && wait.isShown()) {
                waits.add(wait.getText().toString());
            }
        }
        String minutes = "\\d+ " + Pattern.quote(details.getString(R.string.app_setting__minutes_suffix));
        assertTrue(waits.toString(), waits.stream().allMatch(wait -> wait.matches(minutes)));

        Menu menu = (Menu) TripSteps.field(details, "menu");
        menu.performIdentifierAction(R.id.trip_details__action_save, 0);
        assertTrue(Screens.waitUntil(() -> (Boolean) TripSteps.field(details, "isTripSaved"), 15000)); // stored in the background

        menu.performIdentifierAction(R.id.trip_details__action_share, 0);
        Intent chooser = Launch.next(2000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("Universite"));

        menu.performIdentifierAction(R.id.trip_details__action_save, 0);
        assertTrue(Screens.waitUntil(() -> !(Boolean) TripSteps.field(details, "isTripSaved"), 15000));
    }

    /** With a stop at Musee the trip has two tram sections: each shows its next departures in its own row. */
    @Test
    public void eachTramSectionShowsItsNextDeparturesInItsRow() throws Exception {
        Activity results = TripSteps.planTrip(Launch.firstRun(activity -> { }));
        TripSteps.stopAtMusee(results);
        Screens.idle(6000);
        TripSteps.firstRow(results.findViewById(R.id.plan_trip_result_fragment__recycler_view)).performClick();
        Activity details = Screens.nextScreen(15000);
        Screens.idle(5000);
        // Laid out tall enough for every section's row at once, as a phone shows these short rows.
        View sections = details.findViewById(R.id.trip_details__section_list);
        sections.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 320, 20000);
        Screens.idle(1000);
        Set<Object> rows = new HashSet<>();
        for (Fragment fragment : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NextDepartureFragment && fragment.getView() != null) {
                rows.add(fragment.getView().getParent());
            }
        }
        assertEquals(2, rows.size());
    }
}
