/*
 * Shows a presenter-fed list of entries in a RecyclerView and switches between progress,
 * server-error, no-result and list states through an injected WebRequestVisualController.
 * onCreateView inflates and binds the views, but injection, the adapter and the presenter link
 * only happen in onActivityCreated, which the framework calls afterwards. The presenter is started
 * in onResume and stopped in onPause, so it drives the view only while the fragment is resumed,
 * calling back into showAroundMe, showServerError and the other view methods. The host activity
 * must implement BottomPanelCallback, which is passed to the adapter and also used when a retry is
 * requested outside AroundMeActivity.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.AroundMeViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.AroundMePresenter;
import fr.ixsator.product.presentation.view.AroundMeView;
import fr.ixsator.product.presentation.view.activity.AroundMeActivity;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.AroundMeAdapterState;
import fr.ixsator.product.presentation.view.adapter.AroundMeListAdapter;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;

import javax.inject.Inject;

/**
 * @classe : AroundMeFragment
 * @description Fragment contenant la logique pour afficher une liste d'arrêts autour de l'utilisateur
 */
public class AroundMeFragment extends BaseFragment implements AroundMeView<AroundMeViewModel>,
        WebRequestVisualControllerCallback, ScrollableFragment {

    /**
     * Taken from the host activity in onActivityCreated; null before that.
     */
    private BottomPanelCallback bottomPanelCallback;
    /**
     * Created in onActivityCreated, so it is still null while only onCreateView has run;
     * showListOrNoResult branches on exactly that.
     */
    private AroundMeListAdapter listAdapter;

    @Inject
    Navigator navigator;
    @Inject
    TripPointModelMapper tripPointModelMapper;
    @Inject
    AroundMePresenter presenter;
    @Inject AdapterFactory adapterFactory;

    @BindView(R.id.around_me_fragment__recycler_view) RecyclerView recyclerView;
    @Inject WebRequestVisualController webRequestVisualController;

    //region View

    public static AroundMeFragment newInstance() {
        AroundMeFragment fragment = new AroundMeFragment();
        // The arguments Bundle is empty; nothing in this class reads it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    private void setupRecyclerView() {
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        // With fixed size off, changes to the adapter's content can resize the RecyclerView
        // itself, not just re-lay out its children.
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public void showProgress() {
        this.webRequestVisualController.showProgress();
    }

    /**
     * The model binding of AppView; shown as showAroundMe shows it.
     */
    @Override
    public void bindViewModel(AroundMeViewModel viewModel) {
        showAroundMe(viewModel);
    }

    @Override
    public void showAroundMe(AroundMeViewModel viewModel) {
        // An empty list shows the no-result state and does not call setItems, so items from an
        // earlier non-empty result remain in the adapter behind that state.
        if(!viewModel.getAroundMeEntities().isEmpty()){
            this.webRequestVisualController.hideAll();
            listAdapter.setItems(viewModel.getAroundMeEntities());
        }else{
            this.webRequestVisualController.showNoResult();
        }
    }

    @Override
    public void showServerError() {
        this.webRequestVisualController.showServerError();
    }

    @Override
    public void onRequestVisualUpdated() {
        // Retry routing: inside AroundMeActivity the presenter's use case runs again; in any other
        // host the retry dismisses the bottom panel through the activity callback instead.
        if (getActivity() instanceof AroundMeActivity) {
            this.presenter.runUseCase();
        } else {
            this.bottomPanelCallback.onPanelDismissed();
        }
    }

    @Override
    public void showListOrNoResult() {
        // Decides only by whether onActivityCreated has created the adapter; the number of items
        // is not checked, so once the adapter exists this always hides the state views.
        if (listAdapter != null) {
            this.webRequestVisualController.hideAll();
        } else {
            this.webRequestVisualController.showNoResult();
        }
    }
    @Override
    public void refreshList() {
        // Needs onActivityCreated to have set the adapter, since getAdapter() returns null before
        // that.
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showNoResult() {
        this.webRequestVisualController.showNoResult();
    }

    @Override
    public View getScrollView() {
        // Returns the RecyclerView as the scrollable child; it is null until ButterKnife binds it
        // in onCreateView.
        return recyclerView;
    }
    //endregion

    //region Override Methods
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, after onCreateView, so every @Inject field is null during view
        // creation; that is why onCreateView null-checks the controller.
        getComponent(ActivityComponent.class).inject(this);

        // Any host that does not implement BottomPanelCallback makes this throw a
        // RuntimeException.
        if (getActivity() instanceof BottomPanelCallback) {
            bottomPanelCallback = ((BottomPanelCallback) getActivity());
        } else {
            throw new RuntimeException("Parent Activity of AroundMeFragment must implement BottomPanelCallback");
        }

        // On first creation the controller was injected just above, so the attach in onCreateView
        // was skipped; getView() returns the view inflated there. When the view is recreated on an
        // already injected instance, this repeats the attach done in onCreateView.
        this.webRequestVisualController.attachView(this.getView());
        this.webRequestVisualController.setCallback(this);

        listAdapter = adapterFactory.createAroundMeListAdapter(
                getActivity(),
                bottomPanelCallback,
                tripPointModelMapper,
                navigator,
                AroundMeAdapterState.AROUND_ME
        );

        recyclerView.setAdapter(listAdapter);
        // Restored after setAdapter so the layout manager already has its adapter; the key must
        // match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("BUNDLE_RECYCLER_LAYOUT");
            recyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
        }

        // Registered last, so the adapter and controller exist before the presenter can call back;
        // presenter.start() only comes later, in onResume.
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // BaseFragment's onCreateView returns null, so its result is ignored and the layout is
        // inflated here.
        super.onCreateView(inflater, parent, savedInstanceState);

        View fragmentView = inflater.inflate(R.layout.fragment__around_me, parent, false);
        ButterKnife.bind(this, fragmentView);

        // The controller is null on first creation because injection waits for onActivityCreated.
        if (this.webRequestVisualController != null) {
            this.webRequestVisualController.attachView(fragmentView);
        }

        setupRecyclerView();
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // The presenter is released in onDestroy, not onDestroyView, so it outlives a view that is
        // destroyed and recreated while the fragment stays alive.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // stop() runs before super.onPause() and start() after super.onResume(), so the presenter
        // is active only between the two.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the layout manager's state, such as scroll position, under the key that
        // onActivityCreated reads back.
        outState.putParcelable("BUNDLE_RECYCLER_LAYOUT", recyclerView.getLayoutManager().onSaveInstanceState());
    }


    //endregion
}
