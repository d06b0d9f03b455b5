package fr.ixsator.product.presentation.infrastructure.bitmap;

import android.graphics.Bitmap;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.type.TrafficDisruptionSpecificTypeIcon;

/**
 * The purpose of this class is to create bitmap, use to create marker on map, from different source.
 */
public interface BitmapMarkerProvider {

	/**
	 * Generates a Marker for a default POI.
	 *
	 * @return the Bitmap version of the Marker
	 */
	public Bitmap getDefaultPoiMarker();

	/**
	 * Generates a colored stop Marker.
	 *
	 * @param color
	 *            the color to use for the stop Marker
	 * @return the Bitmap version of the Marker
	 */
	public Bitmap getColoredStopMarker(int color);

	/**
	 * Generates a "Structuring Line" marker.
	 * 
	 * @param line
	 *            Line used to generate marker
	 * @return Bitmap version of the Marker
	 */
	public Bitmap getLineMarker(Line line);

	/**
	 * Generates a marker for a POI category.
	 *
	 * @param poiCategory
	 *            the POI category to use for the icon in Marker
	 * @return the Bitmap version of the Marker
	 */
	public Bitmap getCategoryMarker(CategoryType poiCategory);

	/**
	 * Generates a marker for a transport mode.
	 * 
	 * @param transportMode
	 *            Transport-mode to create the marker
	 * @return Bitmap version of the Marker
	 */
	public Bitmap getTransportModeMarker(TransportModeType transportMode);

	/**
	 * Provides a {@link Bitmap} for itinerary markers from a MapItineraryType
	 * 
	 * @param itineraryType
	 *            the itinerary type to get the marker for
	 * @return A bitmap
	 */
	public Bitmap getItineraryMarker(MapItineraryType itineraryType);

	/**
	 * Provides a {@link Bitmap} for disruption markers
	 * 
	 * @param trafficDisruptionSpecificTypeIcon
	 *            the disruption icon type
	 * @return A bitmap
	 */
	public Bitmap getDisruptionMarker(TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon);

	/**
	 * Provides a {@link Bitmap} for the correspond specific marker of the desire transport code.
	 * 
	 * @param transportCode
	 *            to search marker
	 * @return {@link Bitmap} corresponding to the marker of the {@code transportCode}
	 */
	public Bitmap getMarkerForTransportCode(String transportCode);

	/**
	 * Provides the adequate icon resource for displaying a category icon
	 * 
	 * @param category
	 *            the PoiCategory to return the resource For
	 * @return The resource identifier containing the category icon
	 */
	public int getCategoryIconResource(CategoryType category);

	/**
	 * Generates a Marker colored with the highlighted color
	 *
	 * @return the Bitmap version of the Marker
	 */
	public Bitmap getHighlightedMarker();

	/**
	 * Generates a colored selected stop Marker.
	 *
	 * @param color
	 *            the color to use for the stop Marker
	 * @return the Bitmap version of the Marker
	 */
	public Bitmap getSelectedStopMarker(int color);

	/**
	 * Generates a stop Marker colored for the given transport code.
	 *
	 * @param transportCode
	 *            the transport code giving the color
	 * @return the Bitmap version of the Marker
	 */
	public Bitmap getLineMarkerByCode(String transportCode);

	/**
	 * Generates a Marker for a default Pin
	 *
	 * @return the Bitmap version of the Marker
	 */
	public Bitmap getPinMarker();

	/**
	 * Getter on category icon
	 * 
	 * @param category
	 *            the category to get the icon for
	 * @return bitmap version of the category icon
	 */
	public Bitmap getCategoryIconBitmap(CategoryType category);

	/**
	 * Generates a "Vehicle" marker.
	 * 
	 * @param code
	 *            transport-mode code of vehicle to create the marker
	 * @return Bitmap version of the Marker
	 */
	public Bitmap getVehicleMarker(String code);

	/**
     *
     * Generates a Marker for a selected Pin
     *
     * @return the Bitmap version of the Marker
     */
	public Bitmap getSelectedPinMarker();
}
