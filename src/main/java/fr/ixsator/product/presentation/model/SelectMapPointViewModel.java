package fr.ixsator.product.presentation.model;

/**
 * The view model of the pick-on-map screen. The screen reads the map itself, so this holds
 * nothing.
 */
public class SelectMapPointViewModel implements ViewModel {
}
