/*
 * Assigns each dependency to the matching package-visible @Inject field of PlanTripResultFragment,
 * one static method per field; this is why those fields cannot be private. Each method sets a
 * single field and reads no other, so their calling order does not matter. onActivityCreated
 * triggers the injection that ends in these calls.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.timer.TimerTaskFactory;
import fr.ixsator.product.presentation.presenter.PlanTripResultFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import java.util.Timer;

public final class PlanTripResultFragment_MembersInjector {
    /**
     * Overwrites any earlier value without a null check; every method below works the same way.
     */
    public static void injectDateTimeManager(PlanTripResultFragment instance, DateTimeManager dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    public static void injectTimeUnitConverter(PlanTripResultFragment instance, TimeUnitConverter timeUnitConverter) {
        instance.timeUnitConverter = timeUnitConverter;
    }

    public static void injectWebRequestVisualController(PlanTripResultFragment instance, WebRequestVisualController webRequestVisualController) {
        instance.webRequestVisualController = webRequestVisualController;
    }

    public static void injectSnackBarFactory(PlanTripResultFragment instance, SnackBarFactory snackBarFactory) {
        instance.snackBarFactory = snackBarFactory;
    }

    public static void injectNavigator(PlanTripResultFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectDeviceDimensionManager(PlanTripResultFragment instance, DeviceDimensionManager deviceDimensionManager) {
        instance.deviceDimensionManager = deviceDimensionManager;
    }

    public static void injectTimerTaskFactory(PlanTripResultFragment instance, TimerTaskFactory timerTaskFactory) {
        instance.timerTaskFactory = timerTaskFactory;
    }

    public static void injectPresenter(PlanTripResultFragment instance, PlanTripResultFragmentPresenter presenter) {
        // Until this runs, presenter is null, which is the case setUserVisibleHint guards against.
        instance.presenter = presenter;
    }

    public static void injectAdapterFactory(PlanTripResultFragment instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectTimer(PlanTripResultFragment instance, Timer timer) {
        // The same Timer instance receives every task that scheduleTripTimer creates across
        // resumes.
        instance.timer = timer;
    }
}
