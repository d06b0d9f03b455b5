/*
 * Sets each injected dependency of ItineraryPanelLightFragment through one static method per
 * field, writing the package-visible field directly. The methods are independent and can run in
 * any order, and none checks its argument, so a null argument simply leaves that field null.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.presenter.ItineraryPanelLightPresenter;

/**
 * Final, with only static methods, so it keeps no state between calls.
 */
public final class ItineraryPanelLightFragment_MembersInjector {
    public static void injectDrawablePainter(ItineraryPanelLightFragment instance, DrawablePainter drawablePainter) {
        instance.drawablePainter = drawablePainter;
    }

    public static void injectClickListenerFactory(ItineraryPanelLightFragment instance, ClickListenerFactory clickListenerFactory) {
        instance.clickListenerFactory = clickListenerFactory;
    }

    public static void injectStringFormatter(ItineraryPanelLightFragment instance, StringFormatter stringFormatter) {
        instance.stringFormatter = stringFormatter;
    }

    public static void injectPresenter(ItineraryPanelLightFragment instance, ItineraryPanelLightPresenter presenter) {
        instance.presenter = presenter;
    }

}
