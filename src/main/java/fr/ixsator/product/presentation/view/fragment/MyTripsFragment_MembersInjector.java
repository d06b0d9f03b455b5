/*
 * Static setters that write each injected field of MyTripsFragment from outside the fragment, one
 * method per field, each taking the target instance and the value to store. They assign the field
 * directly, so the fields must stay package-private and this class must stay in the fragment's
 * package. The setters check nothing: any value, null included, is stored as is, and nothing here
 * fixes an order between them.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.presenter.MyTripsFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class MyTripsFragment_MembersInjector {
    public static void injectAccessibilityController(MyTripsFragment instance, AccessibilityController accessibilityController) {
        instance.accessibilityController = accessibilityController;
    }

    public static void injectWebRequestVisualController(MyTripsFragment instance, WebRequestVisualController webRequestVisualController) {
        instance.webRequestVisualController = webRequestVisualController;
    }

    public static void injectDialogBoxFactory(MyTripsFragment instance, DialogBoxFactory dialogBoxFactory) {
        instance.dialogBoxFactory = dialogBoxFactory;
    }

    public static void injectSnackBarFactory(MyTripsFragment instance, SnackBarFactory snackBarFactory) {
        instance.snackBarFactory = snackBarFactory;
    }

    public static void injectClickListenerFactory(MyTripsFragment instance, ClickListenerFactory clickListenerFactory) {
        instance.clickListenerFactory = clickListenerFactory;
    }

    public static void injectNavigator(MyTripsFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * This presenter is the one that onActivityCreated gives the view to and builds the trips
     * adapter from.
     */
    public static void injectPresenter(MyTripsFragment instance, MyTripsFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Must be set before onActivityCreated builds the trips adapter from it.
     */
    public static void injectAdapterFactory(MyTripsFragment instance, AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }
}
