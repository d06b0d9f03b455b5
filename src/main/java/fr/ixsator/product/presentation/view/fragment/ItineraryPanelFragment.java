/*
 * Shows and edits a trip's departure, optional stopover and arrival in a panel fragment whose data
 * lives in an ItineraryPanelFragmentPresenter. The factory methods pack view models, a panel type
 * and a search type code into arguments. onCreateView reads the panel type to inflate the
 * per-screen layout and binds views. onActivityCreated injects dependencies, attaches the
 * presenter and restores state from the saved bundle or, on first creation, from those arguments.
 * Clicks set the presenter's search type and then call the presenter or the parent activity, which
 * onCreate requires to implement ItineraryPanelCallback, while showItinerary2 redraws every widget
 * from one ItineraryViewModel.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.model.Bindable;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.presenter.ItineraryPanelFragmentPresenter;
import fr.ixsator.product.presentation.view.ItineraryPanelFragmentView;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelCallback;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

import javax.inject.Inject;

public class ItineraryPanelFragment extends BaseFragment
		implements ItineraryPanelFragmentView {

	/**
	 * Argument keys written by the factory methods and read in onCreateView and onActivityCreated;
	 * BUNDLE_ID_PARENT_ACTIVITY holds the serialized ItineraryPanelType.
	 */
	private static final String BUNDLE_TRIP_TIME_SELECTOR_VIEW_MODEL = "BUNDLE_TRIP_TIME_SELECTOR_VIEW_MODEL";
	private static final String BUNDLE_ITINERARY_VIEW_MODEL = "BUNDLE_ITINERARY_VIEW_MODEL";
	private static final String BUNDLE_ID_PARENT_ACTIVITY = "BUNDLE_ID_PARENT_ACTIVITY";
	private static final String BUNDLE_TRIP_POINT_VIEW_MODEL = "BUNDLE_TRIP_POINT_VIEW_MODEL";
	private static final String BUNDLE_SEARCH_TYPE_ADAPTER_ID = "BUNDLE_SEARCH_TYPE_ADAPTER_ID";
	/**
	 * Keys written in onSaveInstanceState; onActivityCreated reads them back only when a saved
	 * bundle exists.
	 */
	private static final String SAVE_ITINERARY_PANEL_DATA = "SAVE_ITINERARY_PANEL_DATA";
	private static final String SAVE_TRIP_TIME_SELECTOR_DATA = "SAVE_TRIP_TIME_SELECTOR_DATA";

	/**
	 * Pixel heights for the secondary container: updateLayoutHeights uses the max height while the
	 * add-stopover row is shown and the min height otherwise.
	 */
	@BindDimen(R.dimen.main_activity__itinerary_panel_option_max_height) int itineraryOptionMaxHeight;
	@BindDimen(R.dimen.main_activity__itinerary_panel_option_min_height) int itineraryOptionMinHeight;

	/**
	 * Set by ActivityComponent.inject in onActivityCreated, so none of these may be used before
	 * that call.
	 */
	@Inject RatingDialogFactory ratingDialogFactory;
	@Inject DialogBoxFactory dialogBoxFactory;
	@Inject ClickListenerFactory clickListenerFactory;
	@Inject ItineraryPanelFragmentPresenter itineraryPanelPresenter;
	@Inject AccessibilityController accessibilityController;

	/**
	 * Bound in onCreateView after the panel-type layout has been inflated into the
	 * departure/arrival container, so views from both layouts are covered.
	 */
	@BindView(R.id.main_activity__itinerary_panel_main_content) LinearLayout mainActivityItineraryPanelMainContainer;
	@BindView(R.id.main_activity__itinerary_panel_secondary_content) View mainActivityItineraryPanelSecondaryContainer;
	@BindView(R.id.main_activity__itinerary_panel_date_time_container) LinearLayout dateTimerContainer;
	@BindView(R.id.main_activity__itinerary_panel_date_time_date) TextView mainActivityDateTimeSelector;
	@BindView(R.id.main_activity__itinerary_panel_date_time_direction) TextView mainActivityTripDirection;
	@BindView(R.id.date_time_container) LinearLayout dateTimeActionContainer;
	@BindView(R.id.plan_trip_launcher_container) View planTripActionContainer;
	@BindView(R.id.itinerary_geo_point_container) View itineraryPanel;

	@BindView(R.id.itinerary_panel__trip_step_icon_container) RelativeLayout stepTripIconContainer;
	@BindView(R.id.itinerary_panel_clean_departure_container) LinearLayout cleanDepartureIconContainer;
	@BindView(R.id.itinerary_panel_clean_arrival_container) LinearLayout cleanArrivalIconContainer;
	@BindView(R.id.itinerary_panel_clean_stopover_container) LinearLayout cleanStopOverContainer;
	@BindView(R.id.itinerary_panel_clean_arrival) ImageView cleanArrivalIcon;
	@BindView(R.id.itinerary_panel_clean_departure) ImageView cleanDepartureIcon;
	@BindView(R.id.itinerary_panel_clean_stopover) ImageView cleanStopOverIcon;
	@BindView(R.id.itinerary_geo_point_stopover_city_name) TextView stopOverPointCityName;

	@BindView(R.id.itinerary_arrival_container) LinearLayout arrivalInfoContainer;
	@BindView(R.id.itinerary_departure_container) LinearLayout departureInfoContainer;
	@BindView(R.id.itinerary_panel__stop_over_trip_container) LinearLayout stopOverStepTripContainer;
	@BindView(R.id.itinerary_stopover_text_container) LinearLayout stopOverStepTripTextContainer;

	@BindView(R.id.itinerary_geo_point_stopover) TextView stopOverPointName;
	@BindView(R.id.itinerary_panel_from) TextView fromMessage;
	@BindView(R.id.itinerary_panel_to) TextView toMessage;

	@BindView(R.id.itinerary_geo_point_departure) TextView itineraryDepartureAddress;
	@BindView(R.id.itinerary_geo_point_departure_city_name) TextView itineraryDepartureCity;
	@BindView(R.id.itinerary_geo_point_arrival) TextView itineraryArrivalAddress;
	@BindView(R.id.itinerary_geo_point_arrival_city_name) TextView itineraryArrivalCity;

	@BindView(R.id.inverse_departure_and_arrival) ImageView switchDepartureArrival;
	@BindView(R.id.itinerary_inter_departure_and_arrival) LinearLayout betweenDepartureAndArrivalLayout;
	@BindView(R.id.itinerary_inter_stop_over) LinearLayout betweenStopOverAndArrivalLayout;

	@BindView(R.id.itinerary_geo_point_stopover_icon) ImageView stopOverIcon;
	@BindView(R.id.itinerary_geo_point_departure_icon) ImageView itineraryDepartureIcon;
	@BindView(R.id.itinerary_geo_point_arrival_icon) ImageView itineraryArrivalIcon;
	@BindView(R.id.itinerary_panel_date_time_icon) ImageView calendarIcon;
	@BindView(R.id.itinerary_plan_trip_button) Button planTripButton;
	@BindView(R.id.itinerary_panel_date_time_date) TextView dateTimeSelector;
	@BindView(R.id.itinerary_panel_date_time_direction) TextView tripDirection;
	@BindView(R.id.itinerary_panel_date_time_container) LinearLayout dateTimeDisplayer;
	@BindView(R.id.itinerary_panel__trip_step_separator) View stopOverStepSeparator;
	@BindView(R.id.itinerary_panel_stop_over_add_container) LinearLayout addStopOverContainer;
	@BindView(R.id.main_activity_plan_trip_settings) ImageView planTripSettingButton;
	@BindView(R.id.itinerary_panel_accessibility) SwitchCompat selectAccessibility;

	/**
	 * Read from the arguments in onCreateView and handed to the presenter in onActivityCreated; on
	 * restore it also decides odScheduleMode.
	 */
	private ItineraryPanelType panelType;
	/**
	 * Holds ItineraryPanelCallback.EMPTY until onCreate replaces it with the parent activity, so
	 * it is never null.
	 */
	private ItineraryPanelCallback callback = ItineraryPanelCallback.EMPTY;
	/**
	 * Last trip time passed to showTripTime; it is stored even when the fragment is not added, so
	 * onSaveInstanceState can still save it.
	 */
	private TripTimeSelectorViewModel tripTimeSelector;
	/**
	 * When true, showItinerary2 skips onItineraryFavoriteToggled. It is set only on restore, to
	 * whether panelType is ACTION_FOR_OD_SCHEDULE_ACTIVITY, and cleared when departure and arrival
	 * are switched.
	 */
	private boolean odScheduleMode = false;

	/**
	 * Either view model may be null, because onActivityCreated shows each one only when its
	 * argument is present.
	 */
	public static ItineraryPanelFragment newInstance(
			ItineraryViewModel itinerary,
			ItineraryPanelType panelType,
			TripTimeSelectorViewModel selectorViewModel) {
		Bundle args = new Bundle();
		args.putParcelable(BUNDLE_TRIP_TIME_SELECTOR_VIEW_MODEL, selectorViewModel);
		args.putParcelable(BUNDLE_ITINERARY_VIEW_MODEL, itinerary);
		args.putSerializable(BUNDLE_ID_PARENT_ACTIVITY, panelType);
		ItineraryPanelFragment fragment = new ItineraryPanelFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * On first creation, onActivityCreated turns searchTypeAdapterId back into a type with
	 * SearchTypeAdapter.fromCode and applies tripPointViewModel to that type.
	 */
	public static ItineraryPanelFragment newInstanceForTripPoint(
			ItineraryPanelType panelType,
			TripPointViewModel tripPointViewModel,
			int searchTypeAdapterId) {
		Bundle args = new Bundle();
		args.putParcelable(BUNDLE_TRIP_POINT_VIEW_MODEL, tripPointViewModel);
		args.putSerializable(BUNDLE_ID_PARENT_ACTIVITY, panelType);
		args.putInt(BUNDLE_SEARCH_TYPE_ADAPTER_ID, searchTypeAdapterId);
		ItineraryPanelFragment fragment = new ItineraryPanelFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void bindViews(View view) {
		ButterKnife.bind(this, view);
	}

	/**
	 * Expanded state activates both connector layouts and enables the plan button and switch icon,
	 * while collapsible state alone decides whether the switch takes clicks. Icons and label
	 * visibilities come from the state itself, then heights and the API 19 tint are applied.
	 */
	private void updateState(ItineraryPanelState panelState,
			boolean hasStopOver) {
		betweenDepartureAndArrivalLayout.setActivated(panelState.isExpanded());
		betweenStopOverAndArrivalLayout.setActivated(panelState.isExpanded());

		planTripButton.setEnabled(panelState.isExpanded());
		switchDepartureArrival.setEnabled(panelState.isExpanded());
		switchDepartureArrival.setClickable(panelState.isCollapsible());

		itineraryDepartureIcon.setImageResource(panelState.getStartIconRes());
		itineraryArrivalIcon.setImageResource(panelState.getEndIconRes());

		panelState.applyFromToLabelVisibility(fromMessage);
		panelState.applyFromToLabelVisibility(toMessage);
		panelState.applyCleanDepartureVisibility(cleanDepartureIcon);
		panelState.applyCleanArrivalVisibility(cleanArrivalIcon);

		updateLayoutHeights(panelState, hasStopOver);
		updateSwitchColor(panelState.isExpanded());
	}

	/**
	 * Sets the search type first, so removeItinerary runs with the type of the clear button that
	 * was tapped.
	 */
	private void selectSearchType(SearchTypeAdapter searchTypeAdapter) {
		itineraryPanelPresenter.setSearchTypeAdapter(searchTypeAdapter);
		itineraryPanelPresenter.removeItinerary();
	}

	/**
	 * With neither an itinerary nor a trip point in the arguments, onActivityCreated shows only
	 * the presenter's default itinerary.
	 */
	public static ItineraryPanelFragment newInstanceForType(ItineraryPanelType panelType) {
		Bundle args = new Bundle();
		args.putSerializable(BUNDLE_ID_PARENT_ACTIVITY, panelType);
		ItineraryPanelFragment fragment = new ItineraryPanelFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Only DEPARTURE_AND_ARRIVAL shows the main container. There, no stopover gives the max height
	 * and shows the add-stopover row, while an existing stopover hides that row and gives the min
	 * height. Every other state hides the main container and uses the min height. The params are
	 * set back so the new height takes effect.
	 */
	private void updateLayoutHeights(ItineraryPanelState panelState, boolean hasStopOver) {
		ViewGroup.LayoutParams params = mainActivityItineraryPanelSecondaryContainer.getLayoutParams();
		if (panelState == ItineraryPanelState.DEPARTURE_AND_ARRIVAL) {
			mainActivityItineraryPanelMainContainer.setVisibility(View.VISIBLE);
			if (hasStopOver) {
				addStopOverContainer.setVisibility(View.GONE);
				params.height = itineraryOptionMinHeight;
			} else {
				addStopOverContainer.setVisibility(View.VISIBLE);
				params.height = itineraryOptionMaxHeight;
			}
		} else {
			mainActivityItineraryPanelMainContainer.setVisibility(View.GONE);
			params.height = itineraryOptionMinHeight;
		}
		mainActivityItineraryPanelSecondaryContainer.setLayoutParams(params);
	}

	/**
	 * The stopover row, its connector, separator and icon are toggled together. The icon column
	 * becomes 100 dp with a stopover and 65 dp without, and the stopover text is refreshed only
	 * when a stopover exists. requestLayout is needed because the height is changed directly on
	 * the existing layout params.
	 */
	private void updateStopOverVisibility(ItineraryViewModel model) {
		if (model.isHasAStopOver()) {
			betweenStopOverAndArrivalLayout.setVisibility(View.VISIBLE);
			stopOverStepTripContainer.setVisibility(View.VISIBLE);
			stopOverIcon.setVisibility(View.VISIBLE);
			stopOverStepSeparator.setVisibility(View.VISIBLE);
			stepTripIconContainer.getLayoutParams().height = deviceIndependentConverter.dpToPx(100);
			updateStopOverText(model);
		} else {
			betweenStopOverAndArrivalLayout.setVisibility(View.GONE);
			stopOverStepTripContainer.setVisibility(View.GONE);
			stopOverIcon.setVisibility(View.GONE);
			stopOverStepSeparator.setVisibility(View.GONE);
			stepTripIconContainer.getLayoutParams().height = deviceIndependentConverter.dpToPx(65);
		}
		stepTripIconContainer.requestLayout();
	}

	// The switch icon is tinted by hand on API 19 only
	@TargetApi(19)
	private void updateSwitchColor(boolean expanded) {
		if (Build.VERSION.SDK_INT == 19) {
			if (expanded) {
				switchDepartureArrival.setColorFilter(
						ContextCompat.getColor(getActivity(), R.color.app__primary_color));
			} else {
				switchDepartureArrival.setColorFilter(
						ContextCompat.getColor(getActivity(), R.color.app__primary_overlay_color));
			}
		}
	}

	/**
	 * The content description puts the stopover accessibility string directly before the same
	 * label shown on screen, with no separator.
	 */
	private void updateStopOverText(ItineraryViewModel model) {
		String stopOverText = buildStopOverLabel(model);
		stopOverPointName.setText(stopOverText);
		stopOverPointName.setContentDescription(getString(R.string.itinerary_panel_accessibility_stopover) + stopOverText);
		stopOverPointCityName.setText(model.getStopOverTripPoint().getLocalityName());
	}

	/**
	 * Focuses the row of the presenter's current search type and announces its address and city
	 * behind the matching prefix. The message starts as the departure text, so DEPARTURE, or any
	 * type other than the three checked, announces the departure.
	 */
	private void announceSearchPoint() {
		SearchTypeAdapter adapter = itineraryPanelPresenter.getSearchTypeAdapter();
		String searchPointFound = getString(R.string.itinerary_panel__start_from) +itineraryDepartureAddress.getText()
				+ itineraryDepartureCity.getText();
		if (adapter.equals(SearchTypeAdapter.DEPARTURE)) {
			// Focus is cleared before it is requested, so the request still applies when the row
			// already holds focus.
			departureInfoContainer.clearFocus();
			departureInfoContainer.requestFocus();
		} else if (adapter.equals(SearchTypeAdapter.ARRIVAL)) {
			arrivalInfoContainer.clearFocus();
			arrivalInfoContainer.requestFocus();
			searchPointFound = getString(R.string.itinerary_panel__end_at) + itineraryArrivalAddress.getText()
					+ itineraryArrivalCity.getText();
		} else if (adapter.equals(SearchTypeAdapter.STOPOVER)) {
			stopOverStepTripContainer.clearFocus();
			stopOverStepTripContainer.requestFocus();
			searchPointFound = getString(R.string.itinerary_panel_accessibility_stopover) + stopOverPointName.getText()
					+ stopOverPointCityName.getText();
		}
		accessibilityController.announceText(AccessibilityEvent.TYPE_ANNOUNCEMENT, searchPointFound);
	}

	/**
	 * Each row's content description joins the start or end prefix, the on-screen label and the
	 * locality name, with no separator between them.
	 */
	private void updateAddressTexts(ItineraryViewModel model) {
		String departureLabel = buildDepartureLabel(model);
		String arrivalLabel = buildArrivalLabel(model);

		itineraryDepartureAddress.setText(departureLabel);
		itineraryArrivalAddress.setText(arrivalLabel);
		itineraryDepartureCity.setText(
				model.getDepartureTripPoint().getLocalityName());
		itineraryArrivalCity.setText(
				model.getArrivalTripPoint().getLocalityName());

		departureInfoContainer.setContentDescription(
				getResources().getString(R.string.itinerary_panel__start_from)
						+ departureLabel
						+ model.getDepartureTripPoint().getLocalityName());
		arrivalInfoContainer.setContentDescription(
				getResources().getString(R.string.itinerary_panel__end_at)
						+ arrivalLabel
						+ model.getArrivalTripPoint().getLocalityName());
	}

	// The state's suffix is only appended to a non-empty name
	private String buildStopOverLabel(ItineraryViewModel model) {
		String suffix = model.getItineraryPanelState().getStopOverHint();
		String name = model.getStopOverTripPoint().getName();
		return name + (name.isEmpty() ? "" : suffix);
	}

	/**
	 * Same rule as the stopover label. Example: a name "Gare" gives "Gare" followed by the
	 * departure hint, while an empty name gives an empty label with no hint.
	 */
	private String buildDepartureLabel(ItineraryViewModel model) {
		String suffix = model.getItineraryPanelState().getDepartureHint();
		String name = model.getDepartureTripPoint().getName();
		return name + (name.isEmpty() ? "" : suffix);
	}

	/**
	 * Same rule, using the state's arrival hint.
	 */
	private String buildArrivalLabel(ItineraryViewModel model) {
		String suffix = model.getItineraryPanelState().getArrivalHint();
		String name = model.getArrivalTripPoint().getName();
		return name + (name.isEmpty() ? "" : suffix);
	}

	/**
	 * The type is set before the callback, so a later selectTripPoint call, which uses the
	 * presenter's current type, applies to the stopover.
	 */
	@Override
	public void startStopOverSearch() {
		itineraryPanelPresenter.setSearchTypeAdapter(SearchTypeAdapter.STOPOVER);
		callback.onItineraryRouteRequested();
	}

	public void setUserLocation(UserLocation userLocation) {
		itineraryPanelPresenter.initWithUserLocation(userLocation);
	}

	/**
	 * The type is set before the location update so the presenter applies the location to that
	 * point.
	 */
	public void setUserLocationForType(UserLocation userLocation, SearchTypeAdapter searchTypeAdapter) {
		itineraryPanelPresenter.setSearchTypeAdapter(searchTypeAdapter);
		itineraryPanelPresenter.updateWithUserLocation(userLocation);
	}

	/**
	 * Only an ItineraryViewModel is accepted; any other Bindable fails the cast.
	 */
	@Override
	public void bindViewModel(Bindable bindable) {
		showItinerary2((ItineraryViewModel)bindable);
	}

	/**
	 * Only forwards the model to the parent activity; redrawing the panel is done by
	 * showItinerary2.
	 */
	@Override
	public void showItinerary(ItineraryViewModel model) {
		callback.onItinerarySelected(model);
	}

	/**
	 * Applies the point to the presenter's current search type and then announces it. Unlike
	 * selectTripPointForType, it leaves the type unchanged.
	 */
	public void selectTripPoint(TripPointViewModel tripPointViewModel) {
		itineraryPanelPresenter.updateTripPoint(tripPointViewModel);
		announceSearchPoint();
	}

	public void selectTripPointForType(TripPointViewModel tripPointViewModel, SearchTypeAdapter searchType) {
		itineraryPanelPresenter.setSearchTypeAdapter(searchType);
		itineraryPanelPresenter.updateTripPoint(tripPointViewModel);
		announceSearchPoint();
	}

	/**
	 * Views are updated only while isAdded. Both the panel's and the main activity's direction and
	 * date labels are written. Outside now mode the date labels read date, a space, then hour, so
	 * date D and hour H give "D H", and the calendar icon hides. In now mode they show the default
	 * text and the icon is visible.
	 */
	public void showTripTime(TripTimeSelectorViewModel tripTimeSelectorViewModel) {
		this.tripTimeSelector = tripTimeSelectorViewModel;
		if (isAdded()) {
			String directionMessage = getString(tripTimeSelectorViewModel.getPlanTripDateMessageType().getTextForNow(
					tripTimeSelectorViewModel.isNowMode()));
			tripDirection.setText(directionMessage);
			mainActivityTripDirection.setText(directionMessage);
			if (!tripTimeSelectorViewModel.isNowMode()) {
				String dateMessage = tripTimeSelectorViewModel.getTripDate() + " " +
						tripTimeSelectorViewModel.getTripHour();
				dateTimeSelector.setText(dateMessage);
				mainActivityDateTimeSelector.setText(dateMessage);
				calendarIcon.setVisibility(View.GONE);
			} else {
				dateTimeSelector.setText(getString(R.string.itinerary_panel_date_time_default_text));
				mainActivityDateTimeSelector.setText(getString(R.string.itinerary_panel_date_time_default_text));
				calendarIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void showIdenticalTripPointError(final IdenticalTripPointType idType) {
		callback.onIdenticalTripPointChosen(idType);
	}

	/**
	 * The panel type supplies the visibilities: the first for the plan-trip actions, the second
	 * for the date/time actions and the third for both clear buttons.
	 */
	@Override
	public void setPanelType(ItineraryPanelType panelType) {
		planTripActionContainer.setVisibility(panelType.getFirstVisibility());
		dateTimeActionContainer.setVisibility(panelType.getSecondVisibility());
		cleanDepartureIconContainer.setVisibility(panelType.getThirdVisibility());
		cleanArrivalIconContainer.setVisibility(panelType.getThirdVisibility());
	}

	@Override
	public void setAccessibilityChecked(boolean checked) {
		selectAccessibility.setChecked(checked);
	}

	/**
	 * Returns the presenter's copy, which showItinerary2 sets each time it redraws.
	 */
	public ItineraryViewModel getItinerary() {
		return itineraryPanelPresenter.getItinerary();
	}

	public void updateUserLocation(UserLocation userLocation) {
		itineraryPanelPresenter.updateWithUserLocation(userLocation);
	}

	/**
	 * The state is applied first because it sets heights and the add-stopover row, then the
	 * labels, then the stopover rows. The model is then stored in the presenter, and the activity
	 * is notified unless odScheduleMode is set.
	 */
	public void showItinerary2(ItineraryViewModel itinerary) {
		updateState(itinerary.getItineraryPanelState(), itinerary.isHasAStopOver());
		updateAddressTexts(itinerary);
		updateStopOverVisibility(itinerary);
		itineraryPanelPresenter.setItinerary(itinerary);
		if (!odScheduleMode) {
			callback.onItineraryFavoriteToggled(itinerary);
		}
	}

	/**
	 * The null check lets this run before ButterKnife has bound the views.
	 */
	public void setSettingIconTinted(boolean tinted) {
		if (planTripSettingButton != null) {
			drawablePainter.tintIconByEmphasis(planTripSettingButton.getDrawable(), tinted);
		}
	}

	/**
	 * Behaves like tapping the arrival clear button.
	 */
	public void resetArrival() {
		onCleanArrivalClicked();
	}

	/**
	 * Copies the presenter's accessibility flag into the switch; onAccessibilityChecked copies the
	 * other way on click.
	 */
	public void refreshAccessibility(){
		selectAccessibility.setChecked(itineraryPanelPresenter.isUseTransitWithAccessibility());
	}

	/**
	 * The switch has already toggled when the click fires, so isChecked gives the new value.
	 */
	@OnClick(R.id.itinerary_panel_accessibility)
	public void onAccessibilityChecked() {
		itineraryPanelPresenter.setUseTransitWithAccessibility(selectAccessibility.isChecked());
	}

	/**
	 * Injection must come before any presenter use. The presenter is attached and given the panel
	 * type before an itinerary is shown. A saved bundle takes priority over the arguments. On
	 * first creation the default itinerary is shown first, and any preset itinerary, trip time or
	 * trip point then replaces it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getComponent(ActivityComponent.class).inject(this);
		itineraryPanelPresenter.attachView(this);
		itineraryPanelPresenter.onPanelTypeChanged(panelType);

		if (savedInstanceState != null) {
			ItineraryViewModel itinerary = savedInstanceState.getParcelable(SAVE_ITINERARY_PANEL_DATA);
			TripTimeSelectorViewModel tripTimeSelectorViewModel = savedInstanceState
					.getParcelable(SAVE_TRIP_TIME_SELECTOR_DATA);
			// odScheduleMode is derived only on restore; on first creation it keeps its false
			// default.
			odScheduleMode = panelType == ItineraryPanelType.ACTION_FOR_OD_SCHEDULE_ACTIVITY;
			showItinerary2(itinerary);
			if (tripTimeSelectorViewModel != null) {
				showTripTime(tripTimeSelectorViewModel);
			}
		} else {
			itineraryPanelPresenter.showDefaultItinerary();
			if (getArguments().getParcelable(BUNDLE_ITINERARY_VIEW_MODEL) != null) {
				showItinerary2((ItineraryViewModel) getArguments().getParcelable(BUNDLE_ITINERARY_VIEW_MODEL));
			}
			if (getArguments().getParcelable(BUNDLE_TRIP_TIME_SELECTOR_VIEW_MODEL) != null) {
				tripTimeSelector = getArguments().getParcelable(BUNDLE_TRIP_TIME_SELECTOR_VIEW_MODEL);
				showTripTime(tripTimeSelector);
			}
			if (getArguments().getParcelable(BUNDLE_TRIP_POINT_VIEW_MODEL) != null){
				// The stored int is mapped back to a search type, so the point is applied to that
				// type and announced.
				selectTripPointForType((TripPointViewModel)getArguments().getParcelable(BUNDLE_TRIP_POINT_VIEW_MODEL),
						SearchTypeAdapter.fromCode(getArguments().getInt(BUNDLE_SEARCH_TYPE_ADAPTER_ID)));
			}
		}
	}

	@OnClick(R.id.itinerary_panel_stop_over_add_container)
	public void onAddStopOverClicked() {
		startStopOverSearch();
	}

	@OnClick(R.id.itinerary_arrival_container)
	public void onArrivalClicked() {
		itineraryPanelPresenter.setSearchTypeAdapter(SearchTypeAdapter.ARRIVAL);
		callback.onItineraryDetailsRequested();
	}

	@OnClick(R.id.itinerary_panel_clean_arrival_container)
	public void onCleanArrivalClicked() {
		selectSearchType(SearchTypeAdapter.ARRIVAL);
	}

	@OnClick(R.id.itinerary_panel_clean_departure_container)
	public void onCleanDepartureClicked() {
		selectSearchType(SearchTypeAdapter.DEPARTURE);
	}

	@OnClick(R.id.itinerary_panel_clean_stopover_container)
	public void onCleanStopOverClicked() {
		selectSearchType(SearchTypeAdapter.STOPOVER);
	}

	/**
	 * Throws a RuntimeException when the activity does not implement ItineraryPanelCallback,
	 * because the click handlers call back into it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentActivity activity = getActivity();
		if (!(activity instanceof ItineraryPanelCallback)) {
			throw new RuntimeException("Parent Activity of ItineraryPanelFragment must implement ItineraryPanelCallback");
		}
		callback = (ItineraryPanelCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.itinerary_panel, container, false);

		// Must be read before the inflation below, because the panel type chooses the layout.
		panelType = (ItineraryPanelType)getArguments()
				.getSerializable(BUNDLE_ID_PARENT_ACTIVITY);

		// The departure/arrival block layout depends on the parent screen
		ViewGroup departure_arrivalContainer = (ViewGroup) view.findViewById(R.id.itinerary_panel_departure_arrival_container);
		View.inflate(getActivity(), panelType.getLayoutId(), departure_arrivalContainer);
		bindViews(view);

		return view;
	}

	@OnClick({R.id.itinerary_panel_date_time_container, R.id.main_activity__itinerary_panel_date_time_container})
	public void onDateTimeSelected() {
		callback.onItineraryStartRequested();
	}

	/**
	 * Clears odScheduleMode so later showItinerary2 calls notify the activity again. The reversal
	 * is announced only while touch exploration is on.
	 */
	@OnClick(R.id.inverse_departure_and_arrival)
	public void onDepartureAndArrivalSwitched() {
		odScheduleMode = false;
		itineraryPanelPresenter.switchDepartureAndArrival();
		if (accessibilityController.isTouchExplorationEnabled()) {
			accessibilityController.announceText(AccessibilityEvent.TYPE_ANNOUNCEMENT,
					getResources().getString(R.string.itinerary_panel__start_and_end_destination_reversed));
		}
	}

	/**
	 * The type is set before the callback, so a later selectTripPoint call applies to the
	 * departure.
	 */
	@OnClick(R.id.itinerary_departure_container)
	public void onDepartureClicked() {
		itineraryPanelPresenter.setSearchTypeAdapter(SearchTypeAdapter.DEPARTURE);
		callback.onItineraryShareRequested();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The presenter stays registered only while the fragment is resumed; onResume registers it
	 * again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		itineraryPanelPresenter.unregister();
	}

	/**
	 * Only asks the presenter to check the trip points; the fragment starts nothing itself.
	 */
	@OnClick(R.id.itinerary_plan_trip_button)
	public void onPlanTripClicked() {
		itineraryPanelPresenter.validateTripPoints();
	}

	@OnClick(R.id.main_activity_plan_trip_settings)
	public void onPlanTripSettingsClicked() {
		callback.onItineraryReverseRequested();
	}

	@Override
	public void onResume() {
		super.onResume();
		itineraryPanelPresenter.register();
	}

	/**
	 * Saves the presenter's itinerary and the last trip time, which onActivityCreated reads back
	 * when the fragment is recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ItineraryViewModel itinerary = getItinerary();
		outState.putParcelable(SAVE_TRIP_TIME_SELECTOR_DATA, tripTimeSelector);
		outState.putParcelable(SAVE_ITINERARY_PANEL_DATA, itinerary);
	}

	@OnClick(R.id.itinerary_panel__stop_over_trip_container)
	public void onStopOverClicked() {
		startStopOverSearch();
	}
}
