/*
 * Resolves AroundMeActivity's bound views from a source view, reads its boolean flag from
 * resources, and clears the views again in unbind.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Bindings for AroundMeActivity layout.
 */

public class AroundMeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the target until unbind; null afterwards marks the bindings as cleared.
     */
    private AroundMeActivity activity;

    public AroundMeActivity_ViewBinding(
            AroundMeActivity activity,
            View source
    ) {
        super(activity, source);

        this.activity = activity;
        // Each lookup throws, naming the quoted field, if the id is missing from the source
        // layout.
        activity.rootContainer = Utils.findRequiredView(source, R.id.activity__around_me__root_container, "field 'rootContainer'");
        activity.toolbarLogo = Utils.findRequiredView(source, R.id.header_logo_toolbar_search_view, "field 'toolbarLogo'");
        activity.toolbarText = Utils.findRequiredViewAsType(source, R.id.header_text_toolbar_search_view, "field 'toolbarText'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);

        activity.isUsingBottomNavigationView = source.getContext().getResources().getBoolean(R.bool.use_fake_bottom_sheet);
    }

    @Override
    public void unbind() {
        AroundMeActivity target = this.activity;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        target.rootContainer = null;
        target.toolbarLogo = null;
        target.toolbarText = null;
        target.toolbar = null;

        // The primitive flag is left as is; only view references are nulled before the parent
        // clears its own bindings.
        super.unbind();
    }
}
