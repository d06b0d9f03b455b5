/*
 * Wires DownloadPlansActivity's view fields to views in its inflated layout, reads one integer
 * resource into the activity, and clears those view fields again on unbind. The constructor first
 * lets BaseActivity_ViewBinding bind its own part. It then looks up each required view by id and
 * expected type, and keeps the activity so unbind can tell whether it has already run.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class DownloadPlansActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Bound activity; set to null by the first unbind, which is how a repeated unbind is detected.
	 */
	private DownloadPlansActivity activity;

	public DownloadPlansActivity_ViewBinding(DownloadPlansActivity activity, View view) {
		super(activity, view);
		this.activity = activity;

		// Each lookup fails at once if the id is missing or the view has another type; the quoted
		// string only names the field in that failure message.
		activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.activity_download_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		activity.plansListView = Utils.findRequiredViewAsType(view, R.id.activity_download_plans_recycler_list, "field 'plansListView'", RecyclerView.class);
		activity.plansLayout = Utils.findRequiredViewAsType(view, R.id.activity_download_plans_layout, "field 'plansLayout'", android.support.design.widget.CoordinatorLayout.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.activity__search_toolbar, "field 'toolbar'", android.support.v7.widget.Toolbar.class);
		activity.textToolbar = Utils.findRequiredViewAsType(view, R.id.header_text_toolbar_search_view, "field 'textToolbar'", TextView.class);
		activity.logoHeader = Utils.findRequiredViewAsType(view, R.id.header_logo_toolbar_search_view, "field 'logoHeader'", ImageView.class);

		Context context = view.getContext();
		Resources resources = context.getResources();
		// The request code comes from resources through the view's context rather than from a
		// view, which is why unbind leaves it set.
		activity.getAllPlanRequestCode = resources.getInteger(R.integer.generated__get_plans_query_json_code);
	}

	@Override
	public void unbind() {
		DownloadPlansActivity activity = this.activity;
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so a second call stops at the check above
		// instead of clearing twice.
		this.activity = null;

		activity.swipeRefreshLayout = null;
		activity.plansListView = null;
		activity.plansLayout = null;
		activity.toolbar = null;
		activity.textToolbar = null;
		activity.logoHeader = null;

		// The parent's bindings are released last, after this class's own fields.
		super.unbind();
	}
}
