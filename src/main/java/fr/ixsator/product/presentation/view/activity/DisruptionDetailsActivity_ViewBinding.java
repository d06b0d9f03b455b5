/*
 * Binds DisruptionDetailsActivity's fields to views under a given root. The constructor lets the
 * parent binding bind its own fields first, then looks up each view by id with a type check, and
 * reads the share-button flag from resources. unbind reverses this: it nulls each view field, then
 * calls the parent's unbind. A second unbind throws. The constructor and unbind list the same
 * fourteen view fields, and a field added to one must be added to the other.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class DisruptionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null is how unbind recognises a binding that is
     * already cleared.
     */
    private DisruptionDetailsActivity target;

    public DisruptionDetailsActivity_ViewBinding(DisruptionDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is absent or
        // the view has another type, so a layout mismatch shows up at bind time instead of as a
        // later null.
        target.attachedFilesText = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__attached_files_text, "field 'attachedFilesText'", TextView.class);
        target.attachIcon = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__attach_icon, "field 'attachIcon'", ImageView.class);
        target.disruptionTitleText = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__header_title, "field 'disruptionTitleText'", TextView.class);
        target.affectedRoutesListView = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__affected_routes_list, "field 'affectedRoutesListView'", RecyclerView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__description, "field 'descriptionText'", TextView.class);
        target.fromDateText = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__from_date_text, "field 'fromDateText'", TextView.class);
        target.toDateText = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__to_date_text, "field 'toDateText'", TextView.class);
        target.affectedLinesMacaronsList = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__affected_lines_macarons, "field 'affectedLinesMacaronsList'", RecyclerView.class);
        target.severityText = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__severity_text, "field 'severityText'", TextView.class);
        target.severityIcon = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__severity_icon, "field 'severityIcon'", ImageView.class);
        target.effectText = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__effect_text, "field 'effectText'", TextView.class);
        target.affectedRoutesTitle = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__affected_routes_title, "field 'affectedRoutesTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
        target.headerIcon = Utils.findRequiredViewAsType(source, R.id.disruption_detail_activity__header_icon, "field 'headerIcon'", ImageView.class);

        // The boolean is read through the root view's context; being a primitive, it is left
        // untouched by unbind.
        Context context = source.getContext();
        target.isUsingShareDisruptionButton = context.getResources().getBoolean(R.bool.use_share_disruption_button);
    }

    @Override
    public void unbind() {
        // A local copy is kept so this.target can be cleared before the fields are nulled through
        // the copy.
        DisruptionDetailsActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.attachedFilesText = null;
        target.attachIcon = null;
        target.disruptionTitleText = null;
        target.affectedRoutesListView = null;
        target.descriptionText = null;
        target.fromDateText = null;
        target.toDateText = null;
        target.affectedLinesMacaronsList = null;
        target.severityText = null;
        target.severityIcon = null;
        target.effectText = null;
        target.affectedRoutesTitle = null;
        target.toolbar = null;
        target.headerIcon = null;

        // The parent's fields are released last, after this class's own fields.
        super.unbind();
    }
}
