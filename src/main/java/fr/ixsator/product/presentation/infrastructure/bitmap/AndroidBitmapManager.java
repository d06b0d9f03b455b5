/*
 * Turns a view into a bitmap by measuring it, laying it out and then drawing it on a canvas. It
 * also crops a bitmap to a centred circle by painting a circle filled with a shader over the
 * source. Both methods return new ARGB_8888 bitmaps.
 */
package fr.ixsator.product.presentation.infrastructure.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Draws views into bitmaps, and crops bitmaps to a circle.
 */
public class AndroidBitmapManager implements BitmapManager {

    @Override
    public Bitmap viewToBitmap(Context context, View view) {
        // A view that was never measured reports zero, so it is measured here with unspecified
        // specs to get its wanted size.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
        }
        // Math.max keeps both sides at least 1, because Bitmap.createBitmap throws for a zero
        // width or height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the bitmap cropped to the largest centred circle; null stays null.
     */
    @Override
    public Bitmap prepareBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifts the source so that its centre square is sampled. A 200x100 bitmap gives a size of
        // 100 and an offset of (-50, 0).
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }
}
