package fr.ixsator.product.presentation.infrastructure.dialog.rating;

/**
 * Kind of a level of the rating dialog: the first question, or the level reached after a
 * positive or a negative answer.
 */
public enum RatingDialogLevelType {
    JUST_NEXT,
    POSITIVE,
    NEGATIVE
}
