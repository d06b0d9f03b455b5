package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.ixsator.android_v2.alterneo.R;

/**
 * A map marker view drawing a tinted image over a background drawable
 */
public class CustomMarkerView extends RelativeLayout {

    private final Drawable background;
    private int tintColor;
    private Drawable imageDrawable;

    /**
     * Creates a CustomMarkerView
     *
     * @param iconResId - the id of the constant drawable ressource that will be used as
     *                  a background for the view
     * @param imageResId - the id of the drawable ressource that will be displayed in the
     *                   middle of the view
     * @param imageColorResId - the id of the colour resource that will be used to change
     *                          the colour of the middle image in this view
     */
    public CustomMarkerView(Context context, int iconResId, int imageResId, int imageColorResId) {

        super(context);

        // If the colour id is not a resource, the value itself is used as an ARGB colour, so
        // callers may pass either.
        this.background = ContextCompat.getDrawable(context, iconResId);
        this.imageDrawable = ContextCompat.getDrawable(context, imageResId);
        try {
            this.tintColor = ContextCompat.getColor(context, imageColorResId);
        } catch (Resources.NotFoundException e) {
            this.tintColor = imageColorResId;
            Log.e("CustomMarkerView", "image color does not exist (NotFoundException)", e);
        }

        initViews();
    }

    /**
     * Creates a CustomMarkerView
     *
     * @param iconDrawable - the drawable ressource that will be used as
     *                     a background for the view
     * @param imageResId - the id of the drawable ressource that will be displayed in the
     *                   middle of the view
     * @param imageColorResId - the id of the colour resource that will be used to change
     *                          the colour of the middle image in this view
     */
    public CustomMarkerView(Context context, Drawable iconDrawable, int imageResId,
                            int imageColorResId) {
        super(context);

        this.background = iconDrawable;
        this.imageDrawable = ContextCompat.getDrawable(context, imageResId);
        try {
            this.tintColor = ContextCompat.getColor(context, imageColorResId);
        } catch (Resources.NotFoundException e) {
            this.tintColor = imageColorResId;
            Log.e("CustomMarkerView", "image color does not exist (NotFoundException)", e);
        }

        initViews();
    }

    /**
     * Inflates the marker layout into this view. SRC_ATOP tints only the image's opaque pixels. A
     * null image or background leaves the layout defaults untouched.
     */
    private void initViews() {
        inflate(getContext(), R.layout.custom_map_marker, this);
        ImageView imageView = (ImageView) findViewById(R.id.custom_map_marker__image);
        if(imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
            imageView.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }

        if(background != null) {
            // The background is set on the image view, not on this layout.
            imageView.setBackground(background);
        }
    }
}
