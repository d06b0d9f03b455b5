/*
 * Binds the account activity's views. The constructor looks up each required view in the given
 * root by id, casts it to the field's type, stores it on the target and wires the log-out button
 * to onLogOutClicked. unbind undoes all of this, clearing every field and the click listener, and
 * is allowed only once.
 */
package fr.ixsator.product.presentation.view.activity;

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

public class UserAccountActivity_ViewBinding extends SearchActivity_ViewBinding {
  private UserAccountActivity target;

  private View logOutView;

  /**
   * super runs first so the parent search activity's views are bound before these. A missing id or
   * a wrong view type makes Utils throw, naming the quoted field.
   */
  public UserAccountActivity_ViewBinding(UserAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.user_account_activity__main_content, "field 'mainContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.user_account_activity__view_pager, "field 'viewPager'", ViewPager.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.user_account_activity__sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.user_account_search_container, "field 'searchContainer'", FrameLayout.class);
    // The log-out view is kept in its own field so unbind can remove its listener later.
    // DebouncingOnClickListener filters repeated clicks in quick succession, so a double tap
    // triggers one log-out.
    View view = Utils.findRequiredView(source, R.id.user_account_log_out, "field 'logOutButton' and method 'onLogOutClicked'");
    target.logOutButton = Utils.castView(view, R.id.user_account_log_out, "field 'logOutButton'", Button.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOutClicked();
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.user_account_activity__coordinate_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.titleMyAccount = Utils.findRequiredViewAsType(source, R.id.header_text_toolbar_search_view, "field 'titleMyAccount'", TextView.class);
    target.reverseTripIcon = Utils.findRequiredViewAsType(source, R.id.activity__search_departure_arrival_arrows_img, "field 'reverseTripIcon'", ImageView.class);
    target.headerLogoToolbarContainer = Utils.findRequiredViewAsType(source, R.id.header_logo_toolbar_logo_container, "field 'headerLogoToolbarContainer'", RelativeLayout.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. The fields and
   * listener are released before super.unbind, so the parent clears its own views last.
   */
  @Override
  public void unbind() {
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainContainer = null;
    target.viewPager = null;
    target.slidingTabs = null;
    target.searchContainer = null;
    target.logOutButton = null;
    target.coordinatorLayout = null;
    target.titleMyAccount = null;
    target.reverseTripIcon = null;
    target.headerLogoToolbarContainer = null;

    logOutView.setOnClickListener(null);
    logOutView = null;

    super.unbind();
  }
}
