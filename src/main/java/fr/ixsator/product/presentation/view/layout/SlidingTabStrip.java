/*
 * Draws the underline of the selected tab under the tab views that SlidingTabLayout adds as
 * children, followed by a full-width bottom border. SlidingTabLayout's page listener passes the
 * current page and scroll fraction to setSelectionState. onDraw then slides the underline toward
 * the next tab and blends its color in proportion to that fraction. Colors come from a custom
 * TabColorizer when one is set, otherwise from the built-in cycling colorizer, and setting plain
 * colors drops the custom one. Each setter invalidates so the change is redrawn.
 */
package fr.ixsator.product.presentation.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import fr.ixsator.product.presentation.view.layout.SlidingTabLayout.TabColorizer;

/**
 * Classe visant à dessiner le "underscore" d'un onglet sélectionné
 * Cette classe permet également de dessiner l'underscore sous l'ensemble des onglets
 *
 */
class SlidingTabStrip extends LinearLayout {


    /**
     * Cycles through its colors by position modulo their count: with three colors, position 4 uses
     * index 1. It needs at least one color, or the modulo divides by zero.
     */
    static class SimpleTabColorizer implements TabColorizer {
        private int[] indicatorColors;

        private SimpleTabColorizer() {
        }

        @Override
        public final int getIndicatorColor(final int position) {
            return this.indicatorColors[position % this.indicatorColors.length];
        }

        void setIndicatorColors(final int... colors) {
            indicatorColors = colors;
        }
    }

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    /**
     * Theme foreground color with its alpha replaced; it is used only for the bottom border paint.
     */
    private final int selectedIndicatorColor;

    private final SimpleTabColorizer defaultTabColorizer;
    private TabColorizer customTabColorizer;

    /**
     * Selection state written by setSelectionState and read by onDraw; selectedPosition must be a
     * valid child index when there are children.
     */
    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(final Context context) {
        this(context, null);
    }

    SlidingTabStrip(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw unless this flag is cleared, so without it no underline would
        // appear.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        // withAlpha keeps the red, green and blue of the resolved color and swaps in the given
        // alpha.
        selectedIndicatorColor = withAlpha(outValue.data, (byte) 0x26);

        defaultTabColorizer = new SimpleTabColorizer();
        defaultTabColorizer.setIndicatorColors(0xFF33B5E5);

        bottomBorderThickness = (int) (0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(selectedIndicatorColor);

        // Thicknesses are dp values scaled by screen density: 3 dp at density 2 gives 6 pixels.
        selectedIndicatorThickness = (int) (3f * density);
        selectedIndicatorPaint = new Paint();
    }

    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The custom colorizer is cleared because onDraw prefers it, and the new colors would
     * otherwise be ignored.
     */
    void setSelectedIndicatorColors(int... colors) {
        customTabColorizer = null;
        defaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setSelectionState(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(final TabColorizer tabColorizer) {
        customTabColorizer = tabColorizer;
        invalidate();
    }

    /**
     * Draws the underline only when there are children; the bottom border is drawn in all cases.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final TabColorizer tabColorizer =
                customTabColorizer != null
                        ? customTabColorizer
                        : defaultTabColorizer;

        int selectedColor;
        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();

            selectedColor = tabColorizer.getIndicatorColor(selectedPosition);

            // Interpolation happens only while scrolling toward an existing next tab: at offset
            // 0.25, with left edges 0 and 200, the underline's left edge is 50.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                final int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (selectedColor != nextColor) {
                    // nextColor is weighted by the offset, so the color moves from the current
                    // tab's color to the next one's as the offset grows from 0 to 1.
                    selectedColor = blendColors(nextColor, selectedColor, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (left * (1f - selectionOffset) + nextTitle.getLeft() * selectionOffset);
                right = (int) (right * (1f - selectionOffset) + nextTitle.getRight() * selectionOffset);
            }

            selectedIndicatorPaint.setColor(selectedColor);

            // The underline spans the bottom selectedIndicatorThickness pixels of the strip,
            // between the computed left and right edges.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }
        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // Each channel is a weighted average truncated to an int: red 255 and 0 at ratio 0.5 give
        // 127. Color.rgb makes the result fully opaque, dropping the inputs' alpha.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
