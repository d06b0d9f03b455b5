/*
 * Shows the user's favorites as a scrolling list and passes the user's actions on to the host
 * activity or to the presenter. The host activity must implement the search trigger, which
 * onCreate checks, and the bottom panel callback, which onActivityCreated takes; if it does not, a
 * RuntimeException is thrown. Setup is spread over three lifecycle steps: onCreate takes the
 * search callback, onCreateView inflates and binds the views, and onActivityCreated injects
 * dependencies, builds the adapter and attaches the presenter, which then pushes data in through
 * bindViewModel. The presenter runs between onResume and onPause, and its syncing follows the
 * fragment's visibility hint.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.FavoriteItemViewModel;
import fr.ixsator.product.presentation.model.FavoritesViewModel;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.FavoritesPresenter;
import fr.ixsator.product.presentation.view.FavoritesView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.FavoriteListAdapter;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.callback.FavoriteListCallback;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelCallback;
import fr.ixsator.product.presentation.view.callback.TriggerSearchCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;

import java.util.List;

import javax.inject.Inject;

public class FavoriteFragment extends BaseFragment implements FavoritesView<FavoritesViewModel>, FavoriteListCallback, WebRequestVisualControllerCallback,
        ScrollableFragment{

    /**
     * Set by ButterKnife.bind in onCreateView and returned by getScrollView, so a scrolling
     * container can follow this list.
     */
    @BindView(R.id.favorite_fragment__recycler_view) RecyclerView recyclerView;

    @Inject AdapterFactory adapterFactory;


    @Inject FavoritesPresenter presenter;
    @Inject Navigator navigator;
    @Inject TripPointModelMapper tripPointModelMapper;
    @Inject WebRequestVisualController webRequestVisualController;

    private BottomPanelCallback bottomPanelCallback;

    private FavoriteListAdapter listAdapter;
    /**
     * Starts as the EMPTY callback so the field is never null; onCreate replaces it with the host
     * activity.
     */
    private TriggerSearchCallback triggerSearchCallback = TriggerSearchCallback.EMPTY_TRIGGER_SEARCH_CALLBACK;

    public static FavoriteFragment newInstance() {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.favorite_fragment__floating_action_button)
    public void onFloatingButtonClicked(){
        // Asks the host to start a search in map mode; the view binding sends floating button
        // clicks to this method.
        triggerSearchCallback.onSearchTriggered(SearchTypeAdapter.MAP);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With false, the RecyclerView may re-measure itself when its content changes instead of
        // keeping one fixed size.
        recyclerView.setHasFixedSize(false);
    }

    @Override public void refreshList() {
        // Redraws the rows from the adapter's current items without passing any new data, so the
        // adapter must already exist; onActivityCreated creates it.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Synchronized on the fragment, so two calls never interleave. An empty favorites list shows
     * the no-result state, and any non-empty list hides all request visuals. In both cases the
     * items and the station id map still go to the adapter, with the second argument fixed at
     * false.
     */
    @Override
    public synchronized void bindViewModel(FavoritesViewModel favoritesViewModel) {
        final List<FavoriteItemViewModel> favoriteItemViewModel = favoritesViewModel.getFavoriteEntities();
        final SparseIntArray stationIdsMap = favoritesViewModel.getStationIdsMap();
        if (!favoriteItemViewModel.isEmpty()) {
            webRequestVisualController.hideAll();
        } else {
            webRequestVisualController.showNoResult();
        }

        listAdapter.setItems(favoriteItemViewModel, false, stationIdsMap);
    }

    @Override public void openPlanTrip(ItineraryViewModel itineraryViewModel) {
        navigator.createPlanTripIntent(getActivity(), itineraryViewModel);
    }

    @Override public void openStopOverDurationChooser() {
        // Uses the same search callback as the floating button, but passes the favorites stopover
        // context instead of a search type.
        triggerSearchCallback.onSearchTriggered(StopOverDurationContext.MY_FAVORITE_FRAGMENT);
    }

    @Override public void onFavoriteSelected(ItineraryViewModel itineraryViewModel) {
        // Only hands the chosen itinerary to the presenter; this fragment opens nothing here.
        presenter.setItinerary(itineraryViewModel);
    }

    @Override public void onRequestVisualUpdated() {
        //ignored
    }

    @Override
    public View getScrollView() {
        return recyclerView;
    }

    /**
     * The order matters. Injection must come before any injected field is used, and the adapter
     * must exist before the presenter attaches, because bindViewModel writes to listAdapter.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the @Inject fields. Before this line the presenter, controller and the other
        // injected fields are still null, which is why onCreateView and setUserVisibleHint check
        // for null.
        getComponent(ActivityComponent.class).inject(this);

        FragmentActivity activity = getActivity();
        if (activity instanceof ItineraryPanelCallback){
            bottomPanelCallback = (BottomPanelCallback) activity;
        } else {
            throw new RuntimeException("Parent Activity of AroundMeFragment must implement AroundMeCallback");
        }

        // This attach is repeated here because on first creation onCreateView ran before
        // injection, while the controller was still null.
        webRequestVisualController.attachView(getView());
        // The fragment becomes the controller's callback, but onRequestVisualUpdated ignores every
        // update.
        webRequestVisualController.setCallback(this);
        // The adapter receives the bottom panel callback and this fragment as its
        // FavoriteListCallback, so row actions come back through the callback methods above.
        listAdapter = adapterFactory.createFavoriteListAdapter(getActivity(), bottomPanelCallback, tripPointModelMapper, navigator, this);

        recyclerView.setAdapter(listAdapter);

        presenter.attachView(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // onCreate runs before the view exists, so the real callback is in place before the
        // floating button can be clicked.
        if (activity instanceof TriggerSearchCallback){
            this.triggerSearchCallback = (TriggerSearchCallback) activity;
        } else {
            throw new RuntimeException("Parent Activity of FavoriteFragment must implement TriggerSearchCallback");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View fragmentView = inflater.inflate(R.layout.fragment__favorites, container, false);
        ButterKnife.bind(this, fragmentView);

        // On first creation injection has not run yet, so the controller is null and is attached
        // later in onActivityCreated. When only the view is re-created, the injected controller
        // receives the new view here.
        if (webRequestVisualController != null){
            webRequestVisualController.attachView(fragmentView);
        }

        setupRecyclerView();
        return fragmentView;
    }

    @Override public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override public void onPause() {
        // Stops the presenter before the fragment pauses; onResume starts it again, so it is
        // active only while the fragment is resumed.
        presenter.onStop();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.onStart();
        // Once started, syncing is on only if the fragment is currently marked as visible to the
        // user.
        presenter.setSyncEnabled(getUserVisibleHint());
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onActivityCreated has injected the presenter; the null check
        // skips that case, and onResume applies the hint later.
        if (presenter != null){
            presenter.setSyncEnabled(isVisibleToUser);
        }
    }
}
