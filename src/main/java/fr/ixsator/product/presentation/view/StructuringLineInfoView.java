package fr.ixsator.product.presentation.view;

/**
 * Extends raw AppView, so bindViewModel accepts any Bindable, with no type narrowing.
 */
public interface StructuringLineInfoView extends AppView {
}
