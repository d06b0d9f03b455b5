/*
 * Looks up each required view by id in the inflated source, stores it in the activity's field, and
 * hooks the favorite button to onFavoriteClicked; Butter Knife's Utils throws if a view is missing
 * or has the wrong type. unbind reverses this: it nulls the fields and the click listener, then
 * lets the base binding clear its own, and a second call throws.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Binds StationSchedulesDetailsActivity's views and its favorite click from the inflated layout.
 */
public class StationSchedulesDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private StationSchedulesDetailsActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View favoriteButtonView;

  public StationSchedulesDetailsActivity_ViewBinding(final StationSchedulesDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.station_schedules_details__root, "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.header_text_toolbar_search_view, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.station_schedules_details__tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.station_schedules_details__view_pager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.station_schedules_details__progress, "field 'progressBar'", ProgressBar.class);
    // Looked up once as a plain View and then cast for the field, so the same view gets the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.station_schedules_details__favorite_button, "field 'favoriteButton' and method 'onFavoriteClicked'");
    target.favoriteButton = Utils.castView(view, R.id.station_schedules_details__favorite_button, "field 'favoriteButton'", ImageView.class);
    favoriteButtonView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just passed on,
    // so a quick double tap reaches onFavoriteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StationSchedulesDetailsActivity target = this.target;
    // Reading the target into a local and nulling the field first makes any later unbind throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.progressBar = null;
    target.favoriteButton = null;

    // Without this, a late click could still call onFavoriteClicked on the unbound activity held
    // by the listener.
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;

    super.unbind();
  }
}
