package fr.ixsator.product.presentation.view;

/**
 * Extends raw AppView, so bindViewModel accepts any Bindable, unchecked by generics.
 */
public interface DisruptionInfoView extends AppView {
}
