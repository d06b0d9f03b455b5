/*
 * Static setters that write each injected dependency of LineDetailsVehicleFragment straight into
 * its field, one setter for each of the eight @Inject fields. The value is stored as given, with
 * no null check. These fields are used by inflateView and onActivityCreated, so the setters must
 * run before those methods.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;

public final class LineDetailsVehicleFragment_MembersInjector {
    /**
     * The event bus set here is the one that onResume registers with and onPause unregisters from.
     */
    public static void injectEventBus(LineDetailsVehicleFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDateTimeManager(LineDetailsVehicleFragment instance, DateTimeManager dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    public static void injectDrawablePainter(LineDetailsVehicleFragment instance, DrawablePainter drawablePainter) {
        instance.drawablePainter = drawablePainter;
    }

    /**
     * The converter is used in onActivityCreated to turn the 200 dp card offset into pixels.
     */
    public static void injectDeviceIndependentConverter(LineDetailsVehicleFragment instance, DeviceIndependentConverter deviceIndependentConverter) {
        instance.deviceIndependentConverter = deviceIndependentConverter;
    }

    public static void injectUnitProvider(LineDetailsVehicleFragment instance, UnitProvider unitProvider) {
        instance.unitProvider = unitProvider;
    }

    public static void injectAdapterFactory(LineDetailsVehicleFragment instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectTransportModeDrawableBuilder(LineDetailsVehicleFragment instance, TransportModeDrawableBuilder transportModeDrawableBuilder) {
        instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
    }

    public static void injectCustomAnimator(LineDetailsVehicleFragment instance, CustomAnimator customAnimator) {
        instance.customAnimator = customAnimator;
    }
}
