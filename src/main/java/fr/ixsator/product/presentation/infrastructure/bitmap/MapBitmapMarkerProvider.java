/*
 * Turns app resources and inflated layouts into Bitmap images for map markers. A bitmap comes
 * about in one of three ways: a drawable resource is decoded directly with BitmapFactory, a
 * CustomMarkerView or MapStopPointSelected is built in code, or an XML layout is inflated and its
 * views are filled. The last two are drawn to a bitmap through the injected
 * BitmapManager.viewToBitmap, with the activity as context. Colors, backgrounds and transport-mode
 * icons come from TransportModeDrawableBuilder. The only mutable state is a per-instance cache of
 * category icon resource ids.
 */
package fr.ixsator.product.presentation.infrastructure.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.model.mapper.PoiMapDrawableMapper;
import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;
import fr.ixsator.product.presentation.view.custom.CustomMarkerView;
import fr.ixsator.product.presentation.view.custom.MapStopPointSelected;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.type.TrafficDisruptionSpecificTypeIcon;

import javax.inject.Inject;

/**
 * The purpose of this class is to create bitmap, use to create marker on map, from different source.
 */
public class MapBitmapMarkerProvider implements BitmapMarkerProvider
{

	/**
	 * These collaborators are held for the provider's lifetime; the activity supplies the
	 * resources, the inflaters and the rendering context for every view-based marker.
	 */
	private final Activity activity;
	private final DrawablePainter drawablePainter;
	private final BitmapManager bitmapManager;
	private final TransportModeDrawableBuilder drawableBuilder;
	private final DrawableProvider drawableProvider;

	// Cache used by getCategoryIconResource
	private final SparseIntArray categoryIconCache;
	// Layout inflater used to inflate xml into view objects
	private final LayoutInflater inflater;

	/**
	 * The cache starts empty and getCategoryIconResource fills it lazily; the inflater is built
	 * once from the activity and reused by getLineMarker.
	 */
	@Inject
	public MapBitmapMarkerProvider(final Activity activity, final DrawablePainter drawablePainter, final BitmapManager bitmapManager, final TransportModeDrawableBuilder drawableBuilder, final DrawableProvider drawableProvider,
			final PoiMapDrawableMapper poiMapDrawableMapper)
	{
		this.activity = activity;
		this.drawablePainter = drawablePainter;
		this.bitmapManager = bitmapManager;
		this.drawableBuilder = drawableBuilder;
		this.drawableProvider = drawableProvider;

		categoryIconCache = new SparseIntArray();
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public Bitmap getDefaultPoiMarker()
	{
		// A ring background, a 24dp stop icon and a tint color resource are combined in one view
		// and then drawn; each call builds a new view and a new bitmap.
		CustomMarkerView markerView = new CustomMarkerView(activity, R.drawable.basic_white_ring, R.drawable.generated__ic_stop_24dp, R.color.generated__map_bitmap_marker_provider__default_poi__tint_color);
		return bitmapManager.viewToBitmap(activity, markerView);
	}

	@Override
	public Bitmap getColoredStopMarker(int color)
	{
		// This uses the same ring as the default POI marker with the smaller 18dp stop icon; the
		// caller's color goes into the constructor slot that getDefaultPoiMarker fills with a
		// color resource id.
		CustomMarkerView markerView = new CustomMarkerView(activity, R.drawable.basic_white_ring, R.drawable.generated__ic_stop_18dp, color);
		return bitmapManager.viewToBitmap(activity, markerView);
	}

	@Override
	public Bitmap getLineMarker(Line line)
	{

		// Creation of structuring line marker
		View viewAdapter = inflater.inflate(R.layout.info_windows_structuring_line, null);

		// The view was inflated without a parent because it is only drawn to a bitmap and never
		// attached; the label takes the line's short name.
		final TextView lineShortNameTextView = (TextView) viewAdapter.findViewById(R.id.info_windows_main__text);
		lineShortNameTextView.setText(line.getShortName());

		ImageView iconImageView = (ImageView) viewAdapter.findViewById(R.id.info_windows__image);
		// The icon is picked from the name of the line's transport mode plus the 24dp suffix, and
		// the builder also receives the whole inflated view.
		drawableBuilder.bindIconWithSubtype(iconImageView, viewAdapter, line.getTransportMode().getName(), "_24dp");

		LinearLayout linearLayout = (LinearLayout) viewAdapter.findViewById(R.id.info_windows__container);
		// Color.parseColor throws IllegalArgumentException when the line color is not a parsable
		// string such as "#RRGGBB", so a malformed line color stops marker creation.
		linearLayout.setBackgroundColor(Color.parseColor(line.getColor()));

		return bitmapManager.viewToBitmap(activity, viewAdapter);
	}

	/**
	 * {@inheritDoc}
	 *
	 * NB : This method utilize, through {@link #getCategoryIconResource(CategoryType)}, a lazy loading for the pictures
	 */
	@Override
	public Bitmap getCategoryMarker(CategoryType category)
	{
		// Only the resource id goes through the cache; the bitmap is decoded again on every call.
		int drawableId = getCategoryIconResource(category);
		return BitmapFactory.decodeResource(activity.getResources(), drawableId);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * The method will use custom marker for transport mode : Airport and train.
	 * <p>
	 * For other transport mode, default stop point marker will be generated
	 */
	@Override
	public Bitmap getTransportModeMarker(TransportModeType transportMode)
	{
		Bitmap result;
		// Switching on a null transportMode throws NullPointerException.
		switch (transportMode)
		{
		// AIR and TRAIN decode fixed "selected" drawables and do not use the builder at all.
		case AIR:
			// Choose custom marker for air transport mode
			result = BitmapFactory.decodeResource(activity.getResources(), R.drawable.generated__poi_map_airport_selected);
			break;

		case TRAIN:
			// Choose custom marker for train transport mode
			result = BitmapFactory.decodeResource(activity.getResources(), R.drawable.generated__poi_map_train_station_selected);
			break;

		default:
			// Create basic default marker for transport mode
			MapStopPointSelected mapStopPointSelected = new MapStopPointSelected(activity, TransportModeDrawableType.fromTransportType(transportMode).getStopIconRes());
			// The stop icon and the hint flag both come from the mode's TransportModeDrawableType;
			// the builder's color for the mode is applied only when that boolean resource is true,
			// otherwise no hint color is set.
			if (activity.getResources().getBoolean(TransportModeDrawableType.fromTransportType(transportMode).getHintResId()))
			{
				mapStopPointSelected.setHintColor(drawableBuilder.getColorResId(transportMode.getName()));
			}
			result = bitmapManager.viewToBitmap(activity, mapStopPointSelected);
			break;
		}
		return result;
	}

	@Override
	public Bitmap getItineraryMarker(MapItineraryType itineraryType)
	{

		// The resource id comes from the enum constant itself, so a new MapItineraryType needs no
		// change here.
		int itineraryIconResourceId = itineraryType.getIconResourceId();

		return BitmapFactory.decodeResource(activity.getResources(), itineraryIconResourceId);
	}

	@Override
	public Bitmap getDisruptionMarker(TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon)
	{
		return BitmapFactory.decodeResource(activity.getResources(), trafficDisruptionSpecificTypeIcon.getMapIconResId());
	}

	@Override
	public Bitmap getMarkerForTransportCode(final String transportCode)
	{
		final Bitmap result;
		// equals is called on transportCode, so it must not be null. Airport and train codes get
		// the unselected drawables, unlike getTransportModeMarker, which uses the selected ones;
		// every other code falls through to getLineMarkerByCode and gets a ring marker colored by
		// the builder.
		if (transportCode.equals(TransportModeType.AIR.getCode()))
		{
			result = BitmapFactory.decodeResource(activity.getResources(), R.drawable.generated__poi_map_airport);
		}
		else if (transportCode.equals(TransportModeType.TRAIN.getCode()))
		{
			result = BitmapFactory.decodeResource(activity.getResources(), R.drawable.generated__poi_map_train_station);
		}
		else
		{
			result = this.getLineMarkerByCode(transportCode);
		}
		return result;
	}

	@Override
	public int getCategoryIconResource(CategoryType category)
	{

		// The cache is keyed by the enum ordinal. On a miss (a negative indexOfKey), the map icon
		// is looked up through CategoryIcon.fromCategoryType and stored, so each category is
		// resolved once per provider instance.
		if (this.categoryIconCache.indexOfKey(category.ordinal()) < 0)
		{
			for (final CategoryIcon icon : CategoryIcon.values())
			{
				final int resource = CategoryIcon.fromCategoryType(category).getMapIconRes();
				this.categoryIconCache.put(category.ordinal(), resource);
			}
		}

		// The stop POI drawable is returned only when no entry exists for this ordinal.
		return this.categoryIconCache.get(category.ordinal(), R.drawable.generated__poi_map_stop);
	}

	@Override
	public Bitmap getHighlightedMarker()
	{
		// This marker differs from the default POI marker only in its ring drawable and its tint
		// color resource.
		CustomMarkerView markerView = new CustomMarkerView(activity, R.drawable.highlighted_ring_for_marker, R.drawable.generated__ic_stop_24dp, R.color.generated__map_bitmap_marker_provider__highlighted__tint_color);
		return bitmapManager.viewToBitmap(activity, markerView);
	}

	@Override
	public Bitmap getSelectedStopMarker(int color)
	{

		// The view is inflated with the activity's own layout inflater rather than the cached
		// field, with a null parent because it is only drawn to a bitmap.
		final View markerView = activity.getLayoutInflater().inflate(R.layout.around_me_selected_stop, null);

		final ImageView stopImageView = (ImageView) markerView.findViewById(R.id.around_me_selected_stop);

		final Drawable sourceDrawable = this.drawableProvider.getDrawable(R.drawable.generated__ic_stop_18dp);

		// SRC_IN keeps the icon's alpha and replaces its pixels with the given color, so the stop
		// icon becomes a solid shape in that color.
		this.drawablePainter.applyColorFilter(sourceDrawable, color, PorterDuff.Mode.SRC_IN);

		stopImageView.setImageDrawable(sourceDrawable);

		final Bitmap result = this.bitmapManager.viewToBitmap(this.activity, markerView);

		return result;

	}

	@Override
	public Bitmap getLineMarkerByCode(final String transportCode)
	{
		// The builder maps the transport code to a color value, which goes straight into the
		// marker view's tint slot.
		int color = drawableBuilder.getColorResId(transportCode);
		final CustomMarkerView markerView = new CustomMarkerView(activity, R.drawable.basic_white_ring, R.drawable.generated__ic_stop_18dp, color);

		return this.bitmapManager.viewToBitmap(activity, markerView);
	}

	@Override
	public Bitmap getPinMarker()
	{
		// The pin is decoded as it is, with no ring and no tint.
		return BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pin_36dp);
	}

	@Override
	public Bitmap getCategoryIconBitmap(CategoryType category)
	{
		final CategoryIcon categoryIcon = CategoryIcon.fromCategoryType(category);
		// This uses the category's fallback map icon, not the map icon that
		// getCategoryIconResource caches.
		return BitmapFactory.decodeResource(activity.getResources(), categoryIcon.getMapFallbackIconRes());
	}

	@Override
	public Bitmap getVehicleMarker(String code)
	{
		// Unlike the other ring markers, the background drawable comes from the builder for this
		// code. The icon id is built from the code plus the 24dp suffix, and the tint is a fixed
		// vehicle color resource.
		final Drawable drawable = drawableBuilder.getDrawable(code);
		final int idIconDrawableSdk = drawableBuilder.getIconResId(code, "_24dp");
		final CustomMarkerView customMarkerView = new CustomMarkerView(activity, drawable, idIconDrawableSdk, R.color.generated__map_bitmap_marker_provider__vehicle__tint_color);
		return bitmapManager.viewToBitmap(activity, customMarkerView);
	}

    @Override
    public Bitmap getSelectedPinMarker()
    {
        // This reuses the selected-stop layout, but the pin drawable goes into its image view with
        // no color filter applied.
        final View markerView = activity.getLayoutInflater().inflate(R.layout.around_me_selected_stop, null);

        final ImageView stopImageView = (ImageView) markerView.findViewById(R.id.around_me_selected_stop);

        stopImageView.setImageDrawable(this.drawableProvider.getDrawable(R.drawable.pin));

        final Bitmap result = this.bitmapManager.viewToBitmap(this.activity, markerView);

        return result;
    }

}
