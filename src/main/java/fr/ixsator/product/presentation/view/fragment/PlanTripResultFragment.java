/*
 * Shows the planned trips for one algorithm type in a pull-to-refresh list and serves as the view
 * that a presenter drives through showResults, showResultsEmpty, showResultError, showNoResult and
 * highlightDifferences. newInstance stores the launch parameters in the argument bundle. Every
 * onResume reads them again, hands them to the presenter and schedules a timer task that refreshes
 * through the presenter each minute. onPause cancels that task. Views are bound in onCreateView,
 * but dependencies are injected only in onActivityCreated, so code that can run earlier checks its
 * injected fields for null. A WebRequestVisualController switches the screen between progress,
 * error, no-result and content states.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.TripDifferenceType;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripResultRetryClickListener;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.timer.TimerTaskFactory;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPlannerResultViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.TripResultEntity;
import fr.ixsator.product.presentation.presenter.PlanTripResultFragmentPresenter;
import fr.ixsator.product.presentation.view.PlanTripResultFragmentView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.PlanTripAlgorithmVisualType;
import fr.ixsator.product.presentation.view.adapter.TripPlannerResultRecyclerAdapter;
import fr.ixsator.product.presentation.view.callback.FragmentLifeCycleCallback;
import fr.ixsator.product.presentation.view.callback.PlanTripFragmentCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.ErrorMessageAdapter;
import fr.ixsator.product.presentation.view.custom.CustomSnackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PlanTripResultFragment extends BaseFragment
        implements PlanTripResultRetryClickListener, PlanTripResultFragmentView<TripPlannerResultViewModel>, WebRequestVisualControllerCallback {

    /**
     * One static empty ArrayList shared by all instances. It serves as the placeholder until
     * results arrive, so onSaveInstanceState can call isEmpty without a null check.
     */
    private static final ArrayList<TripResultEntity> emptyTripResults = new ArrayList<>();

    /**
     * These injected fields stay null until onActivityCreated runs the injection, which comes
     * after onCreateView. That is why onCreateView and setUserVisibleHint test for null before
     * using them.
     */
    @Inject
    DateTimeManager dateTimeManager;
    @Inject
    TimeUnitConverter timeUnitConverter;
    @Inject
    Timer timer;
    @Inject
    WebRequestVisualController webRequestVisualController;
    @Inject
    SnackBarFactory snackBarFactory;
    @Inject
    Navigator navigator;
    @Inject
    DeviceDimensionManager deviceDimensionManager;
    @Inject
    TimerTaskFactory timerTaskFactory;
    @Inject
    PlanTripResultFragmentPresenter presenter;
    @Inject
    AdapterFactory adapterFactory;
    /**
     * Created on the first non-empty result; later results only pass new fares to it.
     */
    private TripPlannerResultRecyclerAdapter resultAdapter;
    private List<TripResultEntity> tripResults;
    /**
     * Default used until onActivityCreated or onResume reads the type from the arguments.
     */
    private PlanTripAlgorithmType algorithmType = PlanTripAlgorithmType.FASTEST;
    private PlanTripFragmentCallback planTripCallback;
    private FragmentLifeCycleCallback lifeCycleCallback;
    /**
     * Null until the first onResume; replaced by a new task on every resume and cancelled on every
     * pause.
     */
    private TimerTask timerTask;

    @BindView(R.id.plan_trip_result_fragment__recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.plan_trip_result_fragment__swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.plan_trip_result_fragment__base_linear_layout)
    LinearLayout mainContent;
    @BindView(R.id.plan_trip_result_fragment__base_layout)
    RelativeLayout baseRelativeLayout;
    @BindView(R.id.plan_trip_result_fragment__disclaimer)
    View disclaimer;

    /**
     * Kept after highlightDifferences builds it, so it can still be shown later when the page
     * becomes visible to the user.
     */
    private CustomSnackbar alternativeTripSnackbar;

    /**
     * Saved together with the results in onSaveInstanceState.
     */
    private String serverMessage = null;

    public PlanTripResultFragment() {
    }


    /**
     * The bundle keys written here must match the ones read in onActivityCreated and onResume.
     * routeDate is stored as given, without parsing, and triggerRefresh is stored under the
     * launch-at-least-once key.
     */
    public static PlanTripResultFragment newInstance(ItineraryViewModel itinerary, PlanTripAlgorithmType algorithmType, boolean triggerRefresh, String routeDate, int direction, boolean now) {
        PlanTripResultFragment fragment = new PlanTripResultFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("ARGUMENT__PLAN_TRIP_RESULT_FRAGMENT_TYPE", algorithmType);
        arguments.putInt("ARGUMENT__PLAN_TRIP_RESULT_TRIP_DIRECTION", direction);
        arguments.putParcelable("ARGUMENT__PLAN_TRIP_RESULT_ITINERARY", itinerary);
        arguments.putBoolean("ARGUMENT__PLAN_TRIP_RESULT_LAUNCH_AT_LEAST_ONCE", triggerRefresh);
        arguments.putBoolean("ARGUMENT__PLAN_TRIP_RESULT_LAUNCH_IN_NOW_MODE", now);
        arguments.putString("ARGUMENT__PLAN_TRIP_RESULT_TRIP_DATE", routeDate);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Schedule a refresh of the trips
     */
    private void scheduleTripTimer() {
        // Removes tasks cancelled by earlier onPause calls from the timer's queue before a new
        // task is added.
        timer.purge();
        // A new task is needed on each resume because a cancelled TimerTask cannot be scheduled
        // again.
        timerTask = timerTaskFactory.createTask(presenter);
        // The first refresh runs after one second, then repeats every minute. Timer.schedule uses
        // fixed delay, so a late run also pushes the following runs back.
        timer.schedule(timerTask, timeUnitConverter.secondsToMillis(1), timeUnitConverter.minutesToMillis(1));
    }

    private void setupSwipeRefresh() {
        // The presenter itself is the refresh listener, so a pull gesture goes straight to it.
        swipeRefreshLayout.setOnRefreshListener(presenter);

        // The cast applies to the density alone, before multiplying. A density of 2.75 becomes 2,
        // which gives 2 * 200 = 400 pixels of pull distance.
        int distanceToTriggerSync = (int) deviceDimensionManager.getDensity() * 200;
        swipeRefreshLayout.setDistanceToTriggerSync(distanceToTriggerSync);
    }

    private void showWarningSnackBarIfVisible() {
        // The warning appears only on the page whose user-visible hint is set, and only once
        // highlightDifferences has built it.
        if (getUserVisibleHint() && alternativeTripSnackbar != null) {
            alternativeTripSnackbar.show();
        }
    }

    @Override
    public void showResultsEmpty() {
        // The spinner is stopped first so that a pull-to-refresh ending in no solution does not
        // keep spinning.
        swipeRefreshLayout.setRefreshing(false);

        webRequestVisualController.showNoSolution();
    }

    /**
     * The model binding of AppView; shown as showResults shows it.
     */
    @Override
    public void bindViewModel(TripPlannerResultViewModel viewModel) {
        showResults(viewModel);
    }

    @Override
    public void showResults(TripPlannerResultViewModel tripViewModel) {
        // The fields are replaced on every call. An existing adapter keeps the list it was created
        // with and only receives the new fares.
        this.tripResults = tripViewModel.getTripResult();
        serverMessage = tripViewModel.getServerMessage();


        if (!tripResults.isEmpty()) {
            // views of type 100 are never kept for recycling
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
            recycledViewPool.setMaxRecycledViews(100, 0);
            // Keeps up to ten off-screen rows ready for reuse without binding them again.
            recyclerView.setItemViewCacheSize(10);


            if (resultAdapter == null) {
                // The trip date is read from the presenter once, when the adapter is created, and
                // the presenter also serves as the adapter's listener.
                resultAdapter = adapterFactory.createTripPlannerResultRecyclerAdapter(tripResults, tripViewModel.getFares(), getActivity(), presenter, presenter.getTripDate(), algorithmType);
                recyclerView.setAdapter(resultAdapter);
            } else {
                resultAdapter.updateFares(tripViewModel.getFares());
            }
            disclaimer.setVisibility(tripViewModel.isDisplayDisclaimer() ? View.VISIBLE : View.GONE);

            // Hides the progress, error and no-result states so the list shows through.
            webRequestVisualController.hideAll();

        } else {
            webRequestVisualController.showNoResult();
        }
        // Runs in both branches, so the refresh indicator stops whether results came back or not.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void openODSchedule(TripPointViewModel departurePoint, TripPointViewModel arrivalPoint, Date departureDate, boolean now) {
        // In "now" mode the schedule opens without a date; otherwise departureDate is passed on.
        if (now) {
            navigator.navigateToODSchedule(getActivity(), departurePoint, arrivalPoint);
        } else {
            navigator.navigateToODScheduleAtDate(getActivity(), departurePoint, arrivalPoint, departureDate);
        }
    }

    @Override
    public void showResultError(ErrorMessageAdapter errorMessage) {
        swipeRefreshLayout.setRefreshing(false);

        webRequestVisualController.showServerError();

    }

    @Override
    public void highlightDifferences(Set<TripDifferenceType> differences) {
        // The set must not be empty. With no entries the string stays empty, and the substring
        // call below throws StringIndexOutOfBoundsException. For {MODES, WALK} the loop builds
        // "<modes>, <walk>, ", which becomes "<modes>, <walk>." after the trim. Entries follow the
        // set's iteration order.
        String differencesToString = "";
        // Iterates over a copy of the set rather than the set the caller passed in.
        for (TripDifferenceType type : new ArrayList<>(differences)) {
            switch (type) {
                case MODES: {
                    differencesToString += getString(R.string.trip_difference_type__modes);
                    break;
                }
                case PARTNERS: {
                    differencesToString += getString(R.string.trip_difference_type__partners);
                    break;
                }
                case ACCESSIBILITY: {
                    differencesToString += getString(R.string.trip_difference_type__accessibility);
                    break;
                }
                case WALK: {
                    differencesToString += getString(R.string.trip_difference_type__walk);
                    break;
                }
                case BIKE: {
                    differencesToString += getString(R.string.trip_difference_type__bike);
                    break;
                }
                case CAR: {
                    differencesToString += getString(R.string.trip_difference_type__car);
                    break;
                }
                default:
                break;
            }
            differencesToString += ", ";
        }

        // replace the trailing separator with a full stop
        differencesToString = differencesToString.substring(0, differencesToString.length() - 2) + ".";

        // Places the joined difference list into the warning template.
        String warningText = String.format(getString(R.string.plan_trip_result_alternative_trip_warning), differencesToString);

        // Null when the layout is not bound; in that case no snackbar is built.
        if(baseRelativeLayout != null) {
            // The snackbar attaches to the root of the whole window, not to this fragment's
            // layout, because the factory needs a ViewGroup.
            View container = baseRelativeLayout.getRootView();
            if (container instanceof ViewGroup) {
                // The template resource is given here, then replaced at once by the formatted
                // text. The snackbar is rebuilt on every call, replacing any earlier one.
                alternativeTripSnackbar = snackBarFactory.makeCustomSnackBar((ViewGroup) container, R.string.plan_trip_result_alternative_trip_warning, 7000);
                alternativeTripSnackbar.setText(warningText);

                alternativeTripSnackbar.setTextColor(R.color.generated__plan_trip_result_fragment__alternative_trip_warning__text_color);
                alternativeTripSnackbar.setBackgroundColor(R.color.generated__plan_trip_result_fragment__alternative_trip_warning__background_color);

                showWarningSnackBarIfVisible();
            }
        }
    }

    @Override
    public void showNoResult() {
        swipeRefreshLayout.setRefreshing(false);
        webRequestVisualController.showNoResult();
    }

    @Override
    public void onRequestVisualUpdated() {
        // The visual controller calls this back after onActivityCreated registered the fragment
        // with setCallback. It triggers a fresh trip request.
        presenter.refreshTrips();
    }

    @Override
    public void showResultsLoading() {
        webRequestVisualController.showProgress();
    }

    @Override
    public void refreshResults() {
        // Does nothing before the first non-empty result. After that, notifyDataSetChanged rebinds
        // every row from the adapter's current data.
        if (resultAdapter != null) {
            swipeRefreshLayout.clearFocus();
            swipeRefreshLayout.requestFocus();

            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before the calls below, which all use injected fields.
        getComponent(ActivityComponent.class).inject(this);

        presenter.attachView(this);

        // getView returns the layout from onCreateView, so the controller is attached again here,
        // now that it exists.
        webRequestVisualController.attachView(getView());
        webRequestVisualController.setCallback(this);

        setupSwipeRefresh();


        // Read before restoreState so the presenter restores the list saved under this algorithm's
        // key.
        algorithmType = (PlanTripAlgorithmType) getArguments().getSerializable("ARGUMENT__PLAN_TRIP_RESULT_FRAGMENT_TYPE");

        // savedInstanceState is null on first creation and holds the saved trips after
        // re-creation.
        presenter.restoreState(algorithmType, savedInstanceState);
    }

    @OnClick(R.id.plan_trip_result_fragment_no_result_retry)
    public void onClearOptionClicked() {
        planTripCallback.onPlayServicesDialogCancelled();
    }

    /**
     * Retry from PlanTripResultRetryClickListener asks the presenter for the trips again.
     */
    @Override
    public void onClick(View v) {
        presenter.refreshTrips();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps tripResults non-null before any result arrives.
        tripResults = emptyTripResults;

        FragmentActivity parentActivity = getActivity();
        // Fails fast at creation when the host lacks either required callback, instead of failing
        // later on a null callback.
        if (parentActivity instanceof PlanTripFragmentCallback) {
            planTripCallback = (PlanTripFragmentCallback) parentActivity;
        } else {
            throw new RuntimeException("Parent Activity of PlanTripResultFragment must implement PlanTripClearOptionCallback");
        }

        if (parentActivity instanceof FragmentLifeCycleCallback) {
            lifeCycleCallback = (FragmentLifeCycleCallback) parentActivity;
        } else {
            throw new RuntimeException("Parent Activity of PlanTripResultFragment must implement FragmentLifeCycleCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstance) {
        super.onCreateView(inflater, container, savedInstance);

        View rootView = inflater.inflate(R.layout.fragment__plan_trip_result, container, false);
        ButterKnife.bind(this, rootView);

        // The layout manager is set here; the adapter is attached only once results arrive.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Null on first creation because injection happens later, in onActivityCreated. It is set
        // only when the fragment rebuilds its view.
        if (webRequestVisualController != null) webRequestVisualController.attachView(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter stays attached until the fragment is destroyed, not just until its view is
        // destroyed.
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call and the timer scheduling in onResume, so no refresh runs
        // while the fragment is paused.
        presenter.unregisterEventBus();
        timerTask.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerEventBus();

        // The arguments are read on every resume, so the presenter always gets the launch
        // parameters given to newInstance.
        algorithmType = (PlanTripAlgorithmType) getArguments().getSerializable("ARGUMENT__PLAN_TRIP_RESULT_FRAGMENT_TYPE");
        ItineraryViewModel itinerary = getArguments().getParcelable("ARGUMENT__PLAN_TRIP_RESULT_ITINERARY");
        boolean launchAtLeastOnce = getArguments().getBoolean("ARGUMENT__PLAN_TRIP_RESULT_LAUNCH_AT_LEAST_ONCE");
        boolean launchInNow = getArguments().getBoolean("ARGUMENT__PLAN_TRIP_RESULT_LAUNCH_IN_NOW_MODE");
        int direction = getArguments().getInt("ARGUMENT__PLAN_TRIP_RESULT_TRIP_DIRECTION");
        String tripDate = getArguments().getString("ARGUMENT__PLAN_TRIP_RESULT_TRIP_DATE");

        presenter.setTripParameters(algorithmType, itinerary, launchAtLeastOnce, direction, tripDate, launchInNow);

        // Tells the host activity this fragment has resumed.
        lifeCycleCallback.onFragmentLifeCycleEvent(this);

        // Must come after setTripParameters so the first timed refresh uses these parameters.
        scheduleTripTimer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // putParcelableArrayList needs an ArrayList, hence the type check. The key depends on the
        // algorithm type, so each algorithm has its own slot. The server message is saved only
        // together with non-empty results.
        if (!tripResults.isEmpty() && tripResults instanceof ArrayList) {
            outState.putParcelableArrayList(PlanTripAlgorithmVisualType.fromAlgorithmType(algorithmType).getArgument(), (ArrayList<TripResultEntity>) tripResults);
            outState.putString("SERVER_MESSAGE", serverMessage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before injection, while presenter is still null. Becoming visible
        // reloads the trips and shows any pending warning.
        if (isVisibleToUser && presenter != null) {
            presenter.reloadTrips();

            showWarningSnackBarIfVisible();
        }
    }
}
