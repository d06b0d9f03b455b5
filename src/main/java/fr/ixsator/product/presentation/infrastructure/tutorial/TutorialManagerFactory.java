/*
 * Holds the six collaborators MainTutorialManager needs, injected once, and passes them to a new
 * manager on each request. Each manager created this way has its own step list, overlays, current
 * step and flags, while all of them share the same preference store, listener factory and other
 * providers. A manager's initial done flag is read from preferences when it is created, not when
 * the factory is built.
 */
package fr.ixsator.product.presentation.infrastructure.tutorial;

import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.view.ShowcaseViewFactory;
import fr.ixsator.product.presentation.view.custom.ViewCoordinateProvider;

import javax.inject.Inject;

public class TutorialManagerFactory {
    private final ShowcaseViewFactory showcaseViewFactory;
    private final UserPreferences userPreferences;
    private final ClickListenerFactory clickListenerFactory;
    private final ViewCoordinateProvider viewCoordinateProvider;
    private final DrawableProvider drawableProvider;
    private final AccessibilityController accessibilityController;

    @Inject
    public TutorialManagerFactory(ShowcaseViewFactory showcaseViewFactory, UserPreferences userPreferences,
                                  ClickListenerFactory clickListenerFactory,
                                  ViewCoordinateProvider viewCoordinateProvider, DrawableProvider drawableProvider,
                                  AccessibilityController accessibilityController) {
        this.showcaseViewFactory = showcaseViewFactory;
        this.userPreferences = userPreferences;
        this.clickListenerFactory = clickListenerFactory;
        this.viewCoordinateProvider = viewCoordinateProvider;
        this.drawableProvider = drawableProvider;
        this.accessibilityController = accessibilityController;
    }

    /**
     * Returns a fresh instance on every call; no manager is cached, so a caller must keep its own
     * reference to reach the steps that start built on it.
     */
    public MainTutorialManager createManager() {
        return new MainTutorialManager(showcaseViewFactory, userPreferences, clickListenerFactory, viewCoordinateProvider, drawableProvider, accessibilityController);
    }
}
