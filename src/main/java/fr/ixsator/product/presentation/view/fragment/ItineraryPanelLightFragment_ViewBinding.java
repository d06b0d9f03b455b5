/*
 * Connects an ItineraryPanelLightFragment to its inflated layout. The constructor looks up the
 * search text view, the hint and three icons by id and stores them in the fragment's fields. It
 * also routes clicks on the search view to displayRecentSearchScreen. unbind reverses all of this
 * and may run only once per binding.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class ItineraryPanelLightFragment_ViewBinding implements Unbinder {
  private ItineraryPanelLightFragment target;

  /**
   * Kept only so unbind can later remove the click listener installed on the search view.
   */
  private View searchViewClickTarget;

  public ItineraryPanelLightFragment_ViewBinding(final ItineraryPanelLightFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the searchview field and the click handler. The required-view call
    // fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.itinerary_panel_light_searchview, "field 'searchview' and method 'displayRecentSearchScreen'");
    target.searchview = Utils.castView(view, R.id.itinerary_panel_light_searchview, "field 'searchview'", TextView.class);
    searchViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayRecentSearchScreen();
      }
    });
    target.searchHint = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_light_hint, "field 'searchHint'", TextView.class);
    target.workIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_light_work, "field 'workIcon'", ImageView.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_light_home, "field 'homeIcon'", ImageView.class);
    target.lupaIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_light_lupa, "field 'lupaIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItineraryPanelLightFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchview = null;
    target.searchHint = null;
    target.workIcon = null;
    target.homeIcon = null;
    target.lupaIcon = null;

    // Removing the listener stops the search view from calling back into a fragment whose fields
    // are already null.
    searchViewClickTarget.setOnClickListener(null);
    searchViewClickTarget = null;
  }
}
