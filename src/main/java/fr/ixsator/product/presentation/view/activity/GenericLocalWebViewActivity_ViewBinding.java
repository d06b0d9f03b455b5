/*
 * Binds GenericLocalWebViewActivity's toolbar and webView fields to views found by id under the
 * given root, after the BaseActivity_ViewBinding constructor has bound its own part. unbind nulls
 * both fields before the parent unbinds.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class GenericLocalWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
	private GenericLocalWebViewActivity activity;

	public GenericLocalWebViewActivity_ViewBinding(GenericLocalWebViewActivity activity, View view) {
		super(activity, view);
		this.activity = activity;

		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.activity__search_toolbar, "field 'toolbar'", android.support.v7.widget.Toolbar.class);
		activity.webView = Utils.findRequiredViewAsType(view, R.id.generic_local_web_view__content, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		GenericLocalWebViewActivity activity = this.activity;
		// A second unbind throws, because the first one cleared the stored activity.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.toolbar = null;
		activity.webView = null;

		super.unbind();
	}
}
