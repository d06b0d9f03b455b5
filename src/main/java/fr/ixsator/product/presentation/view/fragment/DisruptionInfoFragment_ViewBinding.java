/*
 * Binds the eight required views of DisruptionInfoFragment's layout to the fragment and hooks an
 * optional close view to onClose. unbind nulls every bound field and removes the click listener,
 * and can run only once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class DisruptionInfoFragment_ViewBinding implements Unbinder {
  private DisruptionInfoFragment target;

  private View closeView;

  public DisruptionInfoFragment_ViewBinding(final DisruptionInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type.
    target.infoDistance = Utils.findRequiredViewAsType(source, R.id.around_me_distance, "field 'infoDistance'", TextView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.fragment__disruption__stop_info_name, "field 'infoName'", TextView.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.fragment__disruption_stop_info__transport_mode_icon, "field 'infoIcon'", ImageView.class);
    target.infoAddress = Utils.findRequiredViewAsType(source, R.id.fragment__disruption__info_address, "field 'infoAddress'", TextView.class);
    target.infoDate = Utils.findRequiredViewAsType(source, R.id.fragment__disruption__info_date, "field 'infoDate'", TextView.class);
    target.infoDescription = Utils.findRequiredViewAsType(source, R.id.fragment__disruption__info_description, "field 'infoDescription'", TextView.class);
    target.distanceContainer = Utils.findRequiredView(source, R.id.fragment__disruption__distance_container, "field 'distanceContainer'");
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.fragment__disruption_arrow_icon, "field 'arrowIcon'", ImageView.class);
    // The close view uses plain findViewById, so its absence is tolerated; the listener is
    // attached only when it exists, matching @Optional on onClose.
    view = source.findViewById(R.id.fragment__disruption_stop_info_close);
    if (view != null) {
      closeView = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
      // tap does not call onClose twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClose();
        }
      });
    }
  }

  @Override
  public void unbind() {
    DisruptionInfoFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoDistance = null;
    target.infoName = null;
    target.infoIcon = null;
    target.infoAddress = null;
    target.infoDate = null;
    target.infoDescription = null;
    target.distanceContainer = null;
    target.arrowIcon = null;

    // closeView is set only if the optional view was found; removing the listener stops the view
    // from still calling the fragment.
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
