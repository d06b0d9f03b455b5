/*
 * Static setters that assign LineDetailsActivity's injected dependencies to its package-visible
 * fields, one method per field and fourteen in all. These cover the map wrapper, visual and color
 * controllers, listener and position factories, screen-measurement helpers, the presenter, and the
 * adapter and fragment factories. Each method performs exactly one field assignment: no null
 * check, no return value and no order required between calls. A field whose setter is never called
 * keeps its default null.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.toolbar.ToolbarsDimensionsRetriever;
import fr.ixsator.product.presentation.presenter.LineDetailsPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

/**
 * Holds no state: the class is final and every member is static, so it is used without creating
 * instances.
 */
public final class LineDetailsActivity_MembersInjector {
    public static void injectMapWrapper(LineDetailsActivity instance, MapWrapper mapWrapper) {
        instance.mapWrapper = mapWrapper;
    }

    public static void injectFavoriteVisualController(LineDetailsActivity instance, FavoriteVisualController favoriteVisualController) {
        instance.favoriteVisualController = favoriteVisualController;
    }

    /**
     * The method is named after the field colorController, not after the type ViewColorController.
     */
    public static void injectColorController(LineDetailsActivity instance, ViewColorController colorController) {
        instance.colorController = colorController;
    }

    public static void injectWebRequestVisualController(LineDetailsActivity instance,
            WebRequestVisualController webRequestVisualController) {
        instance.webRequestVisualController = webRequestVisualController;
    }

    public static void injectSnackBarFactory(LineDetailsActivity instance, SnackBarFactory snackBarFactory) {
        instance.snackBarFactory = snackBarFactory;
    }

    public static void injectPagerChangeListenerFactory(LineDetailsActivity instance,
            PagerChangeListenerFactory pagerChangeListenerFactory) {
        instance.pagerChangeListenerFactory = pagerChangeListenerFactory;
    }

    public static void injectPositionFactory(LineDetailsActivity instance, PositionFactory positionFactory) {
        instance.positionFactory = positionFactory;
    }

    public static void injectDeviceDimensionManager(LineDetailsActivity instance, DeviceDimensionManager deviceDimensionManager) {
        instance.deviceDimensionManager = deviceDimensionManager;
    }

    public static void injectDeviceIndependentConverter(LineDetailsActivity instance,
            DeviceIndependentConverter deviceIndependentConverter) {
        instance.deviceIndependentConverter = deviceIndependentConverter;
    }

    public static void injectToolbarsDimensionsRetriever(LineDetailsActivity instance,
            ToolbarsDimensionsRetriever toolbarsDimensionsRetriever) {
        instance.toolbarsDimensionsRetriever = toolbarsDimensionsRetriever;
    }

    /**
     * The presenter is assigned like any other dependency; nothing here links it to the activity
     * beyond this field write.
     */
    public static void injectPresenter(LineDetailsActivity instance, LineDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterFactory(LineDetailsActivity instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectOperatorProvider(LineDetailsActivity instance, OperatorProvider operatorProvider) {
        instance.operatorProvider = operatorProvider;
    }

    public static void injectFragmentFactory(LineDetailsActivity instance, FragmentFactory fragmentFactory) {
        instance.fragmentFactory = fragmentFactory;
    }
}
