/*
 * Assigns each injected dependency of TripFollowFragment through a static setter that writes
 * straight into the fragment's package-visible field. The setters keep no state, check nothing for
 * null and can run in any order. Calling one again simply overwrites the earlier value. The
 * fragment reads these fields from onCreateView on, so they need to be set before updateStepViews
 * and onActivityCreated use them.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.presentation.controller.SectionStopViewTripFollowBuilder;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;

/**
 * Holds no instance state; every method is static and writes one field of the given fragment.
 */
public final class TripFollowFragment_MembersInjector {
    /**
     * Fills appSettingsConfiguration, even though the method name is shorter than the field's.
     */
    public static void injectAppSettings(TripFollowFragment fragment, AppSettingsConfiguration appSettingsConfiguration) {
        fragment.appSettingsConfiguration = appSettingsConfiguration;
    }

    /**
     * Sets the builder that the fragment hands to both section views in setupSectionView.
     */
    public static void injectSectionStopViewBuilder(TripFollowFragment fragment, SectionStopViewTripFollowBuilder sectionStopViewBuilder) {
        fragment.sectionStopViewBuilder = sectionStopViewBuilder;
    }

    public static void injectColorController(TripFollowFragment fragment, ViewColorController colorController) {
        fragment.colorController = colorController;
    }

    /**
     * Passed on to both section views; the fragment itself never calls it.
     */
    public static void injectDialogBoxFactory(TripFollowFragment fragment, DialogBoxFactory dialogBoxFactory) {
        fragment.dialogBoxFactory = dialogBoxFactory;
    }

    /**
     * Used by the position indicator setup in updateStepViews and by both section views.
     */
    public static void injectDrawablePainter(TripFollowFragment fragment, DrawablePainter drawablePainter) {
        fragment.drawablePainter = drawablePainter;
    }

    public static void injectClickListenerFactory(TripFollowFragment fragment, ClickListenerFactory clickListenerFactory) {
        fragment.clickListenerFactory = clickListenerFactory;
    }

    /**
     * Used by onODScheduleRequested and also handed to both section views.
     */
    public static void injectNavigator(TripFollowFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    /**
     * Handed to the section views together with the notification flag read from the arguments.
     */
    public static void injectUserNotificationPreferences(TripFollowFragment fragment, UserNotificationPreferences userNotificationPreferences) {
        fragment.userNotificationPreferences = userNotificationPreferences;
    }

    public static void injectColorProvider(TripFollowFragment fragment, ColorProvider colorProvider) {
        fragment.colorProvider = colorProvider;
    }

    public static void injectContentDescriptionProvider(TripFollowFragment fragment, ContentDescriptionProvider contentDescriptionProvider) {
        fragment.contentDescriptionProvider = contentDescriptionProvider;
    }

    /**
     * Must be set before onActivityCreated, which converts 200dp with it to get the slide
     * distance.
     */
    public static void injectDeviceIndependentConverter(TripFollowFragment fragment, DeviceIndependentConverter deviceIndependentConverter) {
        fragment.deviceIndependentConverter = deviceIndependentConverter;
    }

    public static void injectStringFormatter(TripFollowFragment fragment, StringFormatter stringFormatter) {
        fragment.stringFormatter = stringFormatter;
    }

    /**
     * updateStepViews formats the header duration with this during onCreateView, so it has to be
     * present right after injection.
     */
    public static void injectUnitProvider(TripFollowFragment fragment, UnitProvider unitProvider) {
        fragment.unitProvider = unitProvider;
    }

    /**
     * Only the on-demand section view receives this mapper.
     */
    public static void injectTodProviderDisplayInformationMapper(TripFollowFragment fragment, TodProviderDisplayInformationMapper todProviderDisplayInformationMapper) {
        fragment.todProviderDisplayInformationMapper = todProviderDisplayInformationMapper;
    }

    /**
     * Serves both section views and also builds the RecyclerView adapter for personal sections.
     */
    public static void injectAdapterFactory(TripFollowFragment fragment, AdapterFactory adapterFactory) {
        fragment.adapterFactory = adapterFactory;
    }

    public static void injectCircularIconProvider(TripFollowFragment fragment, CircularIconProvider circularIconProvider) {
        fragment.circularIconProvider = circularIconProvider;
    }

    public static void injectOperatorProvider(TripFollowFragment fragment, OperatorProvider operatorProvider) {
        fragment.operatorProvider = operatorProvider;
    }

    /**
     * Supplies the header icon in updateStepViews for non-public sections and is also passed to
     * both section views.
     */
    public static void injectTransportModeDrawableBuilder(TripFollowFragment fragment, TransportModeDrawableBuilder transportModeDrawableBuilder) {
        fragment.transportModeDrawableBuilder = transportModeDrawableBuilder;
    }

    public static void injectCustomAnimator(TripFollowFragment fragment, CustomAnimator customAnimator) {
        fragment.customAnimator = customAnimator;
    }
}
