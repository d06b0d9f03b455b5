/*
 * Connects a StopLineViewHolder to its row. Each required view is looked up by id, checked against
 * the expected class and stored in the holder. Seven clickable views are wired to holder methods
 * through debounced listeners. Four boolean flags and three colors are then read from the row
 * context's resources into holder fields. unbind nulls the view fields and detaches the listeners
 * but leaves the primitive flag and color fields in place, and it throws if called twice.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.WrappableViewPager;

import me.grantland.widget.AutofitTextView;

public final class AroundMeListAdapter$StopLineViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private AroundMeListAdapter.StopLineViewHolder target;

  /**
   * The seven clickable views are kept in these fields so unbind can remove their listeners after
   * the holder's own view fields are set to null. The listeners capture target, so removing them
   * breaks the views' link back to the holder.
   */
  private View seeMoreResultContainerView;

  private View stopFavoriteView;

  private View departureActionButtonView;

  private View nearbyActionButtonView;

  private View arrivalActionButtonView;

  private View schedulesView;

  private View infoButtonView;

  /**
   * A missing id or a view of the wrong class throws during the lookup, with the field name in the
   * message. A stop line layout must therefore contain every id used here.
   */
  public AroundMeListAdapter$StopLineViewHolder_ViewBinding(final AroundMeListAdapter.StopLineViewHolder target,
      View source) {
    this.target = target;
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_macaron_big__line_number, "field 'lineNumber'", AutofitTextView.class);
    target.stopName = Utils.findRequiredViewAsType(source, R.id.around_me_stop_name, "field 'stopName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'distance'", TextView.class);
    target.distanceBackground = Utils.findRequiredViewAsType(source, R.id.around_me_distance_background, "field 'distanceBackground'", LinearLayout.class);
    target.directionName = Utils.findRequiredViewAsType(source, R.id.around_me_stop_direction, "field 'directionName'", TextView.class);
    target.hourStop = Utils.findRequiredViewAsType(source, R.id.around_me_stop_hour, "field 'hourStop'", TextView.class);
    target.hourStopSuffix = Utils.findRequiredViewAsType(source, R.id.around_me_stop_hour_suffix, "field 'hourStopSuffix'", TextView.class);
    // viewPager must be set here because the holder's constructor installs its adapter right after
    // the binding runs.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.around_me_stop_view_pager, "field 'viewPager'", WrappableViewPager.class);
    target.bottomHourContainer = Utils.findRequiredViewAsType(source, R.id.around_me_stop_bottom_hour_container, "field 'bottomHourContainer'", RelativeLayout.class);
    View view;
    // The see-more container is both a bound field and a click target, so it is looked up once and
    // cast rather than found twice.
    view = Utils.findRequiredView(source, R.id.around_me_stop_schedule_container, "field 'seeMoreResultContainer' and method 'onMoreSchedulesClicked'");
    target.seeMoreResultContainer = Utils.castView(view, R.id.around_me_stop_schedule_container, "field 'seeMoreResultContainer'", RelativeLayout.class);
    seeMoreResultContainerView = view;
    // Debounced, so repeated quick taps on the container open the stop schedules only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreSchedulesClicked();
      }
    });
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.favorite_bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.realTimeIcon = Utils.findRequiredViewAsType(source, R.id.around_me_stop_hour_real_time, "field 'realTimeIcon'", ImageView.class);
    target.macaronContainer = Utils.findRequiredViewAsType(source, R.id.line_macaron_big__container, "field 'macaronContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_favorite_icon, "field 'stopFavorite' and method 'onFavoriteClicked'");
    target.stopFavorite = Utils.castView(view, R.id.bottom_panel_item_favorite_icon, "field 'stopFavorite'", ImageView.class);
    stopFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_from_icon, "field 'departureActionButton' and method 'onFromClicked'");
    target.departureActionButton = Utils.castView(view, R.id.bottom_panel_item_from_icon, "field 'departureActionButton'", ImageView.class);
    departureActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_nearby_icon, "field 'nearbyActionButton' and method 'onMoreInfoClicked'");
    target.nearbyActionButton = Utils.castView(view, R.id.bottom_panel_item_nearby_icon, "field 'nearbyActionButton'", ImageView.class);
    nearbyActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_to_icon, "field 'arrivalActionButton' and method 'onToClicked'");
    target.arrivalActionButton = Utils.castView(view, R.id.bottom_panel_item_to_icon, "field 'arrivalActionButton'", ImageView.class);
    arrivalActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToClicked();
      }
    });
    target.transportModeIcon = Utils.findRequiredViewAsType(source, R.id.around_me_transport_mode_icon, "field 'transportModeIcon'", ImageView.class);
    // Unlike the bike and parking bindings, schedules is clickable on stop rows and calls
    // onSchedulesClicked.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_schedules, "field 'schedules' and method 'onSchedulesClicked'");
    target.schedules = Utils.castView(view, R.id.bottom_panel_item_schedules, "field 'schedules'", TextView.class);
    schedulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchedulesClicked();
      }
    });
    // The info button calls onStopInfoClicked here. StopLineViewHolder.updateBottomPanel hides
    // this button on every bind.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_info, "field 'infoButton' and method 'onStopInfoClicked'");
    target.infoButton = Utils.castView(view, R.id.bottom_panel_item_info, "field 'infoButton'", Button.class);
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopInfoClicked();
      }
    });
    // The resource values come from the context of the row view, so they follow that context's
    // configuration. Each is read once per holder and then used as a constant in bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These four flags choose where the line badge gets its color and how it is styled. Only
    // canUseLineColorFromWebService and displayLineColorInLineNumberBackground are read by bind.
    target.canUseLineColorFromWebService = res.getBoolean(R.bool.can_use_line_color_from_web_service);
    target.displayTransportModeInMacaroon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    // The three colors tint the next departure time: one for real-time passings, one for timetable
    // passings, and one that overrides both when the time is in the past.
    target.realtimeColor = ContextCompat.getColor(context, R.color.generated__around_me_list_adapter__real_time__tint_color);
    target.theoricColor = ContextCompat.getColor(context, R.color.generated__around_me_list_adapter__theoric_time__tint_color);
    target.pastDateTextColor = ContextCompat.getColor(context, R.color.generated__around_me_list_adapter__past_date__text_color);
  }

  @Override
  public void unbind() {
    AroundMeListAdapter.StopLineViewHolder target = this.target;
    // Checking and clearing target before anything else makes a repeated unbind throw without
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; the boolean and color fields set in the constructor keep their
    // values after unbind.
    target.lineNumber = null;
    target.stopName = null;
    target.distance = null;
    target.distanceBackground = null;
    target.directionName = null;
    target.hourStop = null;
    target.hourStopSuffix = null;
    target.viewPager = null;
    target.bottomHourContainer = null;
    target.seeMoreResultContainer = null;
    target.bottomContainer = null;
    target.realTimeIcon = null;
    target.macaronContainer = null;
    target.stopFavorite = null;
    target.departureActionButton = null;
    target.nearbyActionButton = null;
    target.arrivalActionButton = null;
    target.transportModeIcon = null;
    target.schedules = null;
    target.infoButton = null;

    // Each kept view loses its listener before its reference is dropped, so no listener left on a
    // view still points at the holder.
    seeMoreResultContainerView.setOnClickListener(null);
    seeMoreResultContainerView = null;
    stopFavoriteView.setOnClickListener(null);
    stopFavoriteView = null;
    departureActionButtonView.setOnClickListener(null);
    departureActionButtonView = null;
    nearbyActionButtonView.setOnClickListener(null);
    nearbyActionButtonView = null;
    arrivalActionButtonView.setOnClickListener(null);
    arrivalActionButtonView = null;
    schedulesView.setOnClickListener(null);
    schedulesView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
