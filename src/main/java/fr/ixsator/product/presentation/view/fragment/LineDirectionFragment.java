/*
 * Shows one direction of a transit line, either as a list of stop hours or as an information pane
 * with accessibility and disruption status, plus an error pane when loading fails.
 * onViewStateRestored reads back the arguments packed by newInstance, binds the line and direction
 * to the injected presenter, starts loading and builds the stop-hour adapter. The presenter then
 * calls back through the view interface methods to fill the views, and screen-wide events go to
 * the hosting activity, which must implement both UpdateLineDetailsCallback and
 * SetOriginDestinationCallback. currentScrollView tracks whichever pane is visible so the
 * bottom-sheet behavior can query it through getScrollView.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.model.DisruptionViewModel;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.presenter.LineDirectionFragmentPresenter;
import fr.ixsator.product.presentation.view.LineDirectionFragmentView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.ServiceUpdateAdapter;
import fr.ixsator.product.presentation.view.adapter.StopHourListAdapter;
import fr.ixsator.product.presentation.view.callback.SetOriginDestinationCallback;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;
import fr.ixsator.product.presentation.view.type.StopHourListAdapterType;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LineDirectionFragment extends BaseFragment implements LineDirectionFragmentView<LineDirectionViewModel>,
											WebRequestVisualControllerCallback, ScrollableFragment {

	@BindView(R.id.line_direction_container)
	View container;
	@BindView(R.id.line_direction_name)
	TextView directionName;
	@BindView(R.id.line_direction_stop_hours_listview)
	RecyclerView stopHoursListView;
	@BindView(R.id.line_direction_stop_hours_error_scrollview)
	View errorScrollView;
	/**
	 * Pixel height of one stop-hour row, passed to the adapter when it is built.
	 */
	@BindDimen(R.dimen.line_detail__stop_hour_height)
	int stopHourHeight;
	@BindView(R.id.web_request_no_solution_iconn_to_display)
	ImageView noResultIconToDisplay;
	@BindView(R.id.web_request_no_solution_texte_to_display)
	TextView noResultTitleDisplay;
	@BindView(R.id.web_request_no_solution_message_to_display)
	TextView noResultTextToDisplay;
	@BindView(R.id.line_direction_information_container)
	ScrollView   informationContainer;

	@BindView(R.id.fragment_line_information__network_state_container)
	ConstraintLayout networkStateContainer;
	@BindView(R.id.fragment_line_information__network_state_icon)
	ImageView networkStateIcon;
	@BindView(R.id.fragment_line_information__network_state)
	TextView networkState;

	@BindView(R.id.fragment_line_information__network_state_separator) View networkStateSeparator;

	@BindView(R.id.fragment_line_information__about_line_container)
	ConstraintLayout aboutLineContainer;
	@BindView(R.id.fragment_line_information__about_line_icon)
	ImageView aboutLineIcon;
	@BindView(R.id.fragment_line_information__about_line)
	TextView aboutLine;

	@BindView(R.id.fragment_line_information__disruptions_recycler_view)
	RecyclerView disruptionsRecyclerView;

	/**
	 * Starts as the resource integer but is replaced with 4 in landscape or 1 otherwise, in
	 * onActivityCreated and onConfigurationChanged; both the presenter offset and each new adapter
	 * take this count.
	 */
	@BindInt(R.integer.next_passing_times_number)
	int nextPassingTimesNumber;
	@BindString(R.string.schedule_fragment_no_schedule_for_this_direction)
	String noScheduleErrorMessage;
	@BindString(R.string.schedule_fragment_no_schedule_for_this_direction_message)
	String noScheduleErrorMessageDetails;
	@BindString(R.string.line_detail_activity__line_direction)
	String lineDirectionDescription;

	/**
	 * Read from the arguments; true shows the stop-hour list, false shows the information pane.
	 */
	private boolean hasToDisplayHour;
	private LineDetailsViewModel lineDetails;
	private UpdateLineDetailsCallback updateLineDetailsCallback;
	private SetOriginDestinationCallback setOriginDestinationCallback;
	private StopHourListAdapter stopHourListAdapter;
	private ServiceUpdateAdapter serviceUpdateAdapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Returned by getScrollView; starts as stopHoursListView in onCreateView and is switched to
	 * errorScrollView or informationContainer whenever that pane is shown.
	 */
	private View currentScrollView;
	private List<DisruptionViewModel> disruptions;

	@Inject LineDirectionFragmentPresenter presenter;
	@Inject Navigator navigator;
	@Inject WebRequestVisualController webRequestVisualController;
	@Inject StringFormatter stringFormatter;
	@Inject DeviceIndependentConverter deviceIndependentConverter;
	@Inject AdapterFactory adapterFactory;
	@Inject TransportModeDrawableBuilder transportModeDrawableBuilder;

	/**
	 * The string keys must match the ones onViewStateRestored reads back; position indexes
	 * lineDetails' list of directions, so it must be a valid index there, and the Date is stored
	 * as Serializable and cast back on read.
	 */
	public static LineDirectionFragment newInstance(LineDetailsViewModel lineDetails, int position, boolean hasToDisplayHour, Date dateTimeChosen) {
		LineDirectionFragment fragmentFirst = new LineDirectionFragment();
		Bundle args = new Bundle();
		args.putParcelable("LINE_MODEL", lineDetails);
		args.putInt("POSITION", position);
		args.putBoolean("HAS_TO_DISPLAY_HOUR", hasToDisplayHour);
		args.putSerializable("DATE_TIME_CHOSEN",dateTimeChosen);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

	/**
	 * Builds a new adapter on each call, capturing the current nextPassingTimesNumber, lineDetails
	 * and callbacks; it needs layoutManager from onCreateView and lineDetails from the arguments
	 * to be set first.
	 */
	private void setupStopHourAdapter() {
		stopHourListAdapter = adapterFactory.createStopHourListAdapter(getActivity(),
				                                                      transportModeDrawableBuilder,
				                                                      layoutManager,
				                                                      updateLineDetailsCallback,
				                                                      stopHourHeight,
				                                                      lineDetails,
				                                                      false,
				                                                      nextPassingTimesNumber,
				                                                      setOriginDestinationCallback,
				                                                      StopHourListAdapterType.LINE_DETAIL_STOP_HOURS);

		stopHoursListView.setAdapter(stopHourListAdapter);
	}

	@Override
	public void showDirectionLoading() {
		webRequestVisualController.showProgress();
	}

	@Override
	public void bindViewModel(LineDirectionViewModel viewModel) {
		// The title is the prefix string, one space, then the direction name, e.g. the prefix
		// followed by " Centre" for a direction named Centre.
		String title = getResources().getString(R.string.direction_prefix_toward)+ " " +viewModel.getName() ;
		directionName.setText(title);
		// lineDirectionDescription is a format string; the name fills its placeholder for the
		// accessibility description.
		container.setContentDescription(String.format(lineDirectionDescription, viewModel.getName()));
	}

	public void searchStop(String query) {
		// The query goes to the presenter, which answers later through the view methods rather
		// than returning a result here.
		presenter.loadHoursForDate(query);
	}

	@Override
	public void showDisruptions(List<DisruptionViewModel> disruptions) {
		this.disruptions = disruptions;
		// Created once and reused. The list is kept for showLineInformation, which switches panes
		// on whether it is empty.
		if (serviceUpdateAdapter == null) {
			serviceUpdateAdapter = adapterFactory.createServiceUpdateAdapter(getActivity());
		}
		serviceUpdateAdapter.setDisruptions(disruptions);
		// Reattached on every call, so the recycler always points at the single reused adapter.
		disruptionsRecyclerView.setAdapter(serviceUpdateAdapter);
	}

	@Override
	public void hideDirectionList() {
		webRequestVisualController.hideAll();
	}

	@Override
	public void showDirectionWarning(StatusCodeType type) {
		// Set before the switch, for every type including null, so the bottom sheet scrolls the
		// error pane.
		currentScrollView = errorScrollView;
		if(type != null) {
			switch (type) {
				// Network problems show the controller's no-connection state and hide the detail
				// text.
				case NETWORK_ISSUE:
					webRequestVisualController.showNoConnection();
					noResultTextToDisplay.setVisibility(View.GONE);
					break;
				// The only case that fills the icon, title and detail text, all with
				// schedule-specific resources.
				case NO_SOLUTION:
					webRequestVisualController.showNoSolution();
					noResultIconToDisplay.setImageResource(R.drawable.generated__ic_schedules_48dp);
					noResultTitleDisplay.setText(noScheduleErrorMessage);
					noResultTitleDisplay.setVisibility(View.VISIBLE);
					noResultTextToDisplay.setText(noScheduleErrorMessageDetails);
					noResultTextToDisplay.setVisibility(View.VISIBLE);
					break;
				case CALENDAR_EXTENSION:
					webRequestVisualController.showNoSolutionText();
					noResultTextToDisplay.setVisibility(View.GONE);
					break;
				// Any other code, SUCCESS included, falls back to the server-error state;
				// showLineInformation only passes non-SUCCESS codes here.
				default:
					webRequestVisualController.showServerError();
					noResultTextToDisplay.setVisibility(View.GONE);
					break;
			}
		} else {
			// A null type is handled exactly like the default case.
			webRequestVisualController.showServerError();
			noResultTextToDisplay.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRequestVisualUpdated() {
		// Called by the controller, registered as its callback in onActivityCreated, and reported
		// to the activity as a failed load.
		updateLineDetailsCallback.onLoadFailed();
	}

	@Override
	public void scrollToTop() {
	}

	@Override
	public void showLineInformation(StatusCodeType statusCode) {
		// lineDetails must already be read from the arguments in onViewStateRestored before the
		// presenter calls this.
		if (lineDetails.getLine().isDisabledFriendly()) {
			// drawablePainter tints the about-line icon with holo_blue_dark using SRC_ATOP before
			// the row is shown.
			drawablePainter.tintDrawableWithColorRes(aboutLineIcon.getDrawable(), android.R.color.holo_blue_dark, PorterDuff.Mode.SRC_ATOP);
			aboutLineContainer.setVisibility(View.VISIBLE);
		} else {
			aboutLineContainer.setVisibility(View.GONE);
		}

		// disruptions is only set by showDisruptions; until that runs, or when the list is empty,
		// the plain network-state row is shown instead of the disruption list.
		if(disruptions == null || disruptions.isEmpty() ){
			networkStateIcon.setVisibility(View.VISIBLE);
			networkState.setVisibility(View.VISIBLE);
			networkStateSeparator.setVisibility(View.VISIBLE);
			disruptionsRecyclerView.setVisibility(View.GONE);
		} else {
			networkStateIcon.setVisibility(View.GONE);
			networkState.setVisibility(View.GONE);
			networkStateSeparator.setVisibility(View.GONE);
			disruptionsRecyclerView.setVisibility(View.VISIBLE);
		}
		// The network-state container is shown in both branches; only its contents differ.
		networkStateContainer.setVisibility(View.VISIBLE);


		// Example: hasToDisplayHour true with statusCode null or SUCCESS shows the stop-hour list,
		// while NO_SOLUTION routes to the warning pane; when false, statusCode is ignored and the
		// information pane is shown.
		if (hasToDisplayHour) {
			if (statusCode != null && statusCode != StatusCodeType.SUCCESS) {
				showDirectionWarning(statusCode);
			} else {
				informationContainer.setVisibility(View.GONE);
				currentScrollView = stopHoursListView;
				stopHoursListView.setVisibility(View.VISIBLE);
			}
		} else {
			stopHoursListView.setVisibility(View.GONE);
			currentScrollView = informationContainer;
			informationContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void notifyRefreshStarted() {
		updateLineDetailsCallback.onRefreshStarted();
	}

	@Override
	public void notifyRefreshFinished() {
		updateLineDetailsCallback.onRefreshFinished();
	}

	@Override
	public void selectStops(int firstStopHour, int lastStopHour) {
		// Needs stopHourListAdapter, which exists only after setupStopHourAdapter has run.
		stopHourListAdapter.setSelectedStops(firstStopHour, lastStopHour);
	}

	public List<JourneyViewModel> getJourneys() {
		return presenter.getVehicleJourneys();
	}

	@Override
	public void showJourneyOnMap(int position, JourneyViewModel journey, LineDetailsMapEntity lineDetailsMapEntity) {
		updateLineDetailsCallback.onLineDetailsUpdated(position, journey, lineDetailsMapEntity);
	}

	@Override
	public void showJourneyPage(int position, List<JourneyViewModel> journeys) {
		updateLineDetailsCallback.onJourneysUpdated(position, journeys);
	}

	@Override
	public void showJourneyDetail(JourneyViewModel selectedJourney, LineDetailsMapEntity lineDetailsMapEntity, boolean isDirectionChanged, boolean hasToUpdateOrigin) {
		// The adapter is updated before the activity is told, so both see the same journey.
		stopHourListAdapter.setJourney(selectedJourney, hasToUpdateOrigin);

		// Example: hasToUpdateOrigin true and isDirectionChanged false sends the journey's
		// direction as the position to onLineDetailsUpdated; any other combination only calls
		// onJourneyUpdated.
		if (hasToUpdateOrigin && !isDirectionChanged) {
			updateLineDetailsCallback.onLineDetailsUpdated(selectedJourney.getDirection(),
					                                       selectedJourney, lineDetailsMapEntity);
		} else {
			updateLineDetailsCallback.onJourneyUpdated(selectedJourney);
		}

		// Same pane choice as the success path of showLineInformation, but with no status check,
		// so the error pane is replaced.
		informationContainer.setVisibility(hasToDisplayHour ? View.GONE : View.VISIBLE);
		stopHoursListView.setVisibility(hasToDisplayHour ? View.VISIBLE : View.GONE);
		currentScrollView = hasToDisplayHour ? stopHoursListView : informationContainer;

	}

	@Override
	public View getScrollView() {
		return currentScrollView;
	}

	public LineDirectionViewModel getLineDirection() {
		return presenter.getLineDirection();
	}

	public JourneyViewModel getJourney() {
		return presenter.getCurrentJourney();
	}

	public LineDetailsMapEntity getMapEntity() {
		return presenter.getLineDetailsMap();
	}

	public void selectPosition(int position) {
		// The position is handed to the presenter, whose results arrive through showJourneyDetail
		// and the other view methods.
		presenter.loadJourneyHours(position);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Injection happens here, after onCreateView has bound the views and before
		// onViewStateRestored uses the presenter and adapterFactory.
		getComponent(ActivityComponent.class).inject(this);
		presenter.setView(this);
		// Example: landscape gives 4 passing times, portrait 1, overriding the resource value
		// bound in onCreateView.
		nextPassingTimesNumber = (getBaseActivity().isLandscape() ? 4 : 1);
		presenter.setOffset(nextPassingTimesNumber);

		// The controller needs the inflated root view, so this must follow onCreateView.
		webRequestVisualController.attachView(getView());
		webRequestVisualController.setCallback(this);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The refresh flag is set before the offset change and reload so the presenter treats the
		// next result as a stop refresh.
		presenter.setStopsRefresh(true);

		nextPassingTimesNumber = getBaseActivity().isLandscape() ? 4 : 1;
		presenter.setOffset(nextPassingTimesNumber);

		// The old adapter captured the previous passing-times count at creation, so a new one is
		// built before the hours reload.
		setupStopHourAdapter();
		presenter.reloadHours();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstances) {
		super.onCreateView(inflater, container, savedInstances);

		// Both casts are checked up front; a host activity missing either interface fails here
		// with IllegalStateException instead of failing later on a callback.
		if (getActivity() instanceof UpdateLineDetailsCallback) {
			updateLineDetailsCallback = (UpdateLineDetailsCallback) getActivity();
		} else {
			throw new IllegalStateException("Parent activity must implement UpdateLineDirectionCallback ");
		}

		if (getActivity() instanceof SetOriginDestinationCallback) {
			setOriginDestinationCallback = (SetOriginDestinationCallback) getActivity();
		} else {
			throw new IllegalStateException("Parent activity must implement SetOriginDestinationCallback ");
		}

		View rootView = inflater.inflate(R.layout.fragment_line_direction, container, false);
		ButterKnife.bind(this, rootView);

		// Kept in a field because setupStopHourAdapter passes this same layout manager to the
		// adapter.
		layoutManager = new LinearLayoutManager(stopHoursListView.getContext());

		stopHoursListView.setLayoutManager(layoutManager);
		currentScrollView = stopHoursListView;

		// The disruption list gets its own layout manager; its adapter is attached later by
		// showDisruptions.
		disruptionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is released only when the fragment itself is destroyed, not when its view
		// is.
		presenter.destroy();
	}

	@OnClick(R.id.line_direction_name)
	public void onLineDirectionNameClick() {
		// A tap on the direction title is reported to the activity as onLoadFinished.
		updateLineDetailsCallback.onLoadFinished();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with register in onResume, so the presenter is registered only while the fragment
		// is resumed.
		presenter.unregister();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.register();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// Relayout the container a few seconds after the state is restored
		Handler handler = new Handler();
		// The Handler is bound to the calling thread's looper, the main thread here, and the delay
		// is 5000 ms.
		handler.postDelayed(new Runnable() {
			public void run() {
				LineDirectionFragment.this.container.requestLayout();
			}
		}, 5000);

		// With no arguments, nothing is loaded and stopHourListAdapter stays null until
		// onConfigurationChanged builds one.
		if (getArguments() != null) {
			lineDetails    = getArguments().getParcelable("LINE_MODEL");
			hasToDisplayHour = getArguments().getBoolean("HAS_TO_DISPLAY_HOUR");
			// The date and the bound line must reach the presenter before loadAll, which uses
			// them.
			presenter.setSelectedDate((Date) getArguments().getSerializable("DATE_TIME_CHOSEN"));
			// POSITION indexes the line's directions and must be in range; lineDetails must be
			// present under LINE_MODEL.
			presenter.bindLine(lineDetails, lineDetails.getLineDirections().get(getArguments().getInt("POSITION")));
			presenter.loadAll();
			// Built after lineDetails is read, since the adapter takes it at creation.
			setupStopHourAdapter();
		}

	}

}
