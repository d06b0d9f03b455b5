/*
 * Connects a LineDetailsStopFragment to its inflated card layout. The constructor looks up every
 * view the fragment needs by id, casts it and stores it in the fragment's fields. It attaches
 * click listeners that forward to the fragment's favorite, schedules, set-as-origin and
 * set-as-destination handlers. The four clickable views are also kept here so unbind can detach
 * their listeners and null every field. unbind may run only once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class LineDetailsStopFragment_ViewBinding implements Unbinder {
  private LineDetailsStopFragment target;

  /**
   * The four click views are held here because two of them, the origin and destination buttons,
   * have no field on the fragment that could reach them later.
   */
  private View favoriteButtonView;

  private View scheduleButtonView;

  private View setAsOriginButtonView;

  private View setAsDestinationButtonView;

  /**
   * Any missing id makes the matching required lookup fail at once with the quoted description, so
   * the layout must contain every id used here.
   */
  public LineDetailsStopFragment_ViewBinding(final LineDetailsStopFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.line_details_card_fragment__stop_card, "field 'container'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.line_details_stop_card_fragment__title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.line_details_stop_card_fragment__subtitle, "field 'subtitle'", TextView.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.line_details_stop_card_fragment__list, "field 'timeList'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.line_details_stop_card_fragment__time, "field 'time'", TextView.class);
    target.setOriginDestinationView = Utils.findRequiredView(source, R.id.line_details_stop_card_fragment__set_origin_destination_view, "field 'setOriginDestinationView'");
    target.scheduleButtonLayout = Utils.findRequiredViewAsType(source, R.id.line_details_stop_card_fragment__schedule_button_layout, "field 'scheduleButtonLayout'", LinearLayout.class);
    // The favorite icon is looked up once and used both as a field and as a click source. Its
    // description names both uses, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.line_details_stop_card_fragment__favorite_button, "field 'favoriteIcon' and method 'onFavoriteClick'");
    target.favoriteIcon = Utils.castView(view, R.id.line_details_stop_card_fragment__favorite_button, "field 'favoriteIcon'", ImageView.class);
    favoriteButtonView = view;
    // Clicks pass through a debouncing listener, so a repeated tap arriving before the previous
    // one has been handled is dropped rather than toggling the favorite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_details_stop_card_fragment__schedule_button, "field 'scheduleButton' and method 'onSchedulesClick'");
    target.scheduleButton = Utils.castView(view, R.id.line_details_stop_card_fragment__schedule_button, "field 'scheduleButton'", Button.class);
    scheduleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchedulesClick();
      }
    });
    target.loadingLayout = Utils.findRequiredView(source, R.id.line_details_stop_card_fragment__loading, "field 'loadingLayout'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.line_details_stop_card_fragment__error, "field 'errorLayout'", TextView.class);
    // The origin and destination buttons are bound only for clicks, and the fragment keeps no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.line_details_stop_card_fragment__set_as_origin_button, "method 'onSetAsOriginClick'");
    setAsOriginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetAsOriginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_details_stop_card_fragment__set_as_destination_button, "method 'onSetAsDestinationClick'");
    setAsDestinationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetAsDestinationClick();
      }
    });
  }

  @Override
  public void unbind() {
    LineDetailsStopFragment target = this.target;
    // The target is cleared before the fields so that a second call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.subtitle = null;
    target.timeList = null;
    target.time = null;
    target.setOriginDestinationView = null;
    target.scheduleButtonLayout = null;
    target.favoriteIcon = null;
    target.scheduleButton = null;
    target.loadingLayout = null;
    target.errorLayout = null;

    // Listeners are removed so these views stop calling back into a fragment whose fields have
    // just been nulled.
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    scheduleButtonView.setOnClickListener(null);
    scheduleButtonView = null;
    setAsOriginButtonView.setOnClickListener(null);
    setAsOriginButtonView = null;
    setAsDestinationButtonView.setOnClickListener(null);
    setAsDestinationButtonView = null;
  }
}
