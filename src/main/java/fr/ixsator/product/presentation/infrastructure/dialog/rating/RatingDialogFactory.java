/*
 * Creates a ready-to-start RatingDialog for a context.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.rating;

import android.content.Context;

public interface RatingDialogFactory {
    RatingDialog createRatingDialog(Context context);
}
