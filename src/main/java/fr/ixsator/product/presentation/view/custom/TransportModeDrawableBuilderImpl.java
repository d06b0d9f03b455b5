/*
 * Maps transit line ids to generated icon and color resources by building resource names and
 * looking them up with getIdentifier, and uses them to set icons, oval backgrounds and tints on
 * views. Each lookup result is cached per instance in a plain HashMap on first use. A color comes
 * either from a web-supplied color string or from the line's generated color resource. A boolean
 * resource read once in the constructor decides whether web colors may be used at all, and how
 * backgrounds that are not plain colors get recolored.
 */
package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TransportModeDrawableBuilderImpl implements TransportModeDrawableBuilder {
    private final static String TAG = TransportModeDrawableBuilderImpl.class.getName();
    private final DrawableProvider drawableProvider;
    private final DrawablePainter drawablePainter;
    private final ColorProvider colorProvider;
    private final Context context;
    /**
     * When false, web colors are never used, and shaped backgrounds are tinted from the color
     * resource id instead of from a resolved color.
     */
    private final boolean canUseWebLineColor;

    /**
     * Caches lineId to color resource id; getIdentifier returns 0 when no resource matches, and
     * that 0 is cached too, so a missing color is looked up only once.
     */
    private final Map<String, Integer> colorIds;
    /**
     * Caches lineId plus suffix to drawable resource id, with the same caching of 0 for a missing
     * resource.
     */
    private final Map<String, Integer> drawableIds;


    /**
     * For Dagger usage
     */
    @Inject
    public TransportModeDrawableBuilderImpl(DrawableProvider drawableProvider, DrawablePainter drawablePainter,
                                            ColorProvider colorProvider, Context context) {
        this.drawableProvider = drawableProvider;
        this.drawablePainter = drawablePainter;
        this.colorProvider = colorProvider;
        this.context = context;
        this.colorIds = new HashMap<>();
        this.drawableIds = new HashMap<>();
        // Read once here, so the setting stays fixed for the lifetime of this instance.
        this.canUseWebLineColor = this.context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);
    }

    /**
     * Multiplying a white oval by the color gives an oval of exactly that color. If loading throws
     * Resources.NotFoundException this returns null; if only tinting throws, it returns the
     * untinted oval.
     */
    private Drawable createTintedOval(int colorId) {
        Drawable drawable = null;
        try {
            drawable = this.drawableProvider.getDrawable(R.drawable.basic_white_oval);
            this.drawablePainter.tintDrawableWithColorRes(drawable,colorId, PorterDuff.Mode.MULTIPLY);
        } catch (Resources.NotFoundException nfe) {
            Log.e(TAG, nfe.getMessage(),nfe);
        }
        return drawable;
    }

    /**
     * Same steps as bindIconWithSubtype, but the background color comes from the caller's colorId
     * instead of from the line id.
     */
    private void bindModeViews(ImageView imageView, View backgroundView, String lineId, String drawableSuffix, int colorId){
        Drawable drawable = createTintedOval(colorId);
        int identifier = getIconResId(lineId, drawableSuffix);
        imageView.setImageResource(identifier);
        imageView.setContentDescription(lineId+".");
        // The background view is optional; with null, only the icon is set.
        if (backgroundView != null)
            backgroundView.setBackground(drawable);
    }

    private boolean shouldUseWebColor(String webLineColor, boolean isSubline){
        // webLineColor must not be null, since isEmpty would throw. Sublines always fall back to
        // the resource color. For example, with the setting on, "#FF0000" and a non-subline, the
        // web color is used.
        return  canUseWebLineColor && (!webLineColor.isEmpty()) && (!isSubline);
    }
    @Override
    public int getIconResId(String lineId, String drawableSuffix){
        int identifier;
        // the suffix selects another resource, so it is part of the cache key
        String key = lineId + drawableSuffix;
        // Concatenated keys can coincide for different pairs, as with "a" plus "b_c" and "ab" plus
        // "_c", but the resource name is built from the same concatenation, so they resolve to the
        // same id anyway.
        if(drawableIds.containsKey(key)){ identifier = drawableIds.get(key); }
        else{
            // For lineId "bus" and suffix "_48dp" this looks up drawable
            // "generated__mode_bus_48dp" and yields 0 if none exists.
            identifier = context.getResources().getIdentifier("generated__mode_"+lineId+drawableSuffix, "drawable", context.getPackageName());
            drawableIds.put(key,identifier);
        }
        return identifier;
    }

    /**
     * Creates the oval drawable tinted with the color of the given mode
     * @param lineId
     * @return the tinted drawable, or null if a resource is missing
     */
    @Override
    public Drawable getDrawable(String lineId) {
        Drawable drawable = null;
        try {
            // May be 0 when the line has no generated color resource.
            int colorId = getColorResId(lineId);
            drawable = drawableProvider.getDrawable(R.drawable.basic_white_oval);
            this.drawablePainter.tintDrawableWithColorRes(drawable,colorId, PorterDuff.Mode.MULTIPLY);
        } catch (Resources.NotFoundException nfe) {
            Log.e(TAG, nfe.getMessage(),nfe);
        }
        return drawable;
    }

    /**
     * A null or plain-color background is simply replaced by a solid color. A shaped background is
     * kept and recolored with MULTIPLY, which darkens its pixels by the color.
     */
    @Override
    public void applyToView(View view, String lineId, String webLineColor, boolean isSubline){
        final int defaultColorRid = getColorResId(lineId);
        final int color = (shouldUseWebColor(webLineColor, isSubline)) ?
                this.colorProvider.parseColor(webLineColor) : this.colorProvider.getColor(defaultColorRid);
        if(view.getBackground() == null || view.getBackground() instanceof ColorDrawable){
            view.setBackgroundColor(color);
        }else{
            // With web colors enabled, the resolved color is applied even when it came from the
            // resource fallback.
            if(canUseWebLineColor){
                this.drawablePainter.applyColorFilter(view.getBackground(), color, PorterDuff.Mode.MULTIPLY);
            }else{
                this.drawablePainter.tintDrawableWithColorRes(view.getBackground(), defaultColorRid, PorterDuff.Mode.MULTIPLY);
            }
        }

    }

    /**
     * Uses the default "_48dp" icon variant.
     */
    @Override
    public void bindIcon(ImageView imageView, View backgroundView, String lineId) {
        bindIconWithSubtype(imageView, backgroundView, lineId, "_48dp");
    }

    @Override
    public void bindIconWithColor(ImageView imageView, View backgroundView, String lineId, int colorId) {
        bindModeViews(imageView, backgroundView, lineId, "_48dp", colorId);
    }

    @Override
    public void bindIconWithSubtype(ImageView imageView, View backgroundView, String lineId, String drawableSuffix) {
        // getDrawable may return null, in which case setBackground removes the view's background.
        Drawable drawable = getDrawable(lineId);
        int identifier = getIconResId(lineId, drawableSuffix);
        imageView.setImageResource(identifier);
        imageView.setContentDescription(lineId+".");
        if (backgroundView != null)
            backgroundView.setBackground(drawable);
    }

    @Override
    public void bindIconByMode(ImageView iconIv, String lineId, String webLineColor, boolean isSubline) {

        final int defaultColorRid = getColorResId(lineId);
        final int color = shouldUseWebColor(webLineColor, isSubline) ?
                this.colorProvider.parseColor(webLineColor) : this.colorProvider.getColor(defaultColorRid);
        // The single-argument setColorFilter uses SRC_ATOP, so only the icon's opaque pixels take
        // the color.
        iconIv.setColorFilter(color);
    }

    @Override
    public int getColorResId(String lineId){
        int id;
        if(colorIds.containsKey(lineId)){ id = colorIds.get(lineId); }
        else {
            // For lineId "bus" this looks up color "generated__bus_mode_color"; the line id sits
            // mid-name, unlike the icon pattern.
            id = this.context.getResources().getIdentifier("generated__" + lineId + "_mode_color", "color", this.context.getPackageName());
            colorIds.put(lineId, id);
        }
        return id;
    }
    /**
     * Differs from applyToView only in using SRC instead of MULTIPLY for shaped backgrounds, which
     * replaces the drawable's colors rather than multiplying them.
     */
    @Override
    public void applyBackground(View view, String lineId, String webLineColor, boolean isSubline){

        final int defaultColorRid = getColorResId(lineId);
        final int color = (shouldUseWebColor(webLineColor, isSubline)) ?
                this.colorProvider.parseColor(webLineColor) : this.colorProvider.getColor(defaultColorRid);

        if(view.getBackground() == null || view.getBackground() instanceof ColorDrawable){
            view.setBackgroundColor(color);
        }else{
            if (canUseWebLineColor) {
                this.drawablePainter.applyColorFilter(view.getBackground(), color, PorterDuff.Mode.SRC);
            }else {
                this.drawablePainter.tintDrawableWithColorRes(view.getBackground(), defaultColorRid, PorterDuff.Mode.SRC);
            }
        }
    }



    @Override
    public void bindBackgroundIcon(ImageView imageView, View backgroundView, String modeName){

        // backgroundView is not checked for null here and must be non-null.
        final int resId = getIconResId(modeName, "_48dp");

        final Drawable drawable = drawableProvider.getDrawable(R.drawable.basic_white_ring_black);

        imageView.setImageResource(resId);
        imageView.setContentDescription(modeName+".");

        // Runs after setImageResource, so getDrawable returns the newly set icon.
        this.drawablePainter.tintDrawableWithColorRes(imageView.getDrawable(),
                R.color.generated__transport_mode_drawable_builder_impl__drawable__tint_color, PorterDuff.Mode.MULTIPLY);

        backgroundView.setBackground(drawable);

        // setImageTintList exists only from API 21. Every listed state maps to the same color, so
        // the tint does not change between enabled, checked and pressed.
        if (Build.VERSION.SDK_INT >= 21) {
            ColorStateList csl = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_checked},
                            new int[]{android.R.attr.state_pressed}
                    },
                    new int[]{
                            context.getResources().getColor(R.color.generated__transport_mode_drawable_builder_impl__drawable_tab__tint_color),
                            context.getResources().getColor(R.color.generated__transport_mode_drawable_builder_impl__drawable_tab__tint_color),
                            context.getResources().getColor(R.color.generated__transport_mode_drawable_builder_impl__drawable_tab__tint_color),
                            context.getResources().getColor(R.color.generated__transport_mode_drawable_builder_impl__drawable_tab__tint_color)
                    }
            );
            imageView.setImageTintList(csl);
        }
    }
}
