/*
 * Handles taps on a map of point-of-interest markers and tracks one selected MapMarkerEntity. A
 * marker click looks the entity up by id in the PoiMapMarkerListAdapter, marks it selected and
 * tells the PoiMapInteractionCallback. An info-window click looks the entity up the same way and
 * asks the callback for an around-me search with its type and marker id. A plain map click
 * deselects the marker and reports the map as cleared. Until setAdapter is called, marker and
 * info-window clicks do nothing.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.MapShapeView;
import fr.ixsator.mapwrapperlib.view.google.MarkerItemView;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.view.adapter.PoiMapMarkerListAdapter;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.callback.PoiMapInteractionCallback;

public class PoiMapInteractionListener implements MapInteractionListener
{
	private final PoiMapInteractionCallback callback;
	/**
	 * The marker currently flagged as selected; deselecting clears only its flag, and the field
	 * keeps the reference.
	 */
	private MapMarkerEntity selectedMarker;
	private PoiMapMarkerListAdapter adapter;

	public PoiMapInteractionListener(PoiMapInteractionCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public boolean onMapItemClick(MapItemView mapItemView, MapItemModelType mapItemModelType)
	{

		// Only MARKER items are handled, and the view is then cast to MarkerItemView to read its
		// id. An id the adapter does not know leaves the current selection unchanged.
		if (mapItemModelType.equals(MapItemModelType.MARKER))
		{
			MarkerItemView markerOptions = (MarkerItemView) mapItemView;
			if (adapter != null)
			{
				MapMarkerEntity mapMarkerEntity = adapter.getMarkerEntityById(markerOptions.getId());
				if (mapMarkerEntity != null)
				{
						setSelectedMarker(mapMarkerEntity);
						callback.onPoiItemClicked(mapItemView);
				}
			}
		}
		// Returns true for every item type, including the types that are not handled above.
		return true;
	}

	@Override
	public void onCameraMoveStarted(int reason)
	{
		// Do nothing
	}

	@Override
	public void onCameraIdle(float bearing, PositionBounds bounds)
	{
		// Do nothing
	}

	@Override
	public void onMapClick(Position position)
	{
		// Clears the current marker's flag but keeps the reference, then reports the map as
		// cleared even when no marker was selected.
		if (selectedMarker != null)
			selectedMarker.setSelected(false);

		callback.onPoiMapCleared();
	}

	@Override
	public void onMapLongClick(Position position)
	{
		// Do nothing
	}

	@Override
	public void onInfoWindowClick(MapItemView mapItemView)
	{
		// With no adapter set, or for an id the adapter cannot find, the info-window click is
		// ignored.
		if (adapter != null)
		{
			MapMarkerEntity mapMarkerEntity = adapter.getMarkerEntityById(mapItemView.getId());
			if (mapMarkerEntity != null)
			{
				AroundMeType type = mapMarkerEntity.getType();
				String mapMarkerId = mapMarkerEntity.getMapMarkerId();
				callback.onAroundMeSearch(type, mapMarkerId);
			}
		}
	}

	@Override
	public void onMapShapeClick(MapShapeView mapShapeView, MapShapeModelType mapShapeModelType)
	{
		// Do nothing
	}

	/**
	 * Clears the previous marker's flag first, so at most one marker stays flagged. A null
	 * argument only does that clearing and leaves the field pointing at the old marker.
	 */
	public void setSelectedMarker(MapMarkerEntity selectedMarker)
	{
		if (this.selectedMarker != null)
			this.selectedMarker.setSelected(false);

		if (selectedMarker != null)
		{
			this.selectedMarker = selectedMarker;
			this.selectedMarker.setSelected(true);
		}
	}

	public void setAdapter(PoiMapMarkerListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
