package fr.ixsator.product.presentation.model;

/**
 * A ViewModel with bindable properties.
 */
public interface ViewModel extends Bindable {
}
