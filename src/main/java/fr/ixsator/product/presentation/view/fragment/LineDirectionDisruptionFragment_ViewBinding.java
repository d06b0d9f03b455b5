/*
 * Connects LineDirectionDisruptionFragment to its layout. The constructor looks up the
 * direction-name TextView and the RecyclerView by id, and ButterKnife's findRequiredViewAsType
 * throws if either is absent or has the wrong type. unbind nulls both fields, and because it
 * clears target first, a second call throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class LineDirectionDisruptionFragment_ViewBinding implements Unbinder {
    private LineDirectionDisruptionFragment target;

    public LineDirectionDisruptionFragment_ViewBinding(LineDirectionDisruptionFragment target, View source) {
        this.target = target;

        target.directionName = Utils.findRequiredViewAsType(source, R.id.line_direction_disruption_fragment_direction_name, "field 'directionName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.line_direction_disruption_fragment__recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LineDirectionDisruptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.directionName = null;
        target.recyclerView = null;
    }
}
