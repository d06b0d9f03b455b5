package fr.ixsator.product.presentation.model;

/**
 * One item of a search list (a trip point, a line or a section header), or the whole result of a
 * trip point search.
 */
public abstract class SearchItemViewModel implements ViewModel {
}
