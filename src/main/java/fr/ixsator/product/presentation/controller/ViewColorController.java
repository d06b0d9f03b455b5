package fr.ixsator.product.presentation.controller;

import android.widget.TextView;

/**
 * Controller able to manage colors of a Views
 */
public interface ViewColorController {

    /**
     * Set the text color of a {@link TextView} using a color code hex.
     *
     * @param colorCode hex code (must be a valid eg : "#ffffff")
     * @param textView TextView
     */
    void setTextColorFromHex(final String colorCode, final TextView textView);
}
