/*
 * Shows the timetables for one stop on one line. On a fresh start it reads the stop, line,
 * direction and optional line details from the launching intent and asks the presenter for
 * schedules; after recreation it rebuilds the presenter's state from the saved bundle instead. The
 * view-interface methods either bind a schedule view model and tint the line badge, or show an
 * error; both kinds of fragment go into the same container under one tag. A time selector fragment
 * can be overlaid, and back handling and state saving treat its container's visibility as 'shown'.
 */
package fr.ixsator.product.presentation.view.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StopHourErrorModel;
import fr.ixsator.product.presentation.model.StopScheduleViewModel;
import fr.ixsator.product.presentation.model.TimeSelectionContext;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.presenter.StopSchedulesPresenter;
import fr.ixsator.product.presentation.view.StopSchedulesView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.CircularIconAdapter;
import fr.ixsator.product.presentation.view.callback.ScheduleFragmentCallback;
import fr.ixsator.product.presentation.view.callback.SelectLineDirectionCallback;
import fr.ixsator.product.presentation.view.callback.TripTimeSelectorCallback;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentType;
import fr.ixsator.product.presentation.view.fragment.ScheduleFragment;
import fr.ixsator.product.presentation.view.fragment.TimeSelectorFragment;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

public class StopSchedulesActivity extends BaseActivity
    implements View.OnClickListener, StopSchedulesView<StopScheduleViewModel>,
    ScheduleFragmentCallback, SelectLineDirectionCallback, TripTimeSelectorCallback {

  public static final String EXTRA__TRIP_POINT = "EXTRA__TRIP_POINT";
  public static final String EXTRA__LINE_DETAIL_VIEW_MODEL = "EXTRA__LINE_DETAIL_VIEW_MODEL";
  public static final String EXTRA__LINE_ID = "EXTRA__LINE_ID";
  public static final String EXTRA__IS_FROM_STOP_DETAILS = "EXTRA__IS_FROM_STOP_DETAILS";
  public static final String EXTRA__DIRECTION = "EXTRA__DIRECTION";
  /**
   * Default direction when the intent carries none. Directions are 1-based, since
   * showScheduleFragment reads list entry direction - 1, so 1 selects the first entry.
   */
  public static final int NO_DIRECTION = 1;


  @Inject PagerChangeListenerFactory pagerChangeListenerFactory;
  @Inject StopSchedulesPresenter presenter;
  @Inject AdapterFactory adapterFactory;
  @Inject AnimationManager animationManager;
  @Inject FragmentFactory fragmentFactory;
  @Inject ViewColorController colorController;
  @Inject StringFormatter stringFormatter;
  @Inject CircularIconProvider circularIconProvider;

  @BindView(R.id.stop_schedules__macaroon_container) LinearLayout transportIconContainer;
  @BindView(R.id.stop_schedules_stop_name) TextView stopName;
  @BindView(R.id.stop_schedules__macaroon_text) AutofitTextView lineNumber;
  @BindView(R.id.stop_schedules__macaroon_transport_icon) ImageView transportIcon;
  @BindView(R.id.stop_schedules__stop_amenities_list) RecyclerView amenitiesTransportIconList;
  @BindView(R.id.stop_schedule_request__progress) NestedScrollView progressBar;
  @BindView(R.id.trip_time_selector_fragment) FrameLayout timeSelectorFragmentLayout;
  @BindView(R.id.stop_schedule_footer) LinearLayout footer;

  @BindBool(R.bool.can_use_line_color_from_web_service) boolean canUseLineColorFromWebService;
  @BindBool(R.bool.generated__set_macaroon_background_to_line_color) boolean setMacaronBackgroundToLineColor;
  @BindBool(R.bool.generated__display_transport_mode_in_macaroon) boolean displayTransportModeInMacaroon;
  @BindBool(R.bool.generated__display_line_color_in_line_number_background) boolean displayLineColorInLineNumberBackground;

  /**
   * Last error received from the presenter. bindViewModel resets it to null, so a later save
   * stores no error and restore takes the schedule branch.
   */
  private StopHourErrorModel errorModel;
  private LineDetailsViewModel lineDetails;
  private int logicalTripPointId;
  private int tripPointId;
  private int lineId;
  private int direction;
  private boolean isFromStopDetails;

  /**
   * Always null; bindViewModel assigns it to errorModel as the 'no error' value.
   */
  private static final StopHourErrorModel defaultErrorModel = null;


  @OnClick(R.id.activity__stop_schedules__close_button)
  public void onCloseIconClicked() {
    finish();
  }

  /**
   * When the screen was opened from stop details, going back returns to that screen. Otherwise it
   * opens stop details for logicalTripPointId, which stays 0 until bindViewModel has run.
   */
  @OnClick(R.id.activity__stop_schedules__launch_detail_btn)
  public void onStopDetailLauncherButtonClicked() {
    if (isFromStopDetails) {
      onBackPressed();
    } else {
      navigator.openStopDetails(this, logicalTripPointId);
    }

  }

  @Override protected void onResume() {
    presenter.register();
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onDestroy() {
    presenter.unregister();
    super.onDestroy();
  }

  /**
   * bindViews must run before anything touches views or injected fields. attachView must run
   * before restoreState or requestSchedules, because both paths drive the presenter and bind
   * views.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity__stop_schedules);
    bindViews();
    presenter.attachView(this);

    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    } else {
      readIntentExtras();
      requestSchedules();
    }

  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // lineDetails is written into the launching intent rather than the bundle, so readIntentExtras
    // during restore picks up line details that arrived later through showLineDetails. As a
    // result, isFromStopDetails then evaluates to false, because it requires lineDetails to be
    // null.
    getIntent().putExtra(EXTRA__LINE_DETAIL_VIEW_MODEL, lineDetails);
    // These keys must match the ones read in restoreState character for character, including the
    // spelling of isFisrtLaunch.
    outState.putBoolean("IS_TIME_SELECTOR_SHOWN", timeSelectorFragmentLayout.isShown());
    outState.putParcelable("SAVE_MODEL_DATA", presenter.getStopScheduleViewModel());
    outState.putParcelable("SAVE_STOP_LINE_ERROR_MODEL_DATA", errorModel);
    outState.putBoolean("isFisrtLaunch", presenter.isInitialLoad());
    outState.putBoolean("IS_DATE_CHANGED", presenter.isReloading());
  }

  private void bindViews() {
    // Binding comes first so the BindView and BindBool fields are set; injection then fills the
    // Inject fields.
    ButterKnife.bind(this);
    activityComponent.inject(this);
  }

  private void readIntentExtras() {
    // A missing trip point falls back to 0, which requestSchedules treats as invalid and answers
    // with the default error.
    tripPointId = getIntent().getIntExtra(EXTRA__TRIP_POINT, 0);
    lineDetails = getIntent().getParcelableExtra(EXTRA__LINE_DETAIL_VIEW_MODEL);
    direction = getIntent().getIntExtra(EXTRA__DIRECTION, NO_DIRECTION);
    lineId = getIntent().getIntExtra(EXTRA__LINE_ID, 0);
    // True only when the flag extra is set, no line details were passed and the line id is
    // nonzero. For example, flag true, lineDetails null and lineId 12 give true, while the same
    // with lineId 0 gives false.
    isFromStopDetails =
        getIntent().getBooleanExtra(EXTRA__IS_FROM_STOP_DETAILS, false) && lineDetails == null
            && lineId != 0;
  }

  private void requestSchedules() {
    // A positive trip point is required. With line details already in hand the schedule loads
    // directly; otherwise the presenter is first asked for the line's details by lineId.
    if (tripPointId > 0) {
      if (lineDetails != null) {
        loadLineSchedule(lineDetails);
      } else {
        presenter.requestLineDetails(lineId);
      }
    } else {
      presenter.showDefaultError();
    }
  }

  @Override public void onClick(View v) {
    // Any click routed to this listener sets the presenter's direction to 0, whichever view was
    // clicked.
    presenter.setLineDirection(0);
  }

  @Override public void onBackPressed() {
    // An open time selector is closed first, so back leaves the screen only when no selector is
    // visible.
    if (timeSelectorFragmentLayout.isShown()) {
      onTimeSelectorCleared();
    } else {
      super.onBackPressed();
    }
  }

  private void restoreState(Bundle savedInstanceState) {
    boolean fragmentState =
        savedInstanceState.getBoolean("IS_TIME_SELECTOR_SHOWN", false);
    boolean isFisrtLunch = savedInstanceState.getBoolean("isFisrtLaunch", true);
    boolean isDateChanged = savedInstanceState.getBoolean("IS_DATE_CHANGED", false);
    // Only the selector container's visibility is set here, from the saved flag.
    if (fragmentState) {
      timeSelectorFragmentLayout.setVisibility(View.VISIBLE);
    } else {
      timeSelectorFragmentLayout.setVisibility(View.GONE);
    }
    StopScheduleViewModel scheduleData =
        savedInstanceState.getParcelable("SAVE_MODEL_DATA");
    StopHourErrorModel stopLineDataError =
        savedInstanceState.getParcelable("SAVE_STOP_LINE_ERROR_MODEL_DATA");
    // Extras are re-read because these fields are not in the bundle; lineDetails comes from the
    // intent, where onSaveInstanceState stored the latest value.
    readIntentExtras();

    presenter.setLineDetails(lineDetails);
    // A saved error takes priority: any status other than SUCCESS restores the error screen for
    // the saved direction. Otherwise saved schedule data is replayed into the presenter in this
    // order and bound. With neither, schedules are requested again as on a first launch.
    if (stopLineDataError != null
        && stopLineDataError.getStatusCodeType() != StatusCodeType.SUCCESS) {
      presenter.setStopLine(tripPointId, stopLineDataError.getCurrentDirection());
      presenter.showError(stopLineDataError);
    } else if (scheduleData != null) {
      presenter.setInitialLoad(isFisrtLunch);
      presenter.setReloading(isDateChanged);
      presenter.setStopSchedule(scheduleData);
      presenter.setStopLine(scheduleData.getTripPointId(), scheduleData.getInitialDirectionToDisplay());
      presenter.setLineDirection(scheduleData.getInitialDirectionToDisplay());
      bindViewModel(scheduleData);
    } else {
      requestSchedules();
    }
  }

  @Override public void showScheduleProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void showLineDetails(LineDetailsViewModel lineDetails) {

    // A null argument leaves the header and the stored lineDetails unchanged.
    if (lineDetails != null) {
      this.lineDetails = lineDetails;
      LineViewModel line = lineDetails.getLine();
      lineNumber.setText(line.getLineNumber());
      String lineColor = line.getLineColor();
      int transportIconRes =
          transportModeDrawableBuilder.getColorResId(lineDetails.getLine().getTransportModeType().getValue());
      // When the web service's line colour must not be used, the colour string is read from the
      // resource chosen by transport mode instead. Either way the string must be one
      // Color.parseColor accepts, or parsing throws IllegalArgumentException.
      if (!canUseLineColorFromWebService) {
        lineColor = getString(transportIconRes);
      }
      // This method only ever hides the icon; its visible state comes from the layout.
      if (!displayTransportModeInMacaroon) {

        transportIcon.setVisibility(View.GONE);
      }
      if (displayLineColorInLineNumberBackground) {
        lineNumber.setBackgroundColor(Color.parseColor(lineColor));
      }
      // The badge background is tinted with the line colour regardless of the flags above.
      // SRC_ATOP keeps the drawable's shape and paints the colour over it.
      transportIconContainer.getBackground()
          .setColorFilter(Color.parseColor(lineColor), PorterDuff.Mode.SRC_ATOP);
      colorController.setTextColorFromHex(lineColor, lineNumber);
    }

  }

  @Override public void showStopScheduleError(StopHourErrorModel stopLineDataError) {
    this.errorModel = stopLineDataError;
    progressBar.setVisibility(View.GONE);
    showErrorFragment();

  }

  @Override public void bindViewModel(StopScheduleViewModel data) {
    // Clearing the error marks the screen as showing data, so a state save now stores no error.
    this.errorModel = defaultErrorModel;
    progressBar.setVisibility(View.GONE);
    // Kept for the stop-details button, which opens stop details by this id.
    logicalTripPointId = data.getTripPointLogicalId();
    stopName.setText(stringFormatter.joinWithBoldFirst(data.getTripPointLogicalName().toUpperCase(),
        data.getCityName().toUpperCase()));
    CircularIconAdapter amenitiesAdapter =
        adapterFactory.createCircularIconAdapter(StopSchedulesActivity.this, data.getGlobalCircularIconList());
    amenitiesTransportIconList.setLayoutManager(
        new LinearLayoutManagerWithSmoothScroller(StopSchedulesActivity.this, LinearLayoutManager.HORIZONTAL,
            false));
    amenitiesTransportIconList.setAdapter(amenitiesAdapter);

    TransportModeDrawableType transportModeDrawableType = data.getTransportModeDrawableType();
    transportModeDrawableBuilder.bindIcon(transportIcon, null,
        transportModeDrawableType.getTransportType().getName());
    transportIcon.setContentDescription(transportModeDrawableType.getTransportType().getValue());

    showScheduleFragment(data);
  }

  private void showScheduleFragment(StopScheduleViewModel data) {

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // initialDirectionToDisplay is 1-based: 1 picks index 0 and 2 picks index 1, while 0 or a
    // value past the list size throws IndexOutOfBoundsException. Using the same container and tag
    // as showErrorFragment means a schedule replaces an error and vice versa.
    transaction.replace(R.id.fragmentContainer, ScheduleFragment.newInstance(
        data.getStopLineViewModelList().get(data.getInitialDirectionToDisplay() - 1)),
        "ScheduleFragmentTag");
    transaction.commit();
  }

  private void showErrorFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Reads errorModel, so callers must set it first, as showStopScheduleError does.
    transaction.replace(R.id.fragmentContainer, ScheduleFragment.newErrorInstance(errorModel),
        "ScheduleFragmentTag");
    transaction.commit();
  }


  @Override public void onTimeSelectorChanged(TripTimeSelectorViewModel tripTimeSelectorViewModel) {
    // The new time goes to the presenter before the selector is removed.
    presenter.setTimeSelector(tripTimeSelectorViewModel);
    onTimeSelectorCleared();
  }

  @Override public void onScheduleFragmentChanged(ScheduleFragment scheduleFragment) {
    presenter.addFragment(scheduleFragment);
  }
  @Override public void loadLineSchedule(LineDetailsViewModel lineDetails) {
    presenter.setLineDetails(lineDetails);
    presenter.setStopLine(tripPointId, direction);
    presenter.refreshSchedule();
  }

  @Override public void onScheduleDaySelected(int direction) {
    // Passes the scroll direction to the animation manager together with the footer view.
    animationManager.handleScroll(footer, direction);
  }

  @Override public void onLineDirectionSelected(int direction) {
    presenter.setLineDirection(direction);
  }

  @Override public void onPlayServicesDialogCancelled() {
    // Cancelling the Play Services dialog opens the time selector.
    addTimeSelectorFragment();
  }

  @Override public void onScheduleClosed() {
    // Resets tripPointId, lineDetails, direction, lineId and isFromStopDetails to the intent's
    // values, which may include line details that onSaveInstanceState stored there.
    readIntentExtras();
  }

  private void addTimeSelectorFragment() {
    TimeSelectorFragment tripTimeSelectorFragment =
        fragmentFactory.createTimeSelectorFragment(TimeSelectionContext.SCHEDULE, true);
    fragmentVisualStateController.replaceFragment(R.id.trip_time_selector_fragment,
        tripTimeSelectorFragment, FragmentType.TIME_SELECTOR_FRAGMENT);
    // The container is made visible after the fragment is placed; onBackPressed and
    // onSaveInstanceState read this visibility as 'selector shown'.
    timeSelectorFragmentLayout.setVisibility(View.VISIBLE);
  }

  @Override public void onTimeSelectorCleared() {
    // Removes the fragment and hides its container, so back handling and state saving then treat
    // the selector as closed.
    fragmentVisualStateController.removeFragment(FragmentType.TIME_SELECTOR_FRAGMENT);
    timeSelectorFragmentLayout.setVisibility(View.GONE);
  }
}
