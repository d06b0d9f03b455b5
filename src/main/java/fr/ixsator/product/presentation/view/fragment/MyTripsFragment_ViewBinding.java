/*
 * Connects a MyTripsFragment to the views of its inflated layout. The constructor looks up the
 * coordinator layout, the recycler view and the floating action button in source, and routes the
 * button's clicks to onFloatingButtonClicked. unbind reverses this, clearing the fragment's view
 * fields and the click listener.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class MyTripsFragment_ViewBinding implements Unbinder {
    private MyTripsFragment target;

    private View floatingActionButtonView;

    public MyTripsFragment_ViewBinding(final MyTripsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without these views fails at bind time rather than later.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.my_trips_fragment__coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_trips_fragment__recycler_view, "field 'recyclerView'", RecyclerView.class);
        floatingActionButtonView = Utils.findRequiredView(source, R.id.my_trips_fragment__floating_action_button, "method 'onFloatingButtonClicked'");
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a double tap starts only one search.
        floatingActionButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFloatingButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyTripsFragment target = this.target;
        // A second unbind call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.recyclerView = null;

        floatingActionButtonView.setOnClickListener(null);
        floatingActionButtonView = null;
    }
}
