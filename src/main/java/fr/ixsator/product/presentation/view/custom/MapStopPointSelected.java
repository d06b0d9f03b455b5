/*
 * Draws a selected stop as four centred, stacked children: a half-transparent overlay, a border, a
 * white dot and the stop icon on top. All sizes derive from the icon bitmap's larger side plus
 * fixed dp amounts converted to pixels. For example, with a 48 px icon at density 2, basePx is 36,
 * gapPx 8 and strokePx 4, so in compact mode the overlay is 84 px, the border 48 and the dot 44,
 * and the whole view is 84 px square. Both constructors set compact to true.
 */
package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Custom View representing a point on a MapView with a white dot and an hint.
 */
public class MapStopPointSelected extends RelativeLayout {
    private View overlayView;
    private View borderView;
    private View dotView;
    private ImageView iconView;

    /**
     * These three pixel sizes come from 18, 4 and 2 dp at the display density and are fixed once
     * built.
     */
    private final float basePx;
    private final float gapPx;
    private final float strokePx;
    private int iconResId;
    private boolean compact;
    private final Context context;

    public MapStopPointSelected(Context context) {
        super(context);

        this.context = context;
        this.iconResId = R.drawable.generated__ic_stop_18dp;
        this.compact = true;

        basePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18,
                context.getResources().getDisplayMetrics());

        gapPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4,
                context.getResources().getDisplayMetrics());

        strokePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                context.getResources().getDisplayMetrics());

        initViews();
    }

    public MapStopPointSelected(Context context, int iconResId) {
        super(context);

        this.context = context;
        this.iconResId = iconResId;
        this.compact = true;

        basePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18,
                context.getResources().getDisplayMetrics());

        gapPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4,
                context.getResources().getDisplayMetrics());

        strokePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                context.getResources().getDisplayMetrics());

        initViews();
    }

    /**
     * createIcon must run first because the overlay, border and dot sizes read the icon's layout
     * width. The add order fixes drawing order, overlay at the back and icon at the front.
     */
    private void initViews() {
        createIcon(iconResId);

        int sizePx = createOverlay();

        createBorder();

        createDot();

        setLayoutParams(new ViewGroup.LayoutParams(sizePx, sizePx));

        addView(overlayView, 0);
        addView(borderView, 1);
        addView(dotView, 2);
        addView(iconView, 3);
    }

    private void styleOverlay(float sizePx, View view, Integer backgroundId){
        // The float size is truncated to whole pixels; -1 is the value RelativeLayout treats as
        // true for a rule.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)sizePx, (int)sizePx);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        view.setLayoutParams(layoutParams);

        // A failed drawable lookup is logged and the view is left without a background instead of
        // throwing.
        if(backgroundId != null){
            try {
                view.setBackground(context.getResources().getDrawable(backgroundId));
            }
            catch(Exception e){
                Log.e("MapStopPointSelected", "drawable basic_secondary_color_overlay_with_transparency does not exist (NotFoundException)", e);
            }
        }
    }

    private void createIcon(int iconResId) {
        iconView = new ImageView(context);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                iconResId);
        // The icon is made square using the bitmap's larger side, so a 40x48 bitmap gives a 48x48
        // icon.
        int size =  ((bitmap.getHeight() >= bitmap.getWidth()) ? bitmap.getHeight(): bitmap.getWidth());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        iconView.setLayoutParams(layoutParams);
        iconView.setImageBitmap(bitmap);
    }

    private int createOverlay(){
        float sizePx;
        if(compact) {
            sizePx = iconView.getLayoutParams().width + basePx;
        }
        else {
            // With compact false and the sample numbers above, the overlay would be 48 + 36 + 8 +
            // 4 = 96 px.
            sizePx = iconView.getLayoutParams().width + basePx + gapPx + strokePx;
        }
        overlayView = new View(getContext());
        overlayView.setAlpha(0.5f);

        styleOverlay(sizePx, overlayView, R.drawable.basic_secondary_color_overlay_with_transparency);

        return (int)sizePx;
    }

    private void createBorder() {
        float sizePx;
        if(compact) {
            sizePx = iconView.getLayoutParams().width;
        }
        else {
            sizePx = iconView.getLayoutParams().width + gapPx + strokePx;
        }
        borderView = new View(getContext());

        styleOverlay(sizePx, borderView, R.drawable.basic_secondary_color_overlay_with_transparency);
    }

    private void createDot() {
        float sizePx;
        if(compact) {
            sizePx = iconView.getLayoutParams().width - strokePx;
        }
        else {
            // In compact mode the dot is one stroke smaller than the icon; otherwise it is one
            // stroke larger.
            sizePx = iconView.getLayoutParams().width + strokePx;
        }
        dotView = new View(getContext());

        styleOverlay(sizePx, dotView, R.drawable.basic_white_oval);
    }

    public void setHintColor(int colorId) {
        // Relies on the icon being the child at index 3, as set in initViews; the tinted icon is
        // put back at the same index so it stays on top.
        removeViewAt(3);

        // SRC_ATOP paints the colour only over the icon's opaque pixels, keeping its shape.
        iconView.setColorFilter(context.getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP);

        addView(iconView, 3);
    }
}
