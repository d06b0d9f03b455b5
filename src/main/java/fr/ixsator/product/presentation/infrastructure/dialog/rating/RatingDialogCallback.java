/*
 * Operations that the rating dialog's button listeners call on the dialog.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.rating;

public interface RatingDialogCallback {
    void disableRating();

    void advanceToLevel(RatingDialogLevelType levelType);

    void openStoreListing();

    void openFeedbackForm();
}
