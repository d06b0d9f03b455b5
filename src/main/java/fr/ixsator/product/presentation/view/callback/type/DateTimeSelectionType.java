package fr.ixsator.product.presentation.view.callback.type;

/**
 * Which bound of a period a date or time picker sets.
 */
public enum DateTimeSelectionType {
    START,
    END
}
