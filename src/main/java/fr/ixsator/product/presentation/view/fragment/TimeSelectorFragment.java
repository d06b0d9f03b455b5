/*
 * Shows a panel for picking a trip date and time, with a departure/arrival switch and a Now
 * shortcut, and hands the result to the hosting activity. onCreate reads the arguments written by
 * newInstance, requires the activity to implement TripTimeSelectorCallback and creates the shared
 * Calendar. onActivityCreated then injects the presenter, attaches this view to it and seeds its
 * state from a saved model, a preset timestamp or the current time. The presenter pushes models
 * back through bindViewModel, which refreshes the labels and the calendar. Clicks on OK or Now
 * send the presenter's current model to the callback.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.model.TimeSelectionContext;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.presenter.TripTimeSelectorFragmentPresenter;
import fr.ixsator.product.presentation.view.TripTimeSelectorFragmentView;
import fr.ixsator.product.presentation.view.activity.LineDetailsActivity;
import fr.ixsator.product.presentation.view.callback.TripTimeSelectorCallback;
import fr.ixsator.product.presentation.view.controller.TripTimeSelectorViewUiState;

import java.util.Calendar;

import javax.inject.Inject;

public class TimeSelectorFragment extends BaseFragment
        implements TripTimeSelectorFragmentView<TripTimeSelectorViewModel> {

    /**
     * Null, so passing it to setError removes any error icon and message from the time field.
     */
    public static final CharSequence clearedTimeError = null;

    @Inject
    SnackBarFactory snackBarFactory;

    @Inject
    TripTimeSelectorFragmentPresenter tripTimeSelectorFragmentPresenter;

    @BindView(R.id.plan_trip_date_time_picker)
    View timeSelectorView;

    @BindView(R.id.time_selector_bottom_part)
    View timeSelectorBottomPart;

    @BindView(R.id.trip_time_selector_close_window_icon)
    ImageView cancelIcon;

    @BindView(R.id.trip_time_selector_now)
    LinearLayout nowAction;

    @BindView(R.id.trip_time_selector_date_picker_container)
    LinearLayout dateSelectorContainer;

    @BindView(R.id.trip_time_selector_time_picker_container)
    LinearLayout timeSelectorContainer;

    @BindView(R.id.trip_time_selector_departure)
    TextView departureAction;

    @BindView(R.id.trip_time_selector_arrival)
    TextView arrivalAction;

    @BindView(R.id.trip_time_selector_departure_and_arrival_container)
    LinearLayout departureAndArrivalContainer;

    @BindView(R.id.trip_time_selector_ok)
    Button validTripTimeChoice;

    @BindView(R.id.trip_time_selector_date_picker)
    TextView datePickerDisplayer;

    @BindView(R.id.trip_time_selector_time_picker)
    TextView timePickerDisplayer;

    @BindView(R.id.trip_time_selector_date_picker_icon)
    ImageView datePickerIcon;

    @BindView(R.id.trip_time_selector_time_picker_icon)
    ImageView timePickerIcon;

    @BindString(R.string.trip_time_selector_select_trip_time_departure_description)
    String departAtDescription;
    @BindString(R.string.trip_time_selector_select_trip_time_arrival_description)
    String arriveByDescription;
    @BindString(R.string.selected)
    String activatedDescription;
    @BindString(R.string.unselected)
    String unactivatedDescription;

    /**
     * Starts as the no-op callback and is replaced with the host activity in onCreate, so callback
     * calls made before then go nowhere.
     */
    private TripTimeSelectorCallback callback = TripTimeSelectorCallback.EMPTY_TRIP_TIME_SELECTOR_CALLBACK;

    /**
     * When true, the date picker is opened through the presenter's max-days variant instead of the
     * plain one.
     */
    private boolean blockCalendarInFuture = false;

    /**
     * Created in onCreate and handed to both pickers. bindViewModel and a preset start time
     * overwrite its instant, so the pickers open on the value shown.
     */
    private Calendar calendar;

    /**
     * Decides whether the departure/arrival switch is visible; only TRIP shows it, and any other
     * context leaves it INVISIBLE but still taking up space.
     */
    private TimeSelectionContext selectionContext;

    /**
     * Stores only the context id and the flag; onCreate reads them back under the same key
     * strings, so both places must keep those keys in sync.
     */
    public static TimeSelectorFragment newInstance(TimeSelectionContext selectionContext,
                                                   boolean blockCalendarInFuture) {
        Bundle args = new Bundle();
        TimeSelectorFragment fragment = new TimeSelectorFragment();
        args.putInt("BUNDLE__DISPLAY_DEPARTURE_ARRIVAL_SWITCH", selectionContext.getId());
        args.putBoolean("BUNDLE__SHOULD_BLOCK_CALENDAR_IN_THE_FUTURE", blockCalendarInFuture);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a preset start instant in milliseconds to the arguments of the two-argument form.
     * onActivityCreated uses it only when it is above zero and no saved state exists; 0 or a
     * negative value falls back to the current time.
     */
    public static TimeSelectorFragment newInstance(TimeSelectionContext selectionContext, boolean blockCalendarInFuture, long timeSelected) {
        TimeSelectorFragment fragment = newInstance(selectionContext, blockCalendarInFuture);

        Bundle args = fragment.getArguments();
        args.putLong("BUNDLE__TIME_SELECTOR_FRAGMENT_DEFAULT_TIME_DEFINED", timeSelected);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Concatenates with no separator, e.g. the departure description directly followed by the
     * selected text when state is true, or by the unselected text otherwise.
     */
    private String appendStateDescription(String description, boolean state){
        return description + (state ? activatedDescription : unactivatedDescription);
    }

    private void bindViews(View container) {
        ButterKnife.bind(this, container);
    }

    /**
     * SRC_ATOP draws the colour only where the icon already has pixels, so each icon keeps its
     * shape and takes the resource colour.
     */
    private void tintIcons() {
        drawablePainter.tintDrawableWithColorRes(
                datePickerIcon.getDrawable(),
                R.color.generated__time_selector_fragment__date_picker_icon__tint_color,
                PorterDuff.Mode.SRC_ATOP
        );
        drawablePainter.tintDrawableWithColorRes(
                timePickerIcon.getDrawable(),
                R.color.generated__time_selector_fragment__time_picker_icon__tint_color,
                PorterDuff.Mode.SRC_ATOP
        );
    }

    /**
     * Focus moves to the time field before its error is cleared; this runs before either picker
     * opens and before a submit.
     */
    private void clearTimeError(){
        timePickerDisplayer.requestFocus();
        timePickerDisplayer.setError(clearedTimeError);
    }

    /**
     * Only forwards the instant to the presenter as a departure time; no view is updated here.
     */
    public void setTime(long timestamp) {
        tripTimeSelectorFragmentPresenter.selectDepartureTime(timestamp);
    }

    /**
     * The two active flags drive both the activated state and the spoken label of each switch, and
     * the model's date resets calendar so the next picker starts from it. calendar must already
     * exist, so this needs onCreate to have run.
     */
    @Override
    public void bindViewModel(TripTimeSelectorViewModel viewModel) {
        TripTimeSelectorViewUiState tripTimeSelectorViewUiState = viewModel.getTripTimeSelectorViewUiState();

        departureAction.setActivated(tripTimeSelectorViewUiState.isDepartureActive());
        departureAction.setContentDescription(appendStateDescription(departAtDescription, tripTimeSelectorViewUiState.isDepartureActive()));

        arrivalAction.setActivated(tripTimeSelectorViewUiState.isArrivalActive());
        arrivalAction.setContentDescription(appendStateDescription(arriveByDescription, tripTimeSelectorViewUiState.isArrivalActive()));

        datePickerDisplayer.setText(viewModel.getTripDate());
        timePickerDisplayer.setText(viewModel.getTripHour());

        calendar.setTimeInMillis(viewModel.getDate().getTime());
    }

    @Override
    public boolean isHostedByLineDetails() {
        // The host activity is stored as the callback, so this is true only when that host is a
        // LineDetailsActivity.
        return callback instanceof LineDetailsActivity;
    }

    @OnClick(R.id.trip_time_selector_close_window_icon)
    public void closeTripTimeSelector() {
        callback.onTimeSelectorCleared();
    }

    @OnClick(R.id.trip_time_selector_date_picker_container)
    public void displayDatePicker() {
        clearTimeError();
        if (blockCalendarInFuture) {
            // With the block flag set, the presenter receives 91 as the maximum number of days;
            // otherwise no limit is passed from here.
            tripTimeSelectorFragmentPresenter.showDatePickerWithMaxDays(getActivity(), 91, calendar);
        } else {
            tripTimeSelectorFragmentPresenter.showDatePicker(getActivity(), calendar);
        }
    }

    @OnClick(R.id.trip_time_selector_time_picker_container)
    public void displayTimePicker() {
        clearTimeError();
        tripTimeSelectorFragmentPresenter.showTimePicker(getActivity(), calendar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection happens here, after onCreateView has bound the views, so the presenter exists
        // only from this point and setView must come before any presenter call below.
        getComponent(ActivityComponent.class).inject(this);
        tripTimeSelectorFragmentPresenter.setView(this);
        departureAndArrivalContainer.setVisibility(selectionContext == TimeSelectionContext.TRIP ? View.VISIBLE : View.INVISIBLE);

        tintIcons();

        // -1 is the default when no preset time was stored.
        long timeDefined = getArguments().getLong("BUNDLE__TIME_SELECTOR_FRAGMENT_DEFAULT_TIME_DEFINED", -1);

        // A saved model takes precedence over the preset time, so recreation keeps the user's pick
        // instead of resetting to the argument.
        if (savedInstanceState != null) {
            TripTimeSelectorViewModel viewModel = savedInstanceState.getParcelable("SAVE_TRIP_TIME_SELECTOR_DAT");
            tripTimeSelectorFragmentPresenter.restoreState(viewModel);
        } else if (timeDefined > 0) {
            calendar.setTimeInMillis(timeDefined);
            tripTimeSelectorFragmentPresenter.selectDepartureTime(timeDefined);
        } else {
            tripTimeSelectorFragmentPresenter.resetToNow();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-inflate the bottom part at the same position so it uses the layout for the new configuration
        ViewGroup parent = (ViewGroup) timeSelectorBottomPart.getParent();
        // Keeping the index puts the new view in the same slot, so its siblings keep their order.
        int index = parent.indexOfChild(timeSelectorBottomPart);

        parent.removeView(timeSelectorBottomPart);
        // Inflated with attachToRoot false and then added explicitly at the saved index.
        timeSelectorBottomPart = getActivity().getLayoutInflater().inflate(R.layout.time_selector_bottom_part, parent, false);
        parent.addView(timeSelectorBottomPart, index);

        // Rebinding over the whole tree points the fields at the new bottom-part views and
        // attaches click listeners to them; without it the fields would still refer to the removed
        // views.
        ButterKnife.bind(TimeSelectorFragment.this, timeSelectorView);

        timeSelectorView.invalidate();
        timeSelectorView.requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();

        // Fails at creation when the host cannot receive results, since every result leaves this
        // fragment through callback.
        if (!(activity instanceof TripTimeSelectorCallback)) {
            throw new RuntimeException("Parent Activity of TripTimeSelectorFragment must implement TripTimeSelectorCallback");
        }

        callback = (TripTimeSelectorCallback) activity;
        // Assumes the fragment was built through newInstance; with no arguments, getArguments
        // returns null and this line throws.
        int timeSelectorIconDisplayIds = getArguments().getInt("BUNDLE__DISPLAY_DEPARTURE_ARRIVAL_SWITCH");
        blockCalendarInFuture = getArguments().getBoolean("BUNDLE__SHOULD_BLOCK_CALENDAR_IN_THE_FUTURE");
        calendar = Calendar.getInstance();
        selectionContext = TimeSelectionContext.fromId(timeSelectorIconDisplayIds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The local variable shadows the timeSelectorView field, which is set from the layout by
        // the binding.
        View timeSelectorView = inflater.inflate(R.layout.plan_trip_date_time_container, container, false);
        bindViews(timeSelectorView);
        return timeSelectorView;
    }

    @OnClick(R.id.trip_time_selector_ok)
    public void onDateTimeChosen() {
        clearTimeError();
        // Reads the presenter's model rather than the views, so the host receives whatever state
        // the presenter currently holds.
        TripTimeSelectorViewModel viewModel = tripTimeSelectorFragmentPresenter.getViewModel();
        callback.onTimeSelectorChanged(viewModel);
    }

    @OnClick(R.id.trip_time_selector_now)
    public void onNowModeSelected() {
        clearTimeError();
        // Resets to the current time and submits at once, so the host gets the result without OK
        // being pressed.
        tripTimeSelectorFragmentPresenter.resetToNow();
        onDateTimeChosen();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onStart in onResume, so the presenter is started only while the fragment is
        // resumed.
        tripTimeSelectorFragmentPresenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        tripTimeSelectorFragmentPresenter.onStart();
        // Remove focus and re-focus
        validTripTimeChoice.clearFocus();
        validTripTimeChoice.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onActivityCreated reads back and passes to the presenter's
        // restoreState.
        TripTimeSelectorViewModel viewModel = tripTimeSelectorFragmentPresenter.getViewModel();
        outState.putParcelable("SAVE_TRIP_TIME_SELECTOR_DAT", viewModel);
    }

    @OnClick(R.id.trip_time_selector_arrival)
    public void onTripArriveSelected() {
        tripTimeSelectorFragmentPresenter.onArrivalSelected();
    }

    @OnClick(R.id.trip_time_selector_departure)
    public void onTripLeaveSelected() {
        tripTimeSelectorFragmentPresenter.onDepartureSelected();
    }

}
