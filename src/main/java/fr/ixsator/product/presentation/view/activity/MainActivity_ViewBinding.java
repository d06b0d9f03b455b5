/*
 * Binds MainActivity's views, click handlers and resource values through Butterknife, and undoes
 * the view and listener part on unbind. The constructor first lets SearchActivity_ViewBinding bind
 * its share. It then looks up each view by resource id, casts it to the field's type and stores it
 * on the activity. For clickable views it also keeps the view in a private field here and attaches
 * a debounced listener that forwards to an activity method. Last, it reads booleans, pixel sizes,
 * integers and strings from the context's resources into activity fields. unbind reverses this: it
 * clears the view fields, detaches the listeners through the kept references, then lets the parent
 * unbind.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.ExpandableSideLayout;
import fr.ixsator.product.presentation.view.custom.NonSwipeableViewPager;
import fr.ixsator.product.presentation.view.custom.behavior.bottomnavigationview.CustomBottomNavigationView;

/**
 * Extends the search activity binding, so the views shared with that screen are handled by the
 * parent and only MainActivity's extra views are bound here.
 */
public class MainActivity_ViewBinding extends SearchActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind. A null value therefore marks the
   * bindings as already cleared, and a second unbind must throw.
   */
  private MainActivity target;

  /**
   * Each of these private references holds a view that received a click listener. They exist so
   * unbind can still reach those views to detach the listeners after the activity's own fields
   * have been nulled.
   */
  private View mapLongPressOverlayView;

  private View aroundMeView;

  private View departureView;

  private View destinationView;

  private View favoriteView;

  private View centerPositionView;

  private View mapBackView;

  private View mapTypeView;

  private View reverseTripView;

  /**
   * This is a listener-only view: the activity has no field for it, so this reference is the sole
   * handle unbind has to remove its listener.
   */
  private View openBottomSheetView;

  /**
   * The order matters. super runs first, so the parent's bindings exist before these. Any id
   * missing from source makes the Butterknife lookup throw an IllegalStateException, which aborts
   * the whole binding.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // A scratch variable reused by every block that both fills a field and registers a listener.
    // Each such block finds the view once, casts it for the activity field, and registers the
    // listener on that same object.
    View view;
    // findRequiredViewAsType finds and casts in one step. Only views that also need a listener go
    // through findRequiredView followed by castView, so the uncast View can be kept.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
    target.mapToolbar = Utils.findRequiredViewAsType(source, R.id.transparent_map_toolbar, "field 'mapToolbar'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_activity__content, "field 'mainContent'", CoordinatorLayout.class);
    // The description names both the field and the click method, so that a failed lookup reports
    // exactly which binding had no matching view in the layout.
    view = Utils.findRequiredView(source, R.id.main_activity__map_long_press_overlay, "field 'mapLongPressOverlay' and method 'onClickOutsideOfLongPressControls'");
    target.mapLongPressOverlay = Utils.castView(view, R.id.main_activity__map_long_press_overlay, "field 'mapLongPressOverlay'", RelativeLayout.class);
    mapLongPressOverlayView = view;
    // DebouncingOnClickListener ignores a further click that lands before it has re-enabled
    // itself. A fast double tap on the overlay therefore calls onClickOutsideOfLongPressControls
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOutsideOfLongPressControls();
      }
    });
    // This view is bound as a plain View with no cast, so the activity field may be declared as
    // View and the layout may use any view class for this id.
    target.progressBarLayout = Utils.findRequiredView(source, R.id.main_activity__map_progressbar_layout, "field 'progressBarLayout'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout__main_activity, "field 'drawerLayout'", DrawerLayout.class);
    target.itineraryPanelContainer = Utils.findRequiredViewAsType(source, R.id.itinerary_Container, "field 'itineraryPanelContainer'", FrameLayout.class);
    target.itineraryLightPanelContainer = Utils.findRequiredViewAsType(source, R.id.itinerary_light_Container, "field 'itineraryLightPanelContainer'", FrameLayout.class);
    target.stopOverDurationFragmentContainer = Utils.findRequiredViewAsType(source, R.id.stopover_duration_fragment, "field 'stopOverDurationFragmentContainer'", FrameLayout.class);
    target.navigationSettingsView = Utils.findRequiredViewAsType(source, R.id.navigation_settings_layout__main_activity, "field 'navigationSettingsView'", NavigationView.class);
    target.navigationLeftView = Utils.findRequiredViewAsType(source, R.id.navigation_left_layout__main_activity, "field 'navigationLeftView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.main_activity_bottom_view__display_around_me, "field 'aroundMeTextButton' and method 'onClickDisplayAroundMe'");
    target.aroundMeTextButton = Utils.castView(view, R.id.main_activity_bottom_view__display_around_me, "field 'aroundMeTextButton'", TextView.class);
    aroundMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDisplayAroundMe();
      }
    });
    target.bottomControlledFragmentContainer = Utils.findRequiredView(source, R.id.main_activity__bottom_controlled_fragment_container, "field 'bottomControlledFragmentContainer'");
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_main_activity, "field 'bottomSheet'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.main_activity_bottom_view_container, "field 'bottomView'", LinearLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.main_activity_bottom_navigation_view, "field 'bottomNavigationView'", CustomBottomNavigationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_activity__appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.main_activity_search_container, "field 'searchContainer'", FrameLayout.class);
    target.appBarContent = Utils.findRequiredViewAsType(source, R.id.main_activity__appbar_content, "field 'appBarContent'", LinearLayout.class);
    target.searchBackground = Utils.findRequiredViewAsType(source, R.id.main_activity_search_background, "field 'searchBackground'", LinearLayout.class);
    // The custom NonSwipeableViewPager must match the element declared in the layout. If it does
    // not, the cast fails and Butterknife reports an IllegalStateException naming this field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_activity__view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.main_activity__sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.progressAnimation = Utils.findRequiredViewAsType(source, R.id.map_loading_progress_bar, "field 'progressAnimation'", ImageView.class);
    target.progressAnimationContent = Utils.findRequiredViewAsType(source, R.id.map_loading_progress_bar_content, "field 'progressAnimationContent'", RelativeLayout.class);
    target.tripTimeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.main_activity__trip_time_selector_fragment, "field 'tripTimeSelectorContainer'", FrameLayout.class);
    target.bottomControlledRootLayout = Utils.findRequiredViewAsType(source, R.id.main_activity__bottom_controlled_root_layout, "field 'bottomControlledRootLayout'", LinearLayout.class);
    target.bottomControlledFragmentHeaderText = Utils.findRequiredViewAsType(source, R.id.main_activity__bottom_controlled_fragment_header_text, "field 'bottomControlledFragmentHeaderText'", TextView.class);
    target.bottomControlledFragmentHeaderLogo = Utils.findRequiredViewAsType(source, R.id.main_activity__bottom_controlled_fragment_header_logo, "field 'bottomControlledFragmentHeaderLogo'", ImageView.class);
    target.bottomControlledTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_activity__bottom_controlled_fragment_title_container, "field 'bottomControlledTitleContainer'", LinearLayout.class);
    // The four long-press map controls below follow one pattern. Each ImageView is kept on the
    // activity and in this class, and each forwards its click to a distinct activity method.
    view = Utils.findRequiredView(source, R.id.map_activity__long_press_set_departure, "field 'departureButton' and method 'onClickOnSetAsDeparture'");
    target.departureButton = Utils.castView(view, R.id.map_activity__long_press_set_departure, "field 'departureButton'", ImageView.class);
    departureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnSetAsDeparture();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_activity__long_press_set_destination, "field 'destinationButton' and method 'onClickOnSetAsDestination'");
    target.destinationButton = Utils.castView(view, R.id.map_activity__long_press_set_destination, "field 'destinationButton'", ImageView.class);
    destinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnSetAsDestination();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_activity__long_press_add_to_favorite, "field 'favoriteButton' and method 'onClickAddToFavorite'");
    target.favoriteButton = Utils.castView(view, R.id.map_activity__long_press_add_to_favorite, "field 'favoriteButton'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddToFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_activity__long_press_center_around, "field 'centerPositionButton' and method 'onClickCenterAroundThisPoint'");
    target.centerPositionButton = Utils.castView(view, R.id.map_activity__long_press_center_around, "field 'centerPositionButton'", ImageView.class);
    centerPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCenterAroundThisPoint();
      }
    });
    target.markerInfoWindowsText = Utils.findRequiredViewAsType(source, R.id.info_windows_main__text, "field 'markerInfoWindowsText'", TextView.class);
    target.transportModePanelFilterContainer = Utils.findRequiredViewAsType(source, R.id.main_activity_bottom_navigation_view_related_filter_panel, "field 'transportModePanelFilterContainer'", LinearLayout.class);
    target.transportModePanelFilterOptions = Utils.findRequiredViewAsType(source, R.id.transport_mode_map_filter, "field 'transportModePanelFilterOptions'", RecyclerView.class);
    target.stopInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.main_activity__stop_info_bottom_sheet, "field 'stopInfoBottomSheet'", LinearLayout.class);
    // The map back button and the map type button below follow the same find, cast, keep and
    // listen steps as the long-press controls.
    view = Utils.findRequiredView(source, R.id.home_map_back_button, "field 'mapBackButton' and method 'onClickMapBackButton'");
    target.mapBackButton = Utils.castView(view, R.id.home_map_back_button, "field 'mapBackButton'", ImageView.class);
    mapBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_map_type_setting, "field 'mapTypeSettings' and method 'onClickMapTypeButton'");
    target.mapTypeSettings = Utils.castView(view, R.id.home_map_type_setting, "field 'mapTypeSettings'", ImageView.class);
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapTypeButton();
      }
    });
    target.trafficColorSideLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_traffic_color_side_layout, "field 'trafficColorSideLayout'", ExpandableSideLayout.class);
    target.trafficColorRealtime = Utils.findRequiredViewAsType(source, R.id.main_activity_traffic_color_realtime, "field 'trafficColorRealtime'", TextView.class);
    target.trafficColorDelay = Utils.findRequiredViewAsType(source, R.id.main_activity_traffic_color_delay, "field 'trafficColorDelay'", TextView.class);
    target.trafficColorTimeUnit = Utils.findRequiredViewAsType(source, R.id.main_activity_traffic_color_time_unit, "field 'trafficColorTimeUnit'", TextView.class);
    target.trafficColorSeekBar = Utils.findRequiredViewAsType(source, R.id.main_activity_traffic_color_seekbar, "field 'trafficColorSeekBar'", SeekBar.class);
    // The id carries the activity__search prefix, but this binding, not the parent, attaches
    // reverseTrip to it. The view must therefore exist in the layout handed to this constructor.
    view = Utils.findRequiredView(source, R.id.activity__search_departure_arrival_arrows_img, "field 'reverseTripIcon' and method 'reverseTrip'");
    target.reverseTripIcon = Utils.castView(view, R.id.activity__search_departure_arrival_arrows_img, "field 'reverseTripIcon'", ImageView.class);
    reverseTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reverseTrip();
      }
    });
    // Like progressBarLayout, this is kept as a plain View with no type check.
    target.logoContainer = Utils.findRequiredView(source, R.id.header_logo_toolbar_logo_container, "field 'logoContainer'");
    // This view is bound for its click only: the description names just the method, and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.main_activity__open_bottom_sheet, "method 'onOpenBottom'");
    openBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBottom();
      }
    });

    // Resources are read from the context of source, so the qualifiers of that context's
    // configuration, such as orientation or screen size, decide which resource variant supplies
    // each value.
    Resources res = source.getContext().getResources();
    target.hasToUseMapFilterOptions = res.getBoolean(R.bool.has_to_use_transport_mode_filter_panel);
    target.showPlanTripButtonSettingsFromToolbar = res.getBoolean(R.bool.generated__can_access_plan_trip_settings_from_toolbar);
    target.isUsingBottomNavigationView = res.getBoolean(R.bool.use_fake_bottom_sheet);
    target.hasToShowTutorial = res.getBoolean(R.bool.generated__show_tutorial);
    // getDimensionPixelSize converts the dimension to whole pixels for the current density,
    // rounding and keeping any non-zero size at least one pixel. For example, a 16dp value on a
    // density-3.0 screen yields 48.
    target.itineraryPanelContainerWidth = res.getDimensionPixelSize(R.dimen.itinerary_panel_width);
    target.trafficColorBottomMargin = res.getDimensionPixelSize(R.dimen.traffic_color_layout_bottom_margin);
    target.searchViewPaddingLeft = res.getDimensionPixelSize(R.dimen.search_view_with_arrows_padding_left);
    target.searchViewPaddingRight = res.getDimensionPixelSize(R.dimen.search_view_with_arrows_padding_right);
    target.searchContainerPaddingBottom = res.getDimensionPixelSize(R.dimen.search_container_padding_bottom);
    target.myLocationButtonPadding = res.getDimensionPixelSize(R.dimen.my_location_button_padding);
    // These are stored as whole seconds exactly as declared, with no unit conversion here. A value
    // of 30 stays 30 and would need multiplying by 1000 for an API that takes milliseconds.
    target.trafficColorSyncPeriodInSeconds = res.getInteger(R.integer.traffic_color_sync_period_in_seconds);
    target.bikePathSyncPeriodInSeconds = res.getInteger(R.integer.bike_path_sync_period_in_seconds);
    // Strings are resolved once, at bind time, in the context's current locale. A later locale
    // change does not refresh these fields unless the binding is created again.
    target.messageSchedulesUpdated = res.getString(R.string.message_schedules_updated);
    target.messageIdenticalDepartureAndArrival = res.getString(R.string.itinerary_panel_identical_departure_and_arrival_message);
  }

  /**
   * Can succeed only once per binding. The target is captured locally and this.target is cleared
   * right after the null check, so a repeated call hits that check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view hierarchy. Only view
    // fields are cleared; the booleans, sizes, integers and strings set in the constructor stay on
    // the activity.
    target.toolbar = null;
    target.mapToolbar = null;
    target.mainContent = null;
    target.mapLongPressOverlay = null;
    target.progressBarLayout = null;
    target.drawerLayout = null;
    target.itineraryPanelContainer = null;
    target.itineraryLightPanelContainer = null;
    target.stopOverDurationFragmentContainer = null;
    target.navigationSettingsView = null;
    target.navigationLeftView = null;
    target.aroundMeTextButton = null;
    target.bottomControlledFragmentContainer = null;
    target.bottomSheet = null;
    target.bottomView = null;
    target.bottomNavigationView = null;
    target.appBarLayout = null;
    target.searchContainer = null;
    target.appBarContent = null;
    target.searchBackground = null;
    target.viewPager = null;
    target.slidingTabs = null;
    target.progressAnimation = null;
    target.progressAnimationContent = null;
    target.tripTimeSelectorContainer = null;
    target.bottomControlledRootLayout = null;
    target.bottomControlledFragmentHeaderText = null;
    target.bottomControlledFragmentHeaderLogo = null;
    target.bottomControlledTitleContainer = null;
    target.departureButton = null;
    target.destinationButton = null;
    target.favoriteButton = null;
    target.centerPositionButton = null;
    target.markerInfoWindowsText = null;
    target.transportModePanelFilterContainer = null;
    target.transportModePanelFilterOptions = null;
    target.stopInfoBottomSheet = null;
    target.mapBackButton = null;
    target.mapTypeSettings = null;
    target.trafficColorSideLayout = null;
    target.trafficColorRealtime = null;
    target.trafficColorDelay = null;
    target.trafficColorTimeUnit = null;
    target.trafficColorSeekBar = null;
    target.reverseTripIcon = null;
    target.logoContainer = null;

    // Listeners are detached through the views kept in this class rather than the activity fields
    // just nulled. This is also the only place openBottomSheetView, which has no activity field,
    // is released.
    mapLongPressOverlayView.setOnClickListener(null);
    mapLongPressOverlayView = null;
    aroundMeView.setOnClickListener(null);
    aroundMeView = null;
    departureView.setOnClickListener(null);
    departureView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    centerPositionView.setOnClickListener(null);
    centerPositionView = null;
    mapBackView.setOnClickListener(null);
    mapBackView = null;
    mapTypeView.setOnClickListener(null);
    mapTypeView = null;
    reverseTripView.setOnClickListener(null);
    reverseTripView = null;
    openBottomSheetView.setOnClickListener(null);
    openBottomSheetView = null;

    // The parent's bindings are released last, mirroring the constructor, where they were made
    // first.
    super.unbind();
  }
}
