/*
 * Shows up to three upcoming passing times for one stop, line and direction, each as a duration
 * with an optional real-time icon. newInstance stores the query in the arguments. On every
 * onResume the fragment starts the presenter, loadArguments asks it to load the departures, and
 * bindViewModel receives the result. bindViewModel hides every slot and then fills only those
 * whose time is within an hour. It also sets an accessibility description on the root layout,
 * built from the same texts. Injection happens in onCreateView before the layout is inflated, and
 * the presenter gets its view in onActivityCreated.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.NextDepartureViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.presenter.NextDeparturePresenter;
import fr.ixsator.product.presentation.view.NextDepartureView;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

public class NextDepartureFragment extends BaseFragment implements NextDepartureView<NextDepartureViewModel> {


    @BindView(R.id.next_departure_trip__schedule_button)
    public View scheduleButton;
    @BindView(R.id.next_departure_trip__layout)
    public View nextDeparturesLayout;
    @BindView(R.id.next_departure__first_realtime_icon)
    public ImageView firstRealtimeIcon;
    @BindView(R.id.next_departure__first_value)
    public TextView firstValue;
    @BindView(R.id.next_departure__first_separator)
    public TextView firstSeparator;
    @BindView(R.id.next_departure__second_realtime_icon)
    public ImageView secondRealtimeIcon;
    @BindView(R.id.next_departure__second_value)
    public TextView secondValue;
    @BindView(R.id.next_departure__third_realtime_icon)
    public ImageView thirdRealtimeIcon;
    @BindView(R.id.next_departure__third_value)
    public TextView thirdValue;
    @BindView(R.id.next_departure_trip__root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.next_departure__separator)
    public View separator;
    @BindView(R.id.next_departure__label)
    public TextView nextDepartureLabel;
    @Inject
    ContentDescriptionProvider contentDescriptionProvider;
    /*
    fields
     */
    @Inject
    DateTimeManager dateTimeManager;
    @Inject
    UnitProvider unitProvider;
    @Inject
    NextDeparturePresenter nextDeparturePresenter;
    /**
     * Read from the arguments by loadArguments and returned by getContainerId. It stays 0 until
     * then.
     */
    private int containerId;

    /**
     * When false, bindViewModel leaves nextDepartureLabel's visibility untouched.
     */
    private boolean displayText;

    public static NextDepartureFragment newInstance(int containerId, int stopPointId, int destinationStopPointId, String lineId,
                                                    int direction, Date departureDate, Serializable arrivalDate, boolean displayText) {
        // Keys written here must match those read in loadArguments. arrivalDate is only a
        // Serializable here but is cast to Date there, so a value of another type fails with
        // ClassCastException on resume.
        Bundle args = new Bundle();
        NextDepartureFragment fragment = new NextDepartureFragment();
        args.putInt("BUNDLE__CONTAINER_ID", containerId);
        args.putInt("BUNDLE__DEPARTURE_ID", stopPointId);
        args.putInt("BUNDLE__ARRIVAL_ID", destinationStopPointId);
        args.putString("BUNDLE__LINE_ID", lineId);
        args.putInt("BUNDLE__DIRECTION", direction);
        args.putSerializable("BUNDLE__DEPARTURE_DATE", departureDate);
        args.putSerializable("BUNDLE__ARRIVAL_DATE", arrivalDate);
        args.putBoolean("BUNDLE__DISPLAY_TEXT", displayText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when the passing time was shown, which lets bindViewModel tell whether any
     * slot is visible.
     */
    private boolean bindPassingTime(TextView textView, ImageView imageView, NextPassingTimeEntity nextPassingTimeEntity) {
        // minutesUntil gives minutes: within the hour, formatDuration gets them as seconds.
        long minutesLeft = dateTimeManager.minutesUntil(nextPassingTimeEntity.getDate());
        boolean isBound = false;

        // Any value up to 60 minutes is shown, zero and below included. For example, 12 minutes
        // becomes formatDuration(720). Later times hide both the text and the icon.
        if (minutesLeft <= 60) {
            textView.setText(unitProvider.formatDuration((int) minutesLeft * 60));
            textView.setVisibility(View.VISIBLE);
            // The text colour tells real-time times from scheduled ones, and the icon below is
            // shown for real-time ones only.
            textView.setTextColor(nextPassingTimeEntity.isRealTime() ? getContext().getResources().getColor(R.color.departure_fragment_text_realtime)
                    : getContext().getResources().getColor(R.color.departure_fragment_text_not_realtime));
            imageView.setVisibility(nextPassingTimeEntity.isRealTime() ? View.VISIBLE : View.GONE);
            isBound = true;
        } else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }

        return isBound;
    }

    /**
     * Runs on every onResume, so each return to the fragment reloads the departures.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        // Without arguments nothing is loaded and the whole root layout is hidden.
        if (args != null) {
            containerId = args.getInt("BUNDLE__CONTAINER_ID");
            int stopPointId = args.getInt("BUNDLE__DEPARTURE_ID");
            int destinationStopPointId = args.getInt("BUNDLE__ARRIVAL_ID");
            String lineId = args.getString("BUNDLE__LINE_ID");
            int direction = args.getInt("BUNDLE__DIRECTION");
            Date departureDate = (Date) args.getSerializable("BUNDLE__DEPARTURE_DATE");
            Date arrivalDate = (Date) args.getSerializable("BUNDLE__ARRIVAL_DATE");
            // displayText was written with putBoolean but is read through getSerializable. The
            // Bundle holds the boxed value, so the cast to Boolean succeeds.
            displayText = (Boolean) args.getSerializable("BUNDLE__DISPLAY_TEXT");
            nextDeparturePresenter.loadNextDepartures(stopPointId, destinationStopPointId, lineId, direction, departureDate, arrivalDate);
        } else {
            hideContent();
        }
    }

    public void hideContent() {
        // rootLayout is null before ButterKnife.bind and after unbind, hence the check.
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViewModel(NextDepartureViewModel nextDeparturesViewModel) {
        boolean displayFirst = false;
        boolean displaySecond = false;
        boolean displayThird = false;
        // Every slot starts hidden so values from an earlier, longer list do not stay on screen.
        // firstSeparator is hidden here and this method never shows it again.
        firstValue.setVisibility(View.GONE);
        firstRealtimeIcon.setVisibility(View.GONE);
        firstSeparator.setVisibility(View.GONE);
        secondValue.setVisibility(View.GONE);
        secondRealtimeIcon.setVisibility(View.GONE);
        thirdValue.setVisibility(View.GONE);
        thirdRealtimeIcon.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);

        // One entry per slot: the formatted duration if that slot is shown, otherwise null.
        // realTimes records whether each slot's icon is shown.
        String[] test = {null, null, null};
        boolean[] realTimes = {false, false, false};

        /* First value and its indicator are bound if the list ! null and if the infos are consistent */
        if (nextDeparturesViewModel.getNextPassingTimes().size() > 0) {
            displayFirst |= bindPassingTime(firstValue,
                    firstRealtimeIcon,
                    nextDeparturesViewModel.getNextPassingTimes().get(0));
            // Reading the visibility back mirrors what bindPassingTime decided for this slot.
            test[0] = firstValue.getVisibility() == View.VISIBLE ? firstValue.getText().toString() : null;
            realTimes[0] = firstRealtimeIcon.getVisibility() == View.VISIBLE;
        }

        /* Second value and its indicator are bound if the list ! null and if the infos are consistent */
        if (nextDeparturesViewModel.getNextPassingTimes().size() > 1) {
            displaySecond |= bindPassingTime(secondValue,
                    secondRealtimeIcon,
                    nextDeparturesViewModel.getNextPassingTimes().get(1));
            test[1] = secondValue.getVisibility() == View.VISIBLE ? secondValue.getText().toString() : null;
            realTimes[1] = secondRealtimeIcon.getVisibility() == View.VISIBLE;
        }
        /* Valid third passing time --> display */
        if (nextDeparturesViewModel.getNextPassingTimes().size() > 2) {
            displayThird |= bindPassingTime(thirdValue,
                    thirdRealtimeIcon,
                    nextDeparturesViewModel.getNextPassingTimes().get(2));
            test[2] = thirdValue.getVisibility() == View.VISIBLE ? thirdValue.getText().toString() : null;
            realTimes[2] = thirdRealtimeIcon.getVisibility() == View.VISIBLE;
            // The separator is shown whenever a third passing time exists, even if that time is
            // past the hour and its slot stays hidden.
            if (separator != null) {
                separator.setVisibility(View.VISIBLE);
            }
        }
        // For example, times in 5, 20 and 90 minutes show the first two slots and hide the third,
        // while the separator is still shown. The layout becomes visible, and test becomes
        // {formatDuration(300), formatDuration(1200), null}. An empty list leaves the layout GONE.
        nextDeparturesLayout.setVisibility(displayFirst || displaySecond || displayThird ? View.VISIBLE : View.GONE);
        if (displayText) {
            nextDepartureLabel.setVisibility(displayFirst || displaySecond || displayThird ? View.VISIBLE : View.GONE);
        }
        // Rebuilt on each bind from test and realTimes, so the description matches the slots that
        // are visible.
        rootLayout.setContentDescription(contentDescriptionProvider.getNextDeparturesDescription(test, realTimes));
    }

    public int getContainerId() {
        return containerId;
    }

    /* Lifecycle */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets this view before onResume starts it and requests the departures.
        nextDeparturePresenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injected before inflation, so the presenter and providers exist by the time
        // onActivityCreated and onResume use them.
        getComponent(ActivityComponent.class).inject(this);
        View view = inflater.inflate(R.layout.next_departure_trip_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        nextDeparturePresenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start is called before loadArguments asks the presenter for the departures.
        nextDeparturePresenter.start();
        loadArguments();
    }
}
