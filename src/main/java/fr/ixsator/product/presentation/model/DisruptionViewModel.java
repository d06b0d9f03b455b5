package fr.ixsator.product.presentation.model;

/**
 * One row of a disruption list, a header or a disruption; getType is the row's view type.
 */
public abstract class DisruptionViewModel implements ViewModel {

    public abstract int getType();
}
