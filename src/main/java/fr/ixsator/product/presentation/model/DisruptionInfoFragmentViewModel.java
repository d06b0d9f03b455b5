package fr.ixsator.product.presentation.model;

/**
 * The view model of the traffic disruption info panel. The panel shows the disruption it was
 * opened with, so this holds nothing.
 */
public class DisruptionInfoFragmentViewModel implements ViewModel {
}
