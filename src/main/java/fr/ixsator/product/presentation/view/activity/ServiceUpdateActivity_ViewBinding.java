/*
 * Binds the eight views that ServiceUpdateActivity declares with @BindView, after the base binding
 * runs, and clears the same eight in unbind before delegating to the base. No listeners are
 * attached, so unbinding only drops references.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class ServiceUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceUpdateActivity target;

  public ServiceUpdateActivity_ViewBinding(ServiceUpdateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent from the source or the view has a different
    // type, with the quoted field name in the message. The drawer, both lists and the navigation
    // view must therefore all be in the layout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout__service_update_activity, "field 'drawerLayout'", DrawerLayout.class);
    target.serviceUpdateContent = Utils.findRequiredViewAsType(source, R.id.service_update_activity__content, "field 'serviceUpdateContent'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
    target.disruptionList = Utils.findRequiredViewAsType(source, R.id.service_update_activity__disruption_list, "field 'disruptionList'", RecyclerView.class);
    target.majorDisruptionList = Utils.findRequiredViewAsType(source, R.id.service_update_activity__major_disruption_list, "field 'majorDisruptionList'", RecyclerView.class);
    target.providersSettingsView = Utils.findRequiredViewAsType(source, R.id.service_update_activity__provider_selector_container, "field 'providersSettingsView'", NavigationView.class);
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.header_text_toolbar_search_view, "field 'textToolbar'", TextView.class);
    target.logoHeader = Utils.findRequiredViewAsType(source, R.id.header_logo_toolbar_search_view, "field 'logoHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing again.
    ServiceUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.serviceUpdateContent = null;
    target.toolbar = null;
    target.disruptionList = null;
    target.majorDisruptionList = null;
    target.providersSettingsView = null;
    target.textToolbar = null;
    target.logoHeader = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
