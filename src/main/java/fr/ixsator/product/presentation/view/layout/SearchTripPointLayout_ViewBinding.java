/*
 * Fills SearchTripPointLayout's package-visible fields from its inflated view tree and resources,
 * and clears the view references on unbind. The constructor resolves each view by id and type,
 * then reads the span color and the description string from the source view's context. unbind may
 * run only once.
 */
package fr.ixsator.product.presentation.view.layout;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class SearchTripPointLayout_ViewBinding implements Unbinder {
  private SearchTripPointLayout target;

  public SearchTripPointLayout_ViewBinding(SearchTripPointLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment__select_trip_point_container, "field 'container'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.fragment__select_trip_point_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.activity__search_trip_point_name, "field 'name'", TextView.class);
    target.locality = Utils.findRequiredViewAsType(source, R.id.activity__search_trip_point_locality, "field 'locality'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'distance'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resource values are read once here, so these two fields do not follow later resource
    // changes.
    target.spanColor = ContextCompat.getColor(context, R.color.generated__search_trip_point_layout__span__tint_color);
    target.contentDescription = res.getString(R.string.select_stop_place_in_list);
  }

  @Override
  public void unbind() {
    SearchTripPointLayout target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; spanColor and contentDescription keep their values.
    target.container = null;
    target.image = null;
    target.name = null;
    target.locality = null;
    target.distance = null;
  }
}
