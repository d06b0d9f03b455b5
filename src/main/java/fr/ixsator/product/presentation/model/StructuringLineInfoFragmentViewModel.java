package fr.ixsator.product.presentation.model;

/**
 * The view model of the structuring line info panel. The panel shows the line it was opened
 * with, so this holds nothing.
 */
public class StructuringLineInfoFragmentViewModel implements ViewModel {
}
