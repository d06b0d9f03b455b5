/*
 * Binds a line favorite row into FavoriteListAdapter.LineViewHolder. It does the view lookups and
 * attaches five debounced click listeners. It also reads four boolean flags and three colors from
 * the row's resources into the holder's primitive fields, which LineViewHolder.bind then uses to
 * choose line-color and time-color styling. The parent binding runs first and fills the
 * bottom-panel fields. unbind clears the view fields and listeners here before delegating, and
 * leaves the primitive flags and colors untouched.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.WrappableViewPager;

import me.grantland.widget.AutofitTextView;

public final class FavoriteListAdapter$LineViewHolder_ViewBinding extends FavoriteListAdapter$ViewHolderWithBottomPanel_ViewBinding {
  private FavoriteListAdapter.LineViewHolder target;

  private View infoView;

  private View favoriteIconView;

  private View fromIconView;

  private View toIconView;

  private View schedulesView;

  public FavoriteListAdapter$LineViewHolder_ViewBinding(final FavoriteListAdapter.LineViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // lineNumber is an AutofitTextView from the me.grantland library; asking for that type makes
    // the lookup throw if the layout holds a different view class under this id.
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_macaron_big__line_number, "field 'lineNumber'", AutofitTextView.class);
    target.stopName = Utils.findRequiredViewAsType(source, R.id.around_me_stop_name, "field 'stopName'", TextView.class);
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.around_me_distance_background, "field 'distanceContainer'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'distance'", TextView.class);
    target.directionName = Utils.findRequiredViewAsType(source, R.id.around_me_stop_direction, "field 'directionName'", TextView.class);
    target.hourStop = Utils.findRequiredViewAsType(source, R.id.around_me_stop_hour, "field 'hourStop'", TextView.class);
    target.hourStopSuffix = Utils.findRequiredViewAsType(source, R.id.around_me_stop_hour_suffix, "field 'hourStopSuffix'", TextView.class);
    // The pager is the project's WrappableViewPager; LineViewHolder's constructor sets its adapter
    // once this binding has filled the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.around_me_stop_view_pager, "field 'viewPager'", WrappableViewPager.class);
    target.realTimeIcon = Utils.findRequiredViewAsType(source, R.id.around_me_stop_hour_real_time, "field 'realTimeIcon'", ImageView.class);
    target.macaronContainer = Utils.findRequiredViewAsType(source, R.id.line_macaron_big__container, "field 'macaronContainer'", LinearLayout.class);
    // One lookup serves both the stopInfoIcon field and the click listener, and the quoted text
    // names both uses so that a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_info, "field 'stopInfoIcon' and method 'onStopInfoClicked'");
    // castView throws IllegalStateException if the found view is not a Button. The parent binding
    // also stores this same view as infoButton.
    target.stopInfoIcon = Utils.castView(view, R.id.bottom_panel_item_info, "field 'stopInfoIcon'", Button.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopInfoClicked();
      }
    });
    target.hourContainer = Utils.findRequiredViewAsType(source, R.id.around_me_stop_bottom_hour_container, "field 'hourContainer'", RelativeLayout.class);
    // Unlike the place, parking and bike station rows, the line row gets no nearby-icon listener;
    // the schedules text view is wired instead.
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_favorite_icon, "method 'onFavoriteClicked'");
    favoriteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_from_icon, "method 'onFromClicked'");
    fromIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_to_icon, "method 'onToClicked'");
    toIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_panel_item_schedules, "method 'onSchedulesClicked'");
    schedulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchedulesClicked();
      }
    });

    // The values below are read through the row's own context, so they follow that context's
    // resource configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These booleans come from bool resources and steer the line-color choices in
    // LineViewHolder.bind, for example whether the line-number background is painted with a color
    // at all.
    target.displayTransportModeInMacaroon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    target.canUseLineColorFromWebService = res.getBoolean(R.bool.can_use_line_color_from_web_service);
    // ContextCompat.getColor resolves the color int for the context's theme on every API level.
    // bind uses realtimeColor or theoricColor for the time text, and pastDateTextColor when the
    // passing time is past.
    target.realtimeColor = ContextCompat.getColor(context, R.color.generated__favorite_list_adapter__real_time__tint_color);
    target.theoricColor = ContextCompat.getColor(context, R.color.generated__favorite_list_adapter__theoric_time__tint_color);
    target.pastDateTextColor = ContextCompat.getColor(context, R.color.generated__favorite_list_adapter__past_date__text_color);
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.LineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.lineNumber = null;
    target.stopName = null;
    target.distanceContainer = null;
    target.distance = null;
    target.directionName = null;
    target.hourStop = null;
    target.hourStopSuffix = null;
    target.viewPager = null;
    target.realTimeIcon = null;
    target.macaronContainer = null;
    target.stopInfoIcon = null;
    target.hourContainer = null;

    // Each stored view has its listener removed and is then dropped, in the same order in which
    // the views were bound.
    infoView.setOnClickListener(null);
    infoView = null;
    favoriteIconView.setOnClickListener(null);
    favoriteIconView = null;
    fromIconView.setOnClickListener(null);
    fromIconView = null;
    toIconView.setOnClickListener(null);
    toIconView = null;
    schedulesView.setOnClickListener(null);
    schedulesView = null;

    super.unbind();
  }
}
