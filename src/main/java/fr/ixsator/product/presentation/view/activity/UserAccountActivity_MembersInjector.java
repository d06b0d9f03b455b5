/*
 * Static setters that store each of the five injected dependencies directly into the matching
 * non-private field of a UserAccountActivity instance.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.presenter.UserAccountPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

/**
 * The target fields must stay non-private for these direct assignments to compile; each setter
 * overwrites the field with whatever value is passed.
 */
public final class UserAccountActivity_MembersInjector {

    public static void injectLoggerWrapper(UserAccountActivity instance, LoggerWrapper loggerWrapper) {
        instance.loggerWrapper = loggerWrapper;
    }

    public static void injectLocationServicesController(UserAccountActivity instance, LocationServicesController locationServicesController) {
        instance.locationServicesController = locationServicesController;
    }

    public static void injectWidgetSynchronizer(UserAccountActivity instance, WidgetSynchronizer widgetSynchronizer) {
        instance.widgetSynchronizer = widgetSynchronizer;
    }

    public static void injectPresenter(UserAccountActivity instance, UserAccountPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterFactory(UserAccountActivity instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

}
