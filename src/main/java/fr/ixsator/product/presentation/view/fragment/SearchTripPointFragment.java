/*
 * Shows a list of trip points that match a search and passes the one the user picks to a
 * presenter. onCreate takes the host activity as its SearchTripPointCallback, failing if it is not
 * one, and reads the search context from the arguments. onActivityCreated then injects
 * dependencies and gives the presenter both the view and that context, so the context must be read
 * first. Each new view model replaces the list adapter as a whole. The presenter is told onIdle on
 * resume, onPaused on pause, and unregister only on destroy.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.SearchFragmentPresenter;
import fr.ixsator.product.presentation.view.SearchFragmentView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.SearchTripPointsListAdapter;
import fr.ixsator.product.presentation.view.callback.ProgressCallback;
import fr.ixsator.product.presentation.view.callback.SearchTripPointCallback;
import fr.ixsator.product.presentation.view.callback.SearchTripPointsItemClickCallback;

import javax.inject.Inject;

/**
 * Fragment for the search to display the results
 */

public class SearchTripPointFragment extends ProgressFragment
        implements SearchFragmentView<SearchTripPointsViewModel>, SearchTripPointsItemClickCallback {

    /**
     * Decoded in onCreate from the integer stored under BUNDLE__DISPLAY_ITINERARY_MODE_SEARCH, and
     * passed to the presenter in onActivityCreated.
     */
    private TripPointSearchContext searchContext;

    /**
     * UI
     */
    @BindView(R.id.activity__search_content_layout)
    CoordinatorLayout contentLayout;

    @BindView(R.id.fragment__search_trip_points_list)
    RecyclerView tripPointsListView;

    /**
     * Management components
     */
    @Inject
    SearchFragmentPresenter presenter;

    @Inject
    AdapterFactory adapterFactory;

    @Inject
    TripPointModelMapper tripPointModelMapper;

    /**
     * Callback
     */
    private SearchTripPointCallback callback = SearchTripPointCallback.NO_OP;

    /**
     * Must run after bindViews, since tripPointsListView is null before binding.
     */
    private void setupLayoutManager() {
        tripPointsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Leaves the list untouched; it keeps its current adapter until showSearchResults replaces it.
     */
    @Override
    public void onTripPointsCleared() {
    }

    /**
     * The host's callback also serves as the progress callback: the host activity after onCreate,
     * NO_OP before.
     */
    @Override
    protected ProgressCallback getProgressCallback() {
        return callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getComponent(ActivityComponent.class).inject(this);
        presenter.setView(this);
        presenter.setSearchContext(searchContext);
    }

    /**
     * Runs before onActivityCreated, so both callback and searchContext are in place when the
     * presenter is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity parentActivity = getActivity();
        if(parentActivity instanceof SearchTripPointCallback) {
            this.callback = (SearchTripPointCallback)parentActivity;
        }
        else {
            throw new RuntimeException("Parent Activity of SearchFragment must implement SearchTripPointCallback");
        }

        searchContext = TripPointSearchContext.fromId(getArguments().getInt("BUNDLE__DISPLAY_ITINERARY_MODE_SEARCH"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment__search, container, false);
        bindViews(rootView);
        setupLayoutManager();

        return rootView;
    }

    /**
     * Unregistering here rather than in onPause keeps the presenter registered while the fragment
     * is paused; onPaused and onIdle mark those phases instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onIdle();
    }

    /**
     * Hands the clicked trip point to the presenter as is.
     */
    @Override
    public void onTripPointClicked(TripPoint tripPoint) {
        presenter.requestTripPoint(tripPoint);
    }

    /**
     * The model binding of AppView; shown as showSearchResults shows it.
     */
    @Override
    public void bindViewModel(SearchTripPointsViewModel viewModel) {
        showSearchResults(viewModel);
    }

    /**
     * Builds a new adapter from the model, the mapper and this fragment as click listener, so row
     * clicks come back to onTripPointClicked.
     */
    @Override
    public void showSearchResults(SearchTripPointsViewModel viewModel) {
        SearchTripPointsListAdapter searchResultsListAdapter =
                adapterFactory.createSearchTripPointsListAdapter(viewModel, tripPointModelMapper, this);

        tripPointsListView.setAdapter(searchResultsListAdapter);
    }
}
