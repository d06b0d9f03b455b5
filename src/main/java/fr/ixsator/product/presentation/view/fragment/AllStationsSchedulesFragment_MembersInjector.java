/*
 * Writes each injected dependency into the matching package-private field of
 * AllStationsSchedulesFragment, one static method per field. The values are not checked, so
 * whatever is passed, null included, is stored as it is.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.presenter.AllStationsSchedulesPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class AllStationsSchedulesFragment_MembersInjector {

    public static void injectWebRequestVisualController(AllStationsSchedulesFragment instance,
                                                        WebRequestVisualController webRequestVisualController) {
        instance.webRequestVisualController = webRequestVisualController;
    }

    public static void injectNavigator(AllStationsSchedulesFragment instance,
                                       Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * This is the field that setUserVisibleHint checks for null before enabling or disabling sync,
     * and that the lifecycle methods use to start, stop and clear the presenter.
     */
    public static void injectPresenter(AllStationsSchedulesFragment instance,
                                       AllStationsSchedulesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterFactory(AllStationsSchedulesFragment instance,
                                            AdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }
}
