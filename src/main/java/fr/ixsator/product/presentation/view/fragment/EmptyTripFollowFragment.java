/*
 * Shows a fixed layout with no data or injection and returns its root view as the scroll view for
 * bottom-sheet scrolling.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;

public class EmptyTripFollowFragment extends BaseFragment implements ScrollableFragment {

    private View contentView;

    public static EmptyTripFollowFragment newInstance() {
        return new EmptyTripFollowFragment();

    }
    @Override
    public View getScrollView() {
        // Null until onCreateView runs; after that it is the same root view that onCreateView
        // returned.
        return contentView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);

        contentView = inflater.inflate(R.layout.fragment__empty_trip_section, parent, false);

        return contentView;
    }
}
