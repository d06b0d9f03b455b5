package fr.ixsator.product.presentation.view.custom;

/**
 * The four sizes an icon is drawn in, from the list size up to the detail header size.
 */
public enum IconSizeType {
    SMALL,
    MEDIUM,
    BIG,
    KING
}
