package fr.ixsator.product.presentation.infrastructure.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Rendering views to bitmaps lets inflated layouts and custom views serve as map marker images.
 */
public interface BitmapManager {

    /**
     * Creates a {@link Bitmap} from a view.
     *
     * @param context
     *            the context used to render the view
     * @param view
     *            the view to convert
     * @return the bitmap version of the view
     */
    public Bitmap viewToBitmap(Context context, View view);

    /**
     * Prepares a bitmap picture.
     *
     * @param bitmap
     *            the bitmap to be prepared
     * @return a prepared bitmap
     */
    public Bitmap prepareBitmap(Bitmap bitmap);

}
