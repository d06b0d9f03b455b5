/*
 * Wraps a Context so color lookups can be injected. Resource IDs are resolved by ContextCompat
 * against that context, and color strings are parsed by Color.parseColor.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import javax.inject.Inject;

public class ColorProvider {

    private final Context context;

    @Inject
    public ColorProvider(Context context) {
        this.context = context;
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public int parseColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a color string it does not
        // recognise.
        return Color.parseColor(color);
    }
}
