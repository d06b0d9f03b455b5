package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import javax.inject.Inject;

/**
 * Gives the app's drawables, as drawables or bitmaps, from the current context.
 */
public class DrawableProvider {

    private final Context context;

    @Inject
    public DrawableProvider(Context context) {
        this.context = context;
    }

    /**
     * A new, mutable drawable: tinting it does not change the other users of the resource.
     */
    public Drawable getDrawable(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        return drawable == null ? null : drawable.mutate();
    }

    /**
     * The drawable drawn at the given size, in pixels.
     */
    public Drawable getDrawable(int drawableId, int width, int height) {
        Drawable drawable = getDrawable(drawableId);
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The drawable drawn into a bitmap of its intrinsic size.
     */
    public Bitmap getBitmap(int drawableId) {
        Drawable drawable = getDrawable(drawableId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Gives a list item the theme's touch feedback background.
     */
    public void styleView(View view) {
        TypedValue outValue = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            view.setBackgroundResource(outValue.resourceId);
        }
    }
}
