/*
 * Shows the schedules of all stations as a scrolling list fed by the presenter, with a visual
 * controller switching between a progress indicator, a no-result state and the list. Dependencies
 * are injected in onActivityCreated, after the view exists; that is also where the adapter is
 * created, the saved scroll position restored and the fragment registered with the presenter. The
 * presenter is started on resume, stopped on pause and its stations cleared on destroy. Sync is
 * switched on and off with the user-visible hint.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.AllStationsSchedulesViewModel;
import fr.ixsator.product.presentation.model.SingleStationSchedulesItemViewModel;
import fr.ixsator.product.presentation.presenter.AllStationsSchedulesPresenter;
import fr.ixsator.product.presentation.view.AllStationsSchedulesFragmentButtonCallback;
import fr.ixsator.product.presentation.view.AllStationsSchedulesView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.AllStationsSchedulesAdapter;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;

import java.util.List;

import javax.inject.Inject;

public class AllStationsSchedulesFragment extends BaseFragment
        implements AllStationsSchedulesView<AllStationsSchedulesViewModel>,
                   WebRequestVisualControllerCallback,
                   ScrollableFragment {

    @Inject AllStationsSchedulesPresenter presenter;
    @Inject AdapterFactory adapterFactory;
    @Inject Navigator navigator;
    @Inject WebRequestVisualController webRequestVisualController;

    @BindView(R.id.all_stations_schedules_fragment__recycler_view) RecyclerView recyclerView;
    @BindView(R.id.fragment__all_stations_schedules_button) Button button;

    private AllStationsSchedulesAdapter adapter;

    /**
     * Attaches an empty argument bundle from the start.
     */
    public static AllStationsSchedulesFragment newInstance() {
        AllStationsSchedulesFragment fragment = new AllStationsSchedulesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        // Tints the button's first compound drawable, the left one, white. SRC_ATOP keeps the
        // icon's shape and replaces its colour. The layout must give the button a left drawable,
        // otherwise index 0 is null.
        button.getCompoundDrawables()[0].setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.white),
                PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showNoResult() {
        webRequestVisualController.showNoResult();
    }

    @Override
    public void bindViewModel(AllStationsSchedulesViewModel schedulesViewModel) {

        List<SingleStationSchedulesItemViewModel> stationSchedulesViewModelList =
                schedulesViewModel.getStationSchedulesViewModelList();

        // An empty list shows the no-result state, yet the adapter still receives the list, so any
        // previous rows are cleared.
        if (!stationSchedulesViewModelList.isEmpty()) {
            webRequestVisualController.hideAll();
        } else {
            webRequestVisualController.showNoResult();
        }

        adapter.setStations(stationSchedulesViewModelList);
    }

    @Override
    public void hideRequestStatus() {
        webRequestVisualController.hideAll();
    }

    @Override
    public void onRequestVisualUpdated() {
        // nothing
    }

    @Override
    public void showListOrNoResult() {

        // Hides the indicators whenever the adapter exists, whatever its item count. The no-result
        // state appears here only before onActivityCreated has created the adapter.
        if (adapter != null) {
            webRequestVisualController.hideAll();
        } else {
            webRequestVisualController.showNoResult();
        }
    }

    @Override
    public void showRequestProgress() {
        webRequestVisualController.showProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, not in onCreateView, so the injected fields are still null
        // during the first onCreateView.
        getComponent(ActivityComponent.class).inject(this);

        // getView now returns the layout inflated in onCreateView.
        webRequestVisualController.attachView(getView());
        webRequestVisualController.setCallback(this);

        adapter = adapterFactory.createAllStationsSchedulesAdapter();
        recyclerView.setAdapter(adapter);

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState. The state is restored
            // after the adapter is set, so the layout manager can apply the saved position on its
            // next layout.
            Parcelable recyclerViewState = savedInstanceState.getParcelable("BUNDLE_RECYCLER_LAYOUT_SCHEDULES");
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }

        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment__all_stations_schedules, container, false);

        ButterKnife.bind(this, view);

        // On the first creation the controller isn't injected yet and gets attached in
        // onActivityCreated instead. When the view is created again later, it is attached to the
        // new view here.
        if (webRequestVisualController != null) {
            webRequestVisualController.attachView(view);
        }

        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        // Stations are cleared before the superclass tears the fragment down.
        presenter.clearStations();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list's scroll state under the key that onActivityCreated reads back.
        outState.putParcelable("BUNDLE_RECYCLER_LAYOUT_SCHEDULES",
                recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @OnClick(R.id.fragment__all_stations_schedules_button)
    public void onSearchButtonTriggered() {

        FragmentActivity activity = getActivity();
        // A host activity that doesn't implement the callback is ignored here, not rejected.
        if (activity instanceof AllStationsSchedulesFragmentButtonCallback) {
            ((AllStationsSchedulesFragmentButtonCallback) activity).onSchedulesButtonClick();
        }
    }

    @Override
    public View getScrollView() {
        return recyclerView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onActivityCreated has injected the presenter. Such calls are
        // dropped, so the sync state comes only from later hints.
        if (presenter != null) {
            presenter.setSyncEnabled(isVisibleToUser);
        }
    }
}
