/*
 * Binds LineDetailsActivity's views, click handlers and resource values through ButterKnife, and
 * later clears them. The constructor looks up each view by id in the source view and stores it in
 * the activity's field. It wires four buttons to activity methods through debouncing listeners,
 * then copies flags, pixel sizes, integers and strings from the source's resources onto the
 * activity. unbind undoes the view and listener work in one pass and may run only once. The base
 * binding handles BaseActivity's part: it is set up first and torn down last.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.CardViewPager;
import fr.ixsator.product.presentation.view.custom.RoundIndicatorLinearLayout;

public class LineDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign of a second call
   * and throws.
   */
  private LineDetailsActivity target;

  /**
   * Each of these four keeps the raw button view so unbind can still detach its click listener
   * after the activity's field has been nulled.
   */
  private View previousTripButtonView;

  private View directSchedulesButtonView;

  private View calendarButtonView;

  private View nextTripButtonView;

  public LineDetailsActivity_ViewBinding(final LineDetailsActivity target, View source) {
    // Base bindings are made first, so BaseActivity's fields are ready before this activity's own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, holding it between lookup, cast and listener wiring.
    View view;
    // findRequiredViewAsType throws an IllegalStateException built from the description string if
    // the id is absent or the view has the wrong type, so a layout mismatch surfaces at bind time
    // rather than as a later null field.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.line_details__container, "field 'contentLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.line_details_activity__toolbar, "field 'toolbar'", Toolbar.class);
    target.providerIcon = Utils.findRequiredViewAsType(source, R.id.line_details_activity__provider_icon, "field 'providerIcon'", ImageView.class);
    target.providerAdditionalIcon = Utils.findRequiredViewAsType(source, R.id.line_details_activity__provider_additional_icon, "field 'providerAdditionalIcon'", ImageView.class);
    target.transportIconContainer = Utils.findRequiredViewAsType(source, R.id.line__macaroon_container, "field 'transportIconContainer'", LinearLayout.class);
    target.transportIcon = Utils.findRequiredViewAsType(source, R.id.line__macaroon_transport_icon, "field 'transportIcon'", ImageView.class);
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line__macaroon_text, "field 'lineNumber'", TextView.class);
    target.directionBottomSheet = Utils.findRequiredViewAsType(source, R.id.line_details_bottom_sheet, "field 'directionBottomSheet'", FrameLayout.class);
    target.directionViewPager = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__direction_pager, "field 'directionViewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__page_indicator, "field 'pageIndicator'", RoundIndicatorLinearLayout.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__action_bar, "field 'actionBarLayout'", LinearLayout.class);
    // The button is found once as a plain View and then cast, so one lookup serves both the field
    // and the click wiring; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.line_detail_activity__previous_trip_button, "field 'previousTripButton' and method 'onPreviousTripButtonClick'");
    target.previousTripButton = Utils.castView(view, R.id.line_detail_activity__previous_trip_button, "field 'previousTripButton'", Button.class);
    previousTripButtonView = view;
    // ButterKnife's debouncing listener ignores clicks from any such listener until a runnable it
    // posts to the view re-enables them, so a quick double tap reaches onPreviousTripButtonClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler uses the final constructor parameter, not the field, so it would still reach
        // the activity after unbind nulls the field; this is why unbind also removes the listener.
        target.onPreviousTripButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_detail_activity__direct_schedules_button, "field 'directSchedulesButton' and method 'onDirectSchedulesButtonClick'");
    target.directSchedulesButton = Utils.castView(view, R.id.line_detail_activity__direct_schedules_button, "field 'directSchedulesButton'", Button.class);
    directSchedulesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDirectSchedulesButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_detail_activity__calendar_button, "field 'calendarButton' and method 'onCalendarButtonClick'");
    target.calendarButton = Utils.castView(view, R.id.line_detail_activity__calendar_button, "field 'calendarButton'", Button.class);
    calendarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_detail_activity__next_trip_button, "field 'nextTripButton' and method 'onNextTripButtonClick'");
    target.nextTripButton = Utils.castView(view, R.id.line_detail_activity__next_trip_button, "field 'nextTripButton'", Button.class);
    nextTripButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextTripButtonClick();
      }
    });
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__card_layout, "field 'cardLayout'", FrameLayout.class);
    target.stopViewPager = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__stop_view_pager, "field 'stopViewPager'", CardViewPager.class);
    target.vehicleViewPager = Utils.findRequiredViewAsType(source, R.id.line_detail_activity__vehicle_view_pager, "field 'vehicleViewPager'", CardViewPager.class);
    target.progressAnimation = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_loading_progress_bar, "field 'progressAnimation'", ImageView.class);
    target.progressAnimationContent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_loading_progress_bar_content, "field 'progressAnimationContent'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.line_detail_activity_bottom_sheet__sliding_tabs, "field 'tabLayout'", TabLayout.class);
    // Values below are read once, at bind time, from the source view's context; they are plain
    // copies and do not follow later resource changes.
    Resources res = source.getContext().getResources();
    // These four booleans come from bool resources, so their values depend on the resource set
    // chosen for the build and the device configuration.
    target.canUseLineColorFromWebService = res.getBoolean(R.bool.can_use_line_color_from_web_service);
    target.displayTransportModeInMacaroon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    // getDimensionPixelSize converts each dimension to whole pixels for the current density,
    // rounding, and gives at least one pixel for any non-zero size.
    target.stopCardHeight = res.getDimensionPixelSize(R.dimen.line_detail__stop_card_height);
    target.vehicleCardHeight = res.getDimensionPixelSize(R.dimen.line_detail__vehicle_card_height);
    target.aboveBottomSheetHeight = res.getDimensionPixelSize(R.dimen.line_detail__above_bottom_sheet_height);
    target.anchorPointHeight = res.getDimensionPixelSize(R.dimen.line_detail__anchor_point_height);
    // These four are read with getInteger, so they arrive as raw ints with no density scaling,
    // unlike the pixel sizes above.
    target.stopCardViewPagerPaddingLeftRight = res.getInteger(R.integer.stop_card_view_pager_padding_left_right);
    target.vehicleCardViewPagerPaddingLeftRight = res.getInteger(R.integer.vehicle_card_view_pager_padding_left_right);
    target.stopCardViewPagerMargin = res.getInteger(R.integer.stop_card_view_pager_margin_dp);
    target.vehicleCardViewPagerMargin = res.getInteger(R.integer.vehicle_card_view_pager_margin_dp);
    target.calendarLabel = res.getString(R.string.line_detail_activity__action_bar_calendar_button);
    target.calendarButtonDescription = res.getString(R.string.line_detail_activity__action_bar_calendar_button_description);
    target.lineDescription = res.getString(R.string.line_detail_activity__line_description);
    target.bikeOnBoardDescription = res.getString(R.string.line_detail_activity__bike_on_board_description);
    target.accessibleDescription = res.getString(R.string.line_detail_activity__accessible_description);
  }

  @Override
  public void unbind() {
    LineDetailsActivity target = this.target;
    // Fails fast on a second unbind instead of working on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here means this binding no longer holds the activity once teardown
    // finishes.
    this.target = null;

    // After these assignments, activity code that runs later sees null views and must check for
    // them before use.
    target.contentLayout = null;
    target.toolbar = null;
    target.providerIcon = null;
    target.providerAdditionalIcon = null;
    target.transportIconContainer = null;
    target.transportIcon = null;
    target.lineNumber = null;
    target.directionBottomSheet = null;
    target.directionViewPager = null;
    target.pageIndicator = null;
    target.actionBarLayout = null;
    target.previousTripButton = null;
    target.directSchedulesButton = null;
    target.calendarButton = null;
    target.nextTripButton = null;
    target.cardLayout = null;
    target.stopViewPager = null;
    target.vehicleViewPager = null;
    target.progressAnimation = null;
    target.progressAnimationContent = null;
    target.tabLayout = null;

    // The four views are non-null here, because the constructor set them and the check above lets
    // unbind through only once. Removing each listener stops clicks from reaching the activity
    // through the captured target.
    previousTripButtonView.setOnClickListener(null);
    previousTripButtonView = null;
    directSchedulesButtonView.setOnClickListener(null);
    directSchedulesButtonView = null;
    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;
    nextTripButtonView.setOnClickListener(null);
    nextTripButtonView = null;

    // Base teardown runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
