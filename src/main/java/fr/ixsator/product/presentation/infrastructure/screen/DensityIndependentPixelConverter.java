/*
 * Converts density-independent pixels to pixels with the system display density, dropping the
 * fraction: at density 2.625, 10 dp becomes 26 px.
 */
package fr.ixsator.product.presentation.infrastructure.screen;

import android.content.res.Resources;

import javax.inject.Inject;

public class DensityIndependentPixelConverter {

        @Inject
        public DensityIndependentPixelConverter() {}

        public int dpToPx(int dp) {
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        }
    }
