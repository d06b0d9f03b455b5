/*
 * Shows the user's planned trips in a RecyclerView and turns presenter requests into screen
 * changes: a progress or no-result state through WebRequestVisualController, the bound list
 * through MyTripsAdapter, dialogs, snackbars and navigation to other screens. Dependencies are
 * injected in onActivityCreated. That method then hands the fragment to the presenter and builds
 * the adapter with the presenter as both of its callbacks. The presenter is started in onResume,
 * stopped in onPause and detached in onDestroy, so it only drives the view while the fragment is
 * in the foreground. Search actions go to the parent activity, which must implement
 * TriggerSearchCallback.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.MyTripsViewModel;
import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.presenter.MyTripsFragmentPresenter;
import fr.ixsator.product.presentation.view.MyTripsView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.MyTripsAdapter;
import fr.ixsator.product.presentation.view.adapter.type.PassedPlannedTripChoiceType;
import fr.ixsator.product.presentation.view.adapter.type.PlannedTripType;
import fr.ixsator.product.presentation.view.callback.PassedPlannedTripChosenCallback;
import fr.ixsator.product.presentation.view.callback.TriggerSearchCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ScrollableFragment;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;

import java.util.Arrays;
import java.util.UUID;

import javax.inject.Inject;

public class MyTripsFragment extends BaseFragment implements MyTripsView<MyTripsViewModel>, WebRequestVisualControllerCallback, ScrollableFragment {

    /* Presenter */
    @Inject
    MyTripsFragmentPresenter presenter;


    /**
     * Builds both the trip list adapter and the list of choices shown by showTripChoiceDialog.
     */
    @Inject
    AdapterFactory adapterFactory;
    /**
     * Stays null until onActivityCreated creates it, so bindViewModel and showTripsProgress must not be
     * called before then.
     */
    private MyTripsAdapter tripsAdapter = null;
    /**
     * Anchor for the snackbar shown by showDeleteError.
     */
    @BindView(R.id.my_trips_fragment__coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /* Dependencies injection --------------------------------------------------------------------------------------*/
    /* Controller */
    @Inject
    WebRequestVisualController webRequestVisualController;
    @Inject
    AccessibilityController accessibilityController;
    /* Factory */
    @Inject
    DialogBoxFactory dialogBoxFactory;
    @Inject
    SnackBarFactory snackBarFactory;
    /**
     * Builds the dialog listener that reports the chosen option back to the presenter.
     */
    @Inject
    ClickListenerFactory clickListenerFactory;
    /* Others */
    @Inject
    Navigator navigator;

    /* Binding Views -----------------------------------------------------------------------------------------------*/
    @BindView(R.id.my_trips_fragment__recycler_view)
    RecyclerView recyclerView;

    /* Callback to the parent activity ---------------------------------------------------------------------------*/
    private TriggerSearchCallback triggerSearchCallback = TriggerSearchCallback.EMPTY_TRIGGER_SEARCH_CALLBACK;

    public static MyTripsFragment newInstance() {
        MyTripsFragment instance = new MyTripsFragment();
        // An empty Bundle is set so getArguments() is not null for instances made through this
        // factory.
        instance.setArguments(new Bundle());
        return instance;
    }

    private void setUpRecyclerView() {
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        // Passing false lets the RecyclerView re-measure itself when the adapter content changes,
        // as setTrips and clear do.
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public void showEmptyTrips() {
        webRequestVisualController.showNoResult();
    }

    @Override
    public void openPlanTripResult(ItineraryViewModel trip) {
        navigator.navigateToPlanTripResultForResult(getActivity(), trip, 102);
    }

    @Override
    public void bindViewModel(MyTripsViewModel viewModel) {
        // Hides the progress and no-result states before the list is shown, undoing
        // showTripsProgress or showEmptyTrips.
        webRequestVisualController.hideAll();
        // showTripsProgress made the list INVISIBLE, so it has to be shown again here.
        recyclerView.setVisibility(View.VISIBLE);
        tripsAdapter.setTrips(viewModel.getPlannedTripEntities());
        // The status bar colour is reapplied each time a new list is bound.
        drawablePainter.applyStatusBarColor(getActivity());
    }

    @Override
    public void showTripChoiceDialog(PlannedTripEntity plannedTripEntity) {
        // Passed trips get their own dialog title layout, and every other PlannedTripType shares
        // the current-or-next title.
        int titleResourceId = plannedTripEntity.getPlannedTripType() == PlannedTripType.PASSED_TRIP ?
                R.layout.passed_trip_choice_title : R.layout.current_or_next_trip_choice_title;
        // The same PassedPlannedTripChoiceType list backs the dialog whatever the trip type. The
        // presenter is cast to PassedPlannedTripChosenCallback, so it must implement that
        // interface or a ClassCastException is thrown here.
        dialogBoxFactory.createListDialog(getActivity(),
                titleResourceId,
                adapterFactory.createPassedPlannedTripChoicesAdapter(R.layout.passed_trip_choice_item, Arrays.asList(PassedPlannedTripChoiceType.values())),
                DialogBoxType.OK_CANCEL_DISMISSIBLE,
                clickListenerFactory.createPassedPlannedTripDialogListener(plannedTripEntity, (PassedPlannedTripChosenCallback) presenter))
                .show();
    }

    @Override
    public void openTripDetails(UUID plannedTripUUID, ServerTripId serverTripId) {
        navigator.navigateToTripDetailsFromServer(getActivity(), plannedTripUUID, serverTripId, null);
    }

    @Override
    public void showTripsProgress() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while loading.
        recyclerView.setVisibility(View.INVISIBLE);
        // Empties the adapter so earlier trips are not shown if the list becomes visible before
        // new ones are bound.
        tripsAdapter.clear();
        webRequestVisualController.showProgress();
    }

    @Override
    public void openTripFollow(UUID plannedTripUUID, ServerTripId serverTripId) {
        navigator.navigateToTripFollow(getActivity(), plannedTripUUID, serverTripId, null);
    }

    /**
     * Required by WebRequestVisualControllerCallback, and this fragment takes no action when the
     * request visual changes.
     */
    @Override
    public void onRequestVisualUpdated() {

    }

    @Override
    public void showDeleteError() {
        // Anchored on coordinatorLayout so the snackbar appears within this fragment's layout.
        snackBarFactory.makeSnackBarWithText(coordinatorLayout, getString(R.string.my_trips_fragment__delete_planned_trip_failure), 0, SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void openStopOverDurationChooser() {
        // The parent activity opens the stop-over duration chooser, and the MY_TRIPS_FRAGMENT tag
        // tells it the request came from this screen.
        triggerSearchCallback.onSearchTriggered(StopOverDurationContext.MY_TRIPS_FRAGMENT);
    }

    @Override
    public View getScrollView() {
        // Exposes the RecyclerView as the scrolling view that ScrollableFragment asks for.
        return recyclerView;
    }

    /* Lifecycle ---------------------------------------------------------------------------------------------------*/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /* Inject dependencies of the activity */
        getComponent(ActivityComponent.class).inject(this);
        // The injection on the line above fills this field. On the first creation the controller
        // was still null in onCreateView, so the view is attached here instead.
        webRequestVisualController.attachView(getView());

        webRequestVisualController.setCallback(this);

        // The view is set before the adapter is built and before onResume starts the presenter.
        presenter.setView(this);
        // The presenter is passed for both adapter callbacks, so actions on trip items go straight
        // to it.
        tripsAdapter = adapterFactory.createMyTripsAdapter(presenter, presenter);
        recyclerView.setAdapter(tripsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Checking the activity once here lets later search requests call triggerSearchCallback
        // without a type check. Any other parent activity fails at once with a RuntimeException.
        if (activity instanceof TriggerSearchCallback) {
            triggerSearchCallback = (TriggerSearchCallback) activity;
        } else {
            throw new RuntimeException("Parent Activity of MyTripsFragment must implement TriggerSearchCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Get the root view of the layout.
        View fragmentBaseView = inflater.inflate(R.layout.fragment__my_trips, container, false);
        // Binding fills coordinatorLayout and recyclerView and wires the floating action button to
        // onFloatingButtonClicked.
        ButterKnife.bind(this, fragmentBaseView);
        // This is null on the first creation because injection happens later, in
        // onActivityCreated. When the view is recreated for the same instance, the injected
        // controller is kept and is attached to the new view here.
        if (webRequestVisualController != null) {
            webRequestVisualController.attachView(fragmentBaseView);
        }
        // Must follow ButterKnife.bind, since recyclerView is null until then.
        setUpRecyclerView();
        return fragmentBaseView;
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter stops referencing this fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.my_trips_fragment__floating_action_button)
    public void onFloatingButtonClicked() {
        // The button starts a new search of type ARRIVAL through the parent activity.
        triggerSearchCallback.onSearchTriggered(SearchTypeAdapter.ARRIVAL);
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause, mirroring onResume, where the presenter starts after
        // super.onResume.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated runs before the first onResume, so the presenter already has its view
        // when it starts.
        presenter.start();
    }
}
