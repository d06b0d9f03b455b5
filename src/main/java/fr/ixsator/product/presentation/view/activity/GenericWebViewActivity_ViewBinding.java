/*
 * Binds GenericWebViewActivity's toolbar, loading overlay, WebView and no-connection container by
 * id. It also attaches click listeners to two buttons, which call onGoToConnectionSettingClicked
 * and retryUseCase. The button views are kept in fields only so unbind can detach their listeners;
 * unbind then nulls the activity's view fields and hands over to BaseActivity_ViewBinding.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class GenericWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
	private GenericWebViewActivity activity;

	/**
	 * Kept for unbind, which removes the listener so the button stops calling into the activity.
	 */
	private View noConnectionView;
	private View retryView;

	public GenericWebViewActivity_ViewBinding(final GenericWebViewActivity activity, View view) {
		super(activity, view);
		this.activity = activity;

		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.activity__search_toolbar, "field 'toolbar'", android.support.v7.widget.Toolbar.class);
		// Looked up as a plain View with no type check, matching the field's declared type.
		activity.fullScreenLoadingView = Utils.findRequiredView(view, R.id.generic_web_view__loading_view, "field 'fullScreenLoadingView'");
		activity.webView = Utils.findRequiredViewAsType(view, R.id.generic_web_view__content, "field 'webView'", WebView.class);
		activity.noConnectionContainer = Utils.findRequiredViewAsType(view, R.id.generic_web_view_on_no_connection, "field 'noConnectionContainer'", LinearLayout.class);
		View target = Utils.findRequiredView(view, R.id.web_request_no_connection, "method 'onGoToConnectionSettingClicked'");
		noConnectionView = target;
		// DebouncingOnClickListener ignores further clicks until the main thread has run the
		// re-enable it posts after a click, so a quick double tap gives one call.
		target.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.onGoToConnectionSettingClicked();
			}
		});
		target = Utils.findRequiredView(view, R.id.web_request_retry, "method 'retryUseCase'");
		retryView = target;
		target.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.retryUseCase();
			}
		});
	}

	@Override
	public void unbind() {
		GenericWebViewActivity activity = this.activity;
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;

		activity.toolbar = null;
		activity.fullScreenLoadingView = null;
		activity.webView = null;
		activity.noConnectionContainer = null;

		// Listeners are detached before the view references are dropped; otherwise clicks would
		// still reach an activity whose fields are null.
		noConnectionView.setOnClickListener(null);
		noConnectionView = null;
		retryView.setOnClickListener(null);
		retryView = null;

		super.unbind();
	}
}
