/*
 * Shows one vehicle journey as a card in a bottom sheet: the route and variant, the destination, a
 * vertical list of stop hours, the first passing time at the journey's last stop, and a counter of
 * time since the last update. newInstance stores the page position and two parcelable models as
 * arguments. onCreateView reads them back and starts the counter, then inflates, binds, injects
 * and fills the views, so the arguments must be read before populateViews runs. While resumed, the
 * fragment listens on the event bus and restarts the counter when a vehicle answer matches this
 * journey. updateUi slides the card down by a share of translationOffset as the sheet moves.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.VehicleAnswer;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.timer.SimpleUpdateCounter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.StopHourListAdapter;
import fr.ixsator.product.presentation.view.callback.SimpleUpdateCounterCallback;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.SwipeableFragment;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;
import fr.ixsator.product.presentation.view.type.StopHourListAdapterType;

import java.util.List;

import javax.inject.Inject;

public class LineDetailsVehicleFragment extends BaseFragment implements SimpleUpdateCounterCallback, ScrollableFragment, SwipeableFragment {

    /**
     * Argument keys; newInstance writes each one and onCreateView reads it back, so the two sides
     * must use the same constant.
     */
    private static final String PAGE_POSITION_BUNDLE_KEY = "PAGE_POSITION_FRAGMENT_LINE_DETAILS";
    private static final String PAGE_LINE_DETAILS_MODEL_BUNDLE_KEY = "PAGE_LINE_DETAILS_MODEL_FRAGMENT_LINE_DETAILS";
    private static final String PAGE_JOURNEY_MODEL_BUNDLE_KEY = "PAGE_JOURNEY_MODEL_FRAGMENT_LINE_DETAILS";

    @BindView(R.id.line_details_card_fragment__vehicle_card)
    CardView container;
    @BindView(R.id.line_details_vehicle_card_fragment__time_container)
    View timeContainer;

    @BindView(R.id.line_details_vehicle_card_fragment__title)
    TextView title;
    @BindView(R.id.line_details_vehicle_card_fragment__subtitle)
    TextView subtitle;

    @BindView(R.id.line_details_vehicle_card_fragment__list)
    RecyclerView timeList;

    @BindView(R.id.line_details_vehicle_card_fragment__time)
    TextView time;
    @BindView(R.id.line_details_vehicle_card_fragment__time_realtime_icon)
    ImageView realTimeIcon;
    @BindView(R.id.line_details_vehicle_card_fragment__update)
    TextView updateCounter;
    @BindView(R.id.line_details_vehicle_card_fragment__update_provider)
    TextView updateProvider;
    @BindView(R.id.line_details_vehicle_card_fragment_timer_icon)
    ImageView timerIcon;

    @BindString(R.string.line_detail_activity__vehicle_route)
    String route;
    @BindDimen(R.dimen.line_detail__stop_hour_height)
    int stopHourHeight;

    @Inject
    DateTimeManager dateTimeManager;
    @Inject
    DrawablePainter drawablePainter;
    @Inject
    DeviceIndependentConverter deviceIndependentConverter;
    @Inject
    UnitProvider unitProvider;
    @Inject
    AdapterFactory adapterFactory;
    @Inject
    EventBus eventBus;
    @Inject
    TransportModeDrawableBuilder transportModeDrawableBuilder;
    @Inject
    CustomAnimator customAnimator;

    /**
     * Created in onCreate with this fragment as its callback, started in onCreateView, restarted
     * by matching vehicle answers and cancelled in onDestroyView.
     */
    private SimpleUpdateCounter updateTimer;
    private LinearLayoutManager timeLayoutManager;
    private UpdateLineDetailsCallback updateCallback;
    private LineDetailsViewModel lineDetails;
    private JourneyViewModel journey;
    private int pagePosition;
    /**
     * 200 dp converted to pixels in onActivityCreated; the card's largest downward shift, which
     * updateUi scales.
     */
    private int translationOffset;

    /**
     * The position is the pager page this card belongs to; updateUi compares it with the page that
     * a slide event reports.
     */
    public static LineDetailsVehicleFragment newInstance(int position, LineDetailsViewModel lineDetailsViewModel, JourneyViewModel journeyViewModel) {
        LineDetailsVehicleFragment fragment = new LineDetailsVehicleFragment();
        Bundle extras = new Bundle();
        extras.putInt(PAGE_POSITION_BUNDLE_KEY, position);
        extras.putParcelable(PAGE_LINE_DETAILS_MODEL_BUNDLE_KEY, lineDetailsViewModel);
        extras.putParcelable(PAGE_JOURNEY_MODEL_BUNDLE_KEY, journeyViewModel);
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * Binding must come before populateViews because populateViews writes the bound views.
     * Injection must also come first because it uses adapterFactory, dateTimeManager and the other
     * injected fields.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        View layout = inflater.inflate(R.layout.fragment__line_details_vehicle_card, container, false);
        ButterKnife.bind(this, layout);
        injectDependencies();
        populateViews();

        // Animations
        customAnimator.animateLevel(timerIcon);

        return layout;
    }

    public JourneyViewModel getJourney() {
        return journey;
    }

    @Override
    public void onCounterUpdated(int count) {
        // The timer starts in onCreateView before inflateView binds the views, so a tick can
        // arrive while updateCounter is still null. The count is passed as a String, so it fills a
        // %s placeholder in the format resource.
        if (updateCounter != null) {
            String format = getString(R.string.vehicle_hours_updtae_counter_value);
            updateCounter.setText(String.format(format, String.valueOf(count)));
        }
    }

    protected void injectDependencies() {
        getComponent(ActivityComponent.class).inject(this);
    }

    protected void populateViews() {
        // For example, a route label followed by a space and the journey variant gives a title
        // such as "<route> <variant>".
        title.setText(route + " " + journey.getVariant());
        subtitle.setText(journey.getDestination());

        // The same manager is handed to the adapter below, and the list uses it for the smooth
        // scroll in scrollToNextDeparture.
        timeLayoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity(), LinearLayoutManager.VERTICAL, false);
        timeList.setLayoutManager(timeLayoutManager);
        StopHourListAdapter stopHourAdapter = adapterFactory.createStopHourListAdapterWithDefaultCallback(
                getBaseActivity(),
                transportModeDrawableBuilder,
                timeLayoutManager,
                updateCallback,
                stopHourHeight,
                lineDetails,
                true,
                LinearLayoutManager.VERTICAL,
                StopHourListAdapterType.VEHICLE_STOP_HOURS
        );
        timeList.setAdapter(stopHourAdapter);
        // The journey is given to the adapter only after the adapter is attached to the list.
        stopHourAdapter.setJourney(journey, true);

        // Only the first passing time of the last stop hour is shown; with five stop hours, index
        // 4 and then element 0 are read. If either list is null or empty, timeContainer keeps the
        // visibility it has in the layout.
        List<StopHourViewModel> stopHours = journey.getStopHours();
        if (stopHours != null && stopHours.size() > 0) {
            StopHourViewModel lastStopHour = stopHours.get(stopHours.size() - 1);
            if (lastStopHour.getNextPassingTimeList() != null && lastStopHour.getNextPassingTimeList().size() > 0) {
                NextPassingTimeEntity hour = lastStopHour.getNextPassingTimeList().get(0);
                time.setText(dateTimeManager.formatHourMinute(hour.getDate()));
                // The real-time icon is removed from the layout (GONE) when the hour is not real
                // time.
                realTimeIcon.setVisibility(hour.isRealTime() ? View.VISIBLE : View.GONE);
                timeContainer.setVisibility(View.VISIBLE);
            }
        }

        // With no line, the provider label is hidden instead of being filled with a placeholder.
        LineViewModel line = lineDetails.getLine();
        if(line != null) {
            String format = getString(R.string.vehicle_hours_updtae_counter_provider);
            updateProvider.setText(String.format(format, line.getProviderName()));
        } else {
            updateProvider.setVisibility(View.GONE);
        }

        // Runs last, after the adapter has received the journey, so the target position exists in
        // the list.
        scrollToNextDeparture();
    }

    /**
     * Scrolls to the stop just before the next departure; a next-departure index of 3 scrolls to
     * position 2. An index of 0 or less leaves the list where it is.
     */
    public void scrollToNextDeparture() {
        if (journey != null && journey.getNextDepartureIndex() > 0) {
            timeList.smoothScrollToPosition(journey.getNextDepartureIndex() - 1);
        }
    }

    protected int getPagePosition() {
        return pagePosition;
    }

    /**
     * The card is the view that onActivityCreated and updateUi translate.
     */
    @Override
    public View getScrollView() {
        return container;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The card starts shifted down by the full offset, which is the same place updateUi gives
        // it when the ratio is 1.
        translationOffset = deviceIndependentConverter.dpToPx(200);
        container.setTranslationY(translationOffset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView, so each fragment instance keeps one counter
        // across view recreations. onDestroyView cancels the counter, and the next onCreateView
        // starts it again.
        updateTimer = new SimpleUpdateCounter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The host activity is the update callback handed to the stop-hour adapter; any other host
        // is rejected with IllegalStateException before any view is built.
        if (!(getActivity() instanceof UpdateLineDetailsCallback)) {
            throw new IllegalStateException("Parent activity must implement UpdateLineDirectionCallback ");
        }
        updateCallback = (UpdateLineDetailsCallback) getActivity();
        pagePosition = getArguments().getInt(PAGE_POSITION_BUNDLE_KEY);
        lineDetails = getArguments().getParcelable(PAGE_LINE_DETAILS_MODEL_BUNDLE_KEY);
        journey = getArguments().getParcelable(PAGE_JOURNEY_MODEL_BUNDLE_KEY);

        // Started before inflateView, which is why onCounterUpdated has to cope with an unbound
        // counter view.
        updateTimer.start();

        return inflateView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is destroyed, so the counter stops updating a view that is
        // going away.
        updateTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here, and registering again in onResume, means vehicle answers reach this
        // fragment only while it is resumed.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    @Subscribe
    public void onVehicleAnswerReceived(VehicleAnswer vehicleAnswer) {
        // The vehicle's id is turned into a String and compared with the journey id; answers about
        // any other vehicle are ignored. A null journey id never matches.
        if (String.valueOf(vehicleAnswer.getVehicle().getId()).equals(journey.getJourneyId())) {
            updateTimer.restart();
        }
    }

    @Override
    public void updateUi(float slideOffset, int position) {
        View scrollView = getScrollView();

        if (scrollView != null) {
            // On this card's own page the ratio is slideOffset; on any other page it is 1 -
            // slideOffset. The ratio is squared, so the motion eases in. With a 600 px offset and
            // slideOffset 0.5, the card moves 600 × 0.25 = 150 px; at 0 it sits in place, and at 1
            // it is shifted the full 600 px.
            float ratio = getPagePosition() == position ? slideOffset : 1 - slideOffset;
            scrollView.setTranslationY(translationOffset * ratio * ratio);
        }
    }
}
