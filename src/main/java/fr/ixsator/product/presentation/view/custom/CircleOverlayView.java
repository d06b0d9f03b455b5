/*
 * A layout that draws a translucent tint over its children, with a transparent circular hole in
 * it. The tint bitmap is built lazily in dispatchDraw, after the children have drawn, and kept
 * until the next layout discards it so it is rebuilt at the new size.
 */
package fr.ixsator.product.presentation.view.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;

public class CircleOverlayView extends LinearLayout {

    /**
     * Cached tint. null means it must be rebuilt on the next draw.
     */
    private Bitmap overlayBitmap;

    public CircleOverlayView(final Context context) {
        super(context);
    }

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fills a view-sized bitmap with the overlay colour at alpha 99 of 255, replacing the colour's
     * own alpha. It then clears a circle centred horizontally and raised from the vertical middle
     * by the offset dimension plus 18dp. Example: height 1000 px, offset 30 px and 18dp = 36 px
     * give a centre at y = 434. Needs a non-zero size, since Bitmap.createBitmap rejects 0.
     */
    protected void createOverlay() {

        this.overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(overlayBitmap);
        final RectF overlayZone = new RectF(0, 0, getWidth(), getHeight());
        final DensityIndependentPixelConverter converter = new DensityIndependentPixelConverter();
        final int verticalOffset = converter.dpToPx(18);

        final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setColor(getResources().getColor(R.color.generated__circle_overlay_view__default_color));
        eraser.setAlpha(99);
        canvas.drawRect(overlayZone, eraser);

        eraser.setColor(0x00000000);
        // SRC_OUT with a fully transparent source clears every pixel the circle covers, which
        // punches the see-through hole.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        float intermediateVerticalOffset = getResources().getDimensionPixelSize(R.dimen.generated__map_overlay_vertical_offset);
        canvas.drawCircle(getWidth() / 2, (getHeight() / 2) - (intermediateVerticalOffset + verticalOffset),
                (float)getResources().getDimensionPixelSize(R.dimen.map_overlay_radius), eraser);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Children draw first, so the tint always lies on top of them.
        if(overlayBitmap == null) createOverlay();

        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Any layout pass may change the size, so the cached bitmap is dropped.
        overlayBitmap = null;
    }
}
