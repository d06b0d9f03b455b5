/*
 * Static setters that assign each dependency straight into an AroundMeActivity field; they can do
 * so because those fields are package-private and this class sits in the same package.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

public final class AroundMeActivity_MembersInjector {

    public static void setLoggerWrapper(AroundMeActivity instance, LoggerWrapper loggerWrapper) {
        instance.loggerWrapper = loggerWrapper;
    }

    public static void setCommonLocationPreference(AroundMeActivity instance, CommonLocationPreference commonLocationPreference) {
        instance.commonLocationPreference = commonLocationPreference;
    }

    public static void setFragmentVisualStateController(AroundMeActivity instance, FragmentVisualStateController fragmentVisualStateController) {
        instance.fragmentVisualStateController = fragmentVisualStateController;
    }

    public static void setLocationServicesController(AroundMeActivity instance, LocationServicesController locationServicesController) {
        instance.locationServicesController = locationServicesController;
    }

    /**
     * Call order does not matter, since each setter touches a different field.
     */
    public static void setNavigator(AroundMeActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
