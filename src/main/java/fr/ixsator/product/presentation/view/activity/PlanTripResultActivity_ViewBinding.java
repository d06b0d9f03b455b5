/*
 * Binds a PlanTripResultActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields, wires the open/close panel button to the
 * activity's handler, and reads two padding dimensions in pixels. It extends the search activity's
 * binding, so the parent's fields are bound first and released last. unbind reverses this work and
 * may run only once per instance, because the target field doubles as the "still bound" flag.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class PlanTripResultActivity_ViewBinding extends SearchActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private PlanTripResultActivity target;

  /**
   * Kept so unbind can detach the click listener it installed on this view.
   */
  private View openClosePanelButton;

  public PlanTripResultActivity_ViewBinding(final PlanTripResultActivity target, View source) {
    // The parent binding runs first, so fields declared on the search activity are already set
    // before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from the layout or the view has another type,
    // the ButterKnife helper throws and names the field from the quoted description, so a layout
    // change fails here instead of later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
    target.itineraryPanelContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_itinerary_container, "field 'itineraryPanelContainer'", FrameLayout.class);
    target.itineraryLightPanelContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_itinerary_light_container, "field 'itineraryLightPanelContainer'", FrameLayout.class);
    target.tripTimeSelectorContainer = Utils.findRequiredViewAsType(source, R.id.trip_time_selector_fragment, "field 'tripTimeSelectorContainer'", FrameLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_layout__trip_result_activity, "field 'navigationView'", NavigationView.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_activity__main_content, "field 'resultContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_activity__view_pager, "field 'viewPager'", ViewPager.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_activity__sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout__trip_result_activity, "field 'drawerLayout'", DrawerLayout.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_search_container, "field 'searchContainer'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.plan_trip__appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.appBarContent = Utils.findRequiredViewAsType(source, R.id.plan_trip__appbar_content, "field 'appBarContent'", LinearLayout.class);
    target.planTripContainer = Utils.findRequiredViewAsType(source, R.id.plan_trip_container, "field 'planTripContainer'", CoordinatorLayout.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.logoContainer = Utils.findRequiredView(source, R.id.header_logo_toolbar_logo_container, "field 'logoContainer'");
    view = Utils.findRequiredView(source, R.id.plan_trip_result_activity__open_close_panel, "method 'onOpenClosePanelClicked'");
    openClosePanelButton = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a quick double tap calls onOpenClosePanelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenClosePanelClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimensions are converted to whole pixels for the current display density, and a non-zero
    // dimension gives at least one pixel.
    target.searchViewPaddingLeft = res.getDimensionPixelSize(R.dimen.search_view_with_arrows_padding_left);
    target.searchViewPaddingRight = res.getDimensionPixelSize(R.dimen.search_view_with_arrows_padding_right);
  }

  @Override
  public void unbind() {
    PlanTripResultActivity target = this.target;
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.itineraryPanelContainer = null;
    target.itineraryLightPanelContainer = null;
    target.tripTimeSelectorContainer = null;
    target.navigationView = null;
    target.resultContainer = null;
    target.viewPager = null;
    target.slidingTabs = null;
    target.drawerLayout = null;
    target.searchContainer = null;
    target.appBarLayout = null;
    target.appBarContent = null;
    target.planTripContainer = null;
    target.logoContainer = null;

    // Removing the listener releases the anonymous class, which captured target, from the button.
    openClosePanelButton.setOnClickListener(null);
    openClosePanelButton = null;

    // Called last, mirroring the constructor in reverse, so the parent clears its fields after
    // this class has cleared its own.
    super.unbind();
  }
}
