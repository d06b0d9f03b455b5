/*
 * Chooses black or white text for legibility on a hex background color, using sRGB relative
 * luminance. The color is applied only when the container padding dimension read at construction
 * is exactly zero; otherwise the TextView keeps its current color.
 */
package fr.ixsator.product.presentation.controller;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;

public class ViewColorControllerImpl implements ViewColorController {

    private float containerPadding;

    public ViewColorControllerImpl(Context context) {
        this.containerPadding = context.getResources().getDimension(R.dimen.generated_macaroon_container_padding);
    }

    private double linearizeChannel(final int color){
        final double result;
        final double normalizedColor = color / 255.0;
        // sRGB linearization: low values scale linearly and the rest follow a 2.4 power curve, so
        // 0 gives 0 and 255 gives 1.0.
        if (normalizedColor <= 0.03928) {
            result = normalizedColor / 12.92;
        } else {
            result = Math.pow((normalizedColor + 0.055) / 1.055, 2.4);
        }

        return result;
    }

    public int getContrastColor(final String color){
        final int colorToReturn;

        // Skips the leading character. Parsing happens before the length check, so non-hex text
        // throws NumberFormatException. A 7-character #RRGGBB value is split into channels, a
        // 9-character value yields white without its channels being examined, and any other length
        // throws.
        final long intColor = Long.parseLong(color.substring(1), 16);

        if (color.length() == 7) {
            int red = (int) ((intColor & 0xFF0000) >> 16);
            int green = (int) ((intColor & 0xFF00) >> 8);
            int blue = (int) (intColor & 0xFF);

            // Linearize
            double normalizedRed = linearizeChannel(red);
            double normalizedGreen = linearizeChannel(green);
            double normalizedBlue = linearizeChannel(blue);

            //Calculate Relative Luminance
            double relativeLuminance = 0.2126 * normalizedRed + 0.7152 * normalizedGreen + 0.0722 * normalizedBlue;

            // For example, #FFFFFF has a luminance of 1.0 and gets black, while #000000 has 0 and
            // gets white.
            if (relativeLuminance > 0.179) {
                colorToReturn = Color.BLACK;
            } else {
                colorToReturn = Color.WHITE;
            }
        } else if (color.length() == 9) {
            colorToReturn = Color.WHITE;
        } else {
            // invalid color
            throw new IllegalArgumentException("Unknown color");
        }
        return colorToReturn;
    }

    @Override
    public void setTextColorFromHex(final String colorCode, final TextView textView) {
        if (Float.compare(this.containerPadding, 0f) == 0) {
            textView.setTextColor(getContrastColor(colorCode));
        }
    }
}
