/*
 * Drives a screen listing the scheduled trips between an origin and a destination for one day,
 * acting as the passive view of ODSchedulePresenter. onCreate binds views, injects dependencies
 * and attaches itself to the presenter. It then either restores a saved view model or lets the
 * presenter read the launching intent. The presenter calls back through the ODScheduleView methods
 * to show loading, errors, the trip list and the chosen date. Day buttons and the calendar button
 * forward to the presenter, and the calendar opens a time selector whose result returns through
 * onTimeSelectorChanged. The presenter is started in onResume and stopped in onPause, and pending
 * requests are cancelled on pause and when leaving through the home button.
 */
package fr.ixsator.product.presentation.view.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.ODScheduleViewModel;
import fr.ixsator.product.presentation.model.TimeSelectionContext;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.presenter.ODSchedulePresenter;
import fr.ixsator.product.presentation.view.ODScheduleView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.ODScheduleTripAdapter;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelCallback;
import fr.ixsator.product.presentation.view.callback.TripTimeSelectorCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentType;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelFragment;
import fr.ixsator.product.presentation.view.fragment.TimeSelectorFragment;

import java.util.Date;

import javax.inject.Inject;

public class ODScheduleActivity extends BaseActivity implements
        ODScheduleView<ODScheduleViewModel>,
		ItineraryPanelCallback,
		TripTimeSelectorCallback,
		WebRequestVisualControllerCallback {

	/**
	 * Prefix for the intent extra keys, so each key is the simple class name followed by its
	 * suffix, e.g. "ODScheduleActivityEXTRA__ORIGIN_TRIP_POINT".
	 */
	private static final String TAG2 = ODScheduleActivity.class.getSimpleName();
	public static final String ORIGIN_TRIP_POINT_EXTRA = TAG2 + "EXTRA__ORIGIN_TRIP_POINT";
	public static final String DESTINATION_TRIP_POINT_EXTRA = TAG2 + "EXTRA__DESTINATION_TRIP_POINT";
	public static final String DEPARTURE_TRIP_DATE_EXTRA = TAG2 + "EXTRA__DEPARTURE_TRIP_DATE";

	@BindView(R.id.od_schedule_activity__layout) RelativeLayout contentLayout;
	@BindView(R.id.od_schedule_activity__container) CoordinatorLayout containerLayout;
	@BindView(R.id.activity__search_toolbar) Toolbar toolbar;
	@BindView(R.id.od_schedule_activity__itinerary_container) FrameLayout itineraryPanelContainer;
	@BindView(R.id.od_schedule_activity__main_content) LinearLayout resultContainer;
	@BindView(R.id.od_schedule_activity__trip_list) RecyclerView tripListRecyclerView;
	@BindView(R.id.od_schedule_activity__appbar_content) LinearLayout appBarContent;
	@BindView(R.id.od_schedule_activity__appbar) AppBarLayout appBarLayout;
	@BindView(R.id.od_schedule_activity__action_bar) LinearLayout actionBarLayout;
	@BindView(R.id.od_schedule_activity__next_day_button) Button nextTripButton;
	@BindView(R.id.od_schedule_activity__previous_day_button) Button previousTripButton;
	@BindView(R.id.od_schedule_activity__calendar_button) Button calendarButton;
	@BindView(R.id.od_schedule_no_result_icon) ImageView noResultIcon;

	@Inject ODSchedulePresenter odSchedulePresenter;
	@Inject AdapterFactory adapterFactory;
	@Inject FragmentFactory fragmentFactory;
	@Inject WebRequestVisualController webRequestVisualController;
	@Inject FavoriteVisualController favoriteVisualController;
	@Inject DateTimeManager dateTimeManager;

	private ODScheduleTripAdapter tripAdapter;
	private ItineraryPanelFragment itineraryPanelFragment;
	/**
	 * Holds a color resource id, not a resolved color. showScheduleForDate sets it per date state,
	 * and setControlsEnabled reuses it, so the calendar button keeps its date-state tint whether
	 * the controls are enabled or disabled.
	 */
	private int calendarButtonTintColor;
	/**
	 * Mirrors the now mode last passed to showScheduleForDate; it is saved with the view model so
	 * the presenter is restored in the same mode.
	 */
	private boolean isDateNow = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__od_schedule);
		// Must run before anything that touches bound views or injected fields: setSnackBarView
		// needs the toolbar, and setupTripList needs adapterFactory and the presenter.
		onPlayServicesDialogCancelled();
		setSnackBarView(toolbar);
		setupTripList();
		tintNoResultIcon();
		this.calendarButtonTintColor = R.color.generated__od_schedule_activity__default_date__tint_color;
		// Controls start disabled until the presenter reports loading or a result; the calendar
		// keeps its default tint meanwhile.
		this.setControlsEnabled(false);
		this.setInverseButtonEnabled(false);

		// Attach View to Presenter
		odSchedulePresenter.setView(this);

		// The view is attached before restore or initFromIntent so the presenter's first callbacks
		// reach this activity.
		if (savedInstanceState != null) {
			// The keys must match those written in onSaveInstanceState; a bundle without a model
			// falls back to the intent, as on first launch.
			ODScheduleViewModel odScheduleViewModel = savedInstanceState.getParcelable("SAVE_MODEL");
			isDateNow = savedInstanceState.getBoolean("SAVE_IS_DATE_NOW");
			if (odScheduleViewModel != null) {
				// The panel fragment survives recreation in the fragment manager; holding it here
				// makes showScheduleItinerary skip adding another one.
				itineraryPanelFragment = (ItineraryPanelFragment) getSupportFragmentManager().findFragmentByTag(FragmentType.ITINERARY_FRAGMENT.getTag());
				odSchedulePresenter.restore(odScheduleViewModel, isDateNow);
			} else {
				odSchedulePresenter.initFromIntent(getIntent());
			}
		} else {
			odSchedulePresenter.initFromIntent(getIntent());
		}

	}

	@OnClick(R.id.od_schedule_activity__calendar_button)
	public void openDatePickerFragment() {
		openTimeSelector();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		odSchedulePresenter.detachView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Home returns true, marking the event consumed; every other item goes to the base class.
	    boolean returnValue = true;
	    if (item.getItemId() == android.R.id.home) {
	        // Pending requests are cancelled before finish(), the same as onPause does.
	        cancellableRequestController.cancelAll();
	        finish();
	    } else {
	        returnValue = super.onOptionsItemSelected(item);
	    }
	    return returnValue;
	}

	@Override
	protected void onPause() {
		super.onPause();
		cancellableRequestController.cancelAll();
		// Pairs with start() in onResume; pending requests are cancelled just before.
		odSchedulePresenter.stop();
	}

	@Override
	protected void onResume() {
		toolbar.clearFocus();
		toolbar.requestLayout();
		super.onResume();
		odSchedulePresenter.start();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("SAVE_MODEL", odSchedulePresenter.getViewModel());
		outState.putBoolean("SAVE_IS_DATE_NOW", isDateNow);
	}

	@Override
	public void refreshSchedule() {
		webRequestVisualController.showProgress();
		setControlsEnabled(true);
		setInverseButtonEnabled(true);
	}

	/**
	 * Apart from favourite toggling, the itinerary panel callbacks do nothing on this screen.
	 */
	@Override
	public void onIdenticalTripPointChosen(IdenticalTripPointType type) {
	}

	@Override
	public void onItineraryShareRequested() {
	}

	@Override
	public void onItineraryDetailsRequested() {
	}

	@Override
	public void onItineraryRouteRequested() {
	}

	@Override
	public void onItineraryStartRequested() {
	}

	@Override
	public void onItinerarySaveRequested() {
	}

	@Override
	public void onItinerarySelected(ItineraryViewModel itinerary) {
	}

	@Override
	public void onItineraryReverseRequested() {
	}

	@Override
	public void onItineraryFavoriteToggled(ItineraryViewModel itinerary) {
		// Only the toggled itinerary's end points reach the presenter, departure first, then
		// arrival.
		odSchedulePresenter.updateTripPoints(itinerary.getDepartureTripPoint(), itinerary.getArrivalTripPoint());
	}

	@Override
	public void onTimeSelectorChanged(TripTimeSelectorViewModel timeSelector) {
		// The selector's full journey date and its now mode go to the presenter; the selector is
		// then closed exactly as when it is cleared.
		odSchedulePresenter.setDate(timeSelector.getCompleteDateOfJourney(), timeSelector.isNowMode());
		onTimeSelectorCleared();
	}

	@Override
	public void onTimeSelectorCleared() {
		fragmentVisualStateController.removeFragment(FragmentType.TIME_SELECTOR_FRAGMENT);
		// Runs the removal immediately so the selector is gone before focus is handed back to the
		// screen behind it.
		getSupportFragmentManager().executePendingTransactions();
		// Undoes the FOCUS_BLOCK_DESCENDANTS set in openTimeSelector.
		containerLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		actionBarLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		toolbar.clearFocus();
		toolbar.requestFocus();
	}

	@OnClick(R.id.od_schedule_activity__previous_day_button)
	public void showPreviousDay() {
		odSchedulePresenter.showPreviousDay();
	}

	@OnClick(R.id.od_schedule_activity__next_day_button)
	public void showNextDay() {
		odSchedulePresenter.showNextDay();
	}

	private void updateTripNavigationButtons(boolean isNotToday) {
		// Enables all three controls first, then overrides the previous button's state and the
		// tints of both day buttons. For example, on today isNotToday is false, so the previous
		// button ends disabled with the past-date tint.
		setControlsEnabled(true);
		// The previous day is only reachable when the shown date is not today
		this.previousTripButton.setEnabled(isNotToday);
		int previousTripTintColorId = isNotToday ?
				R.color.generated__od_schedule_activity__previous_trip_on_future_date__tint_color :
				R.color.generated__od_schedule_activity__previous_trip_on_past_date__tint_color;
		drawablePainter.tintButtonDrawables(previousTripButton, previousTripTintColorId);
		drawablePainter.tintButtonDrawables(nextTripButton, R.color.generated__od_schedule_activity__next_trip_button__tint_color);
	}

	private void setControlsEnabled(boolean isEnabled) {
		previousTripButton.setEnabled(isEnabled);
		nextTripButton.setEnabled(isEnabled);
		calendarButton.setEnabled(isEnabled);
		// Change Color
		int colorId = isEnabled ?
				R.color.generated__od_schedule_activity__button_enabled__tint_color :
				R.color.generated__od_schedule_activity__button_disabled__tint_color;
		drawablePainter.tintButtonDrawables(previousTripButton, colorId);
		drawablePainter.tintButtonDrawables(calendarButton, this.calendarButtonTintColor);
		drawablePainter.tintButtonDrawables(nextTripButton, colorId);
	}

	private void setInverseButtonEnabled(boolean isEnabled) {
		// Looked up on each call rather than bound, since the view may be absent from the
		// hierarchy; in that case the call does nothing.
		final View button = findViewById(R.id.inverse_departure_and_arrival);
		if(button!=null) {
			button.setEnabled(isEnabled);
		}
	}

	private void onPlayServicesDialogCancelled() {
		ButterKnife.bind(this);
		activityComponent.inject(this);
		webRequestVisualController.attachView(findViewById(android.R.id.content));
		webRequestVisualController.setCallback(this);
	}

	private void setupTripList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(tripListRecyclerView.getContext());
		// The adapter is built around the presenter rather than around this activity.
		tripAdapter = adapterFactory.createODScheduleTripAdapter(odSchedulePresenter);
		tripListRecyclerView.setLayoutManager(linearLayoutManager);
		// Tells the list that its own size does not change when the adapter content changes.
		tripListRecyclerView.setHasFixedSize(true);
		tripListRecyclerView.setAdapter(tripAdapter);
	}

	private void openTimeSelector() {
		// Opens the selector in the LINE context over the whole layout. It is registered as
		// TIME_SELECTOR_FRAGMENT so that onTimeSelectorCleared can remove it by type.
		TimeSelectorFragment timeSelectorFragment = fragmentFactory.createTimeSelectorFragment(TimeSelectionContext.LINE, true);
		fragmentVisualStateController.commitFragment(R.id.od_schedule_activity__layout, timeSelectorFragment, FragmentType.TIME_SELECTOR_FRAGMENT);
		// Keep focus away from the screen behind the time selector
		this.containerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		this.actionBarLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}

	private void tintNoResultIcon() {
		// SRC_ATOP colors only the icon's drawn pixels and leaves its transparent areas
		// transparent.
		this.drawablePainter.tintDrawableWithColorRes(this.noResultIcon.getDrawable(), R.color.generated__od_schedule_activity__default_tint_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
	}

	////////////////////////////////////////////////////////////////////////
	// From ODScheduleView and callbacks
	////////////////////////////////////////////////////////////////////////
	@Override
	public void showScheduleLoading() {
		// Loading, loaded and error states all enable the controls so the day or date can be
		// changed again; only showScheduleEmpty disables them.
		this.webRequestVisualController.showProgress();
		this.setControlsEnabled(true);
		this.setInverseButtonEnabled(true);
	}
	@Override
	public void onRequestVisualUpdated() {
		// Called back by webRequestVisualController, which received this activity as its callback
		// in onCreate; asks the presenter to reload.
		odSchedulePresenter.refresh();
	}
	@Override
	public void hideScheduleLoading() {
		this.webRequestVisualController.hideAll();
		this.setControlsEnabled(true);
		this.setInverseButtonEnabled(true);
	}
	@Override
	public void showScheduleError() {
		this.webRequestVisualController.hideAll();
		this.setControlsEnabled(true);
		this.setInverseButtonEnabled(true);
	}
	@Override
	public void showNoConnection() {
		this.webRequestVisualController.showNoConnection();
	}
	@Override
	public void showScheduleEmpty() {
		// With no result, the day, calendar and inverse buttons are all disabled, and the calendar
		// keeps its current date tint.
		this.webRequestVisualController.showNoResult();
		this.setControlsEnabled(false);
		this.setInverseButtonEnabled(false);
	}

	@Override
	public void bindViewModel(ODScheduleViewModel schedule) {
		// Trips are replaced first, then the list scrolls to the presenter's position, then the
		// day buttons are updated, receiving true when the shown date is not today.
		tripAdapter.setTrips(schedule.getOdScheduleTripEntities());
		this.tripListRecyclerView.scrollToPosition(schedule.getItemPositionToScroll());
		this.updateTripNavigationButtons(!schedule.isDateToday());
		this.setInverseButtonEnabled(true);
	}
	@Override
	public void openTripDetails(TripPointViewModel origin, TripPointViewModel destination, int vehicleJourneyId, int departureLogicalId, int arrivalLogicalId, String departureDate) {
		// All ids and the date string are passed to the navigator unchanged.
		navigator.navigateToTripSearch(this, origin, destination, vehicleJourneyId, departureLogicalId, arrivalLogicalId, departureDate);
	}
	@Override
	public void showScheduleForDate(Date date, boolean dateIsNowMode, boolean isToday) {
		this.isDateNow=dateIsNowMode;
		final String calendarButtonText;
		// Cases are checked in order, so now mode wins over today. A today date in now mode shows
		// the plain calendar label; today without now mode shows the today label; any other date
		// shows its formatted text with the other-date tint.
		if (dateIsNowMode) {
			calendarButtonText = getString(R.string.od_schedule_activity_action_bar_calendar_button);
			this.calendarButtonTintColor = R.color.generated__od_schedule_activity__now_date__tint_color;
		} else if(isToday) {
			calendarButtonText = getString(R.string.od_schedule_activity_action_bar_calendar_button_today);
			this.calendarButtonTintColor = R.color.generated__od_schedule_activity__today_date__tint_color;
		} else {
			calendarButtonText = this.dateTimeManager.formatDateWithOffset(date, false);
			this.calendarButtonTintColor = R.color.generated__od_schedule_activity__other_date__tint_color;
		}
		this.calendarButton.setText(calendarButtonText);
		// The tint is applied now, and the same color id is reapplied by every later
		// setControlsEnabled call.
		this.drawablePainter.tintButtonDrawables(this.calendarButton, this.calendarButtonTintColor);
	}
	@Override
	public void showScheduleItinerary(ItineraryViewModel itineraryViewModel) {
		// Adds the panel only when no reference is held; on restore, that reference is the
		// fragment found by tag in onCreate.
		if (this.itineraryPanelFragment == null) {
			ItineraryPanelFragment fragment = ItineraryPanelFragment.newInstance(itineraryViewModel, ItineraryPanelType.ACTION_FOR_OD_SCHEDULE_ACTIVITY, TripTimeSelectorViewModel.DEFAULT);
			fragmentVisualStateController.replaceFragment(R.id.od_schedule_activity__itinerary_container, fragment, FragmentType.ITINERARY_FRAGMENT);
		}
	}

}
