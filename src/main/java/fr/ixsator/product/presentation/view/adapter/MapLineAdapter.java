/*
 * Supplies a map with one line's stops as markers and its geometry sections as polylines, and
 * fills the info window of a tapped stop with that stop's name. Until setLineDetails installs real
 * data, lineDetails is the NO_OP entity and lineColor is 0. setLineDetails derives the line color
 * and recolors the stop icons. The map side reads shapes through getCount and getShape and markers
 * through getItemCount and getItem, each by index. Markers carry string marker ids that
 * getStopEntityByMarkerId parses back to find a stop. The selected stop is held as an id, with -1
 * meaning none, and it is read only when getItem builds a marker.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.model.google.PolylineShapeModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapInfoWindowAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapShapeAdapter;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;
import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

/**
 * Map adapter to draw a line on a map
 */
public class MapLineAdapter implements MapInfoWindowAdapter, MapItemAdapter, MapShapeAdapter {

	/**
	 * Read once from a boolean resource; it decides whether setLineDetails parses the color sent
	 * with the line or derives it from the transport mode.
	 */
	private final boolean useLineColorFromWebService;

	private final Context context;

	/**
	 * Starts as NO_OP rather than null, so counts and lookups can run before setLineDetails;
	 * setLineDetails replaces it as a whole.
	 */
	private LineDetailsMapEntity lineDetails;

	/**
	 * Starts as the generic highlighted marker; setLineDetails replaces it with a marker drawn in
	 * the line color.
	 */
	private BitmapDescriptor selectedIcon;

	/**
	 * Starts as the generic POI marker; setLineDetails replaces it with a stop marker drawn in the
	 * line color.
	 */
	private BitmapDescriptor defaultIcon;

	/**
	 * Departure and arrival icons are set once and are not recolored by setLineDetails.
	 */
	private final BitmapDescriptor departureIcon;

	private final BitmapDescriptor arrivalIcon;

	/**
	 * Compared with physical stop ids in getItem; -1 is the sentinel for no selection.
	 */
	private int selectedStopId;

	/**
	 * Stays 0 until setLineDetails runs; getShape and the recolored icons both take their color
	 * from it.
	 */
	private int lineColor;

	private final ColorProvider colorProvider;

	private final BitmapMarkerProvider markerProvider;

	private final TransportModeDrawableBuilder transportModeDrawableBuilder;

	/**
	 * One inflated view is shared by every info window; getInfoContents overwrites its text on
	 * each call.
	 */
	private final View infoWindowView;

	public MapLineAdapter(Context context, //
						  BitmapMarkerProvider markerProvider, //
						  ColorProvider colorProvider, //
						  TransportModeDrawableBuilder transportModeDrawableBuilder) {
		this.context = context;
		this.markerProvider = markerProvider;
		this.lineDetails = LineDetailsMapEntity.NO_OP;
		this.colorProvider = colorProvider;
		this.transportModeDrawableBuilder = transportModeDrawableBuilder;
		// These icons are placeholders; setLineDetails overwrites the default and selected ones.
		this.defaultIcon = BitmapDescriptorFactory.fromBitmap(markerProvider.getDefaultPoiMarker());
		this.departureIcon = BitmapDescriptorFactory.fromBitmap(markerProvider.getItineraryMarker(MapItineraryType.DEPARTURE));
		this.arrivalIcon = BitmapDescriptorFactory.fromBitmap(markerProvider.getItineraryMarker(MapItineraryType.ARRIVAL));
		this.selectedIcon = BitmapDescriptorFactory.fromBitmap(markerProvider.getHighlightedMarker());
		LayoutInflater inflater = LayoutInflater.from(context);

		// Inflate R.layout.info_windows as the layout for the info window
		infoWindowView = inflater.inflate(R.layout.info_windows, null);
		this.selectedStopId = -1;
		this.useLineColorFromWebService = context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);
	}

	/**
	 * One polyline per geometry section; getShape indexes the same list, so valid positions are 0
	 * to getCount() - 1.
	 */
	@Override
	public int getCount() {
		return lineDetails.getMapLineEntity().getGeometrySectionEntityList().size();
	}

	@Override
	public int getItemCount() {
		// Yields 0 when lineDetails is null; otherwise it gives one marker per physical stop view
		// model.
		return (lineDetails != null ? lineDetails.getPhysicalStopMapViewModels().size() : 0);
	}

	@Override
	public View getInfoWindow(String markerId) {
		// No custom frame is supplied; only the inner contents come from getInfoContents.
		return null;
	}

	/**
	 * Returns null when no stop has this marker id. A non-numeric id makes getStopEntityByMarkerId
	 * throw NumberFormatException.
	 */
	@Override
	public View getInfoContents(String markerId) {
		View view = null;

		PhysicalStopMapEntity entity = this.getStopEntityByMarkerId(markerId);

		if (entity != null) {
			// TextView to display the stop name
			TextView textView = (TextView) infoWindowView.findViewById(R.id.info_windows_main__text);

			textView.setText(entity.getPhysicalStopName());
			view = infoWindowView;
		}

		return view;
	}

	@Override
	public MapShapeModel getShape(int position) {
		GeometrySectionEntity geometrySectionEntity = lineDetails.getMapLineEntity().getGeometrySectionEntityList().get(position);
		// The width comes from a dimension resource in pixels, and the color is lineColor at call
		// time, so shapes built before setLineDetails get color 0.
		PolylineOptions polylineOptions = new PolylineOptions().addAll(geometrySectionEntity.getSectionGeometryCoordinates()).width(context.getResources().getDimension(R.dimen.map_polyline_width)).color(lineColor);

		// The section's id becomes the shape id, and every shape is marked visible.
		return new PolylineShapeModel.Builder(geometrySectionEntity.getId(), polylineOptions)
				.setVisible(true)
				.build();
	}

	@Override
	public MapItemModel getItem(int position) {

		PhysicalStopMapViewModel physicalStopMapViewModel = lineDetails.getPhysicalStopMapViewModels()
				.get(position);

		MarkerOptions markerOptions = new MarkerOptions();

		// All three flags compare the stop's physical id, so one stop can be selected and
		// departure at once.
		boolean isStopSelected = physicalStopMapViewModel.getStopMapEntity().getPhysicalStopId() == selectedStopId;
		boolean isStopDeparture = physicalStopMapViewModel.getStopMapEntity().getPhysicalStopId() == lineDetails.getDepartureStopId();
		boolean isStopArrival = physicalStopMapViewModel.getStopMapEntity().getPhysicalStopId() == lineDetails.getArrivalStopId();

		// Precedence is selected, then departure, then arrival, then default. zIndex looks only at
		// departure and arrival, so a selected departure stop shows the selected icon at z 2.
		markerOptions.icon(isStopSelected ? selectedIcon : isStopDeparture ? departureIcon : isStopArrival ? arrivalIcon : defaultIcon)
				.zIndex(isStopDeparture || isStopArrival ? 2.0F : 1.0F);

		Position stopPosition = physicalStopMapViewModel.getPosition();
		markerOptions.position(new LatLng(stopPosition.getLatitude(), stopPosition.getLongitude()));

		markerOptions.title(physicalStopMapViewModel.getTitle());
		// Anchoring at the center puts the middle of the icon on the stop's coordinates.
		markerOptions.anchor(0.5F, 0.5F);

		// The integer marker id is stored as a string; getStopEntityByMarkerId parses it back to
		// match a tap to its stop.
		return new MarkerItemModel.Builder(String.valueOf(physicalStopMapViewModel.getMarkerId()), markerOptions).build();
	}

	/**
	 * lineColor must be computed before the icons are rebuilt below, because both icons are drawn
	 * in that color.
	 */
	public void setLineDetails(LineDetailsMapEntity lineDetails) {
		this.lineDetails = lineDetails;
		TransportModeType transportModeType = this.lineDetails.getTransportModeType();

		if (this.useLineColorFromWebService) {
			this.lineColor = this.colorProvider.parseColor(lineDetails.getLineColor());
		} else {
			// A color resource id is looked up from the transport mode's name and then resolved to
			// a color int.
			int fillColor = transportModeDrawableBuilder.getColorResId(transportModeType.getName());
			this.lineColor = colorProvider.getColor(fillColor);
		}

		this.defaultIcon = BitmapDescriptorFactory.fromBitmap(this.markerProvider.getColoredStopMarker(this.lineColor));
		this.selectedIcon = BitmapDescriptorFactory.fromBitmap(this.markerProvider.getSelectedStopMarker(this.lineColor));
	}

	/**
	 * @return the physical stop entity for the provided marker id
	 */
	public PhysicalStopMapEntity getStopEntityByMarkerId(String markerIdAsString) {
		// Integer.valueOf throws NumberFormatException for non-numeric ids. The scan is linear, so
		// with duplicate marker ids the first match wins; null means none matched.
		int markerIdAsInteger = Integer.valueOf(markerIdAsString);
		PhysicalStopMapEntity entity = null;

		for (PhysicalStopMapViewModel mapViewModel : lineDetails.getPhysicalStopMapViewModels()) {
			if (mapViewModel.getMarkerId() == markerIdAsInteger) {
				entity = mapViewModel.getStopMapEntity();
				break;
			}
		}

		return entity;
	}

	/**
	 * Unselect selected stop
	 */
	public void clearSelectedStop() {
		// Resets to the -1 sentinel that hasSelectedStop tests for.
		this.selectedStopId = -1;
	}

	/**
	 * Update selected stop identifier
	 */
	public void setSelectedStopId(int selectedStopId) {
		// No check is made on the value, so passing -1 has the same effect as clearSelectedStop.
		this.selectedStopId = selectedStopId;
	}

	/**
	 * @return true if a stop is currently selected
	 */
	public boolean hasSelectedStop() {
		return this.selectedStopId != -1;
	}
}
