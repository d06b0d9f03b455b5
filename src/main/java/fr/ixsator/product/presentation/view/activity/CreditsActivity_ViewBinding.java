/*
 * Binds the base optional view through the superclass, then the two required views, so a layout
 * missing either of them throws at bind time. unbind clears its own two fields before calling the
 * superclass unbind. A second unbind call throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class CreditsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreditsActivity target;

    public CreditsActivity_ViewBinding(CreditsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar,
                "field 'toolbar'", Toolbar.class);
        target.creditList = Utils.findRequiredViewAsType(source, R.id.activity__credits__credit_list,
                "field 'creditList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreditsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a repeated call fails here before the superclass is
        // reached.
        this.target = null;

        target.toolbar = null;
        target.creditList = null;

        super.unbind();
    }
}
