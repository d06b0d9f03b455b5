/*
 * Binds the five toolbar views declared by SearchActivity, looking up each one by id in the source
 * view after the base binding has run, and clears them again in unbind.
 */
package fr.ixsator.product.presentation.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.activity__search_searchview_layout, "field 'searchViewLayout'", ViewGroup.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.activity__search_searchview, "field 'searchView'", SearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.search_activity__toolbar_progressbar, "field 'progressBar'", ProgressBar.class);
    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo_toolbar_search_view, "field 'headerLogo'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.header_text_toolbar_search_view, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before its fields are
    // cleared, and then the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchViewLayout = null;
    target.searchView = null;
    target.progressBar = null;
    target.headerLogo = null;
    target.toolbarTitle = null;

    super.unbind();
  }
}
