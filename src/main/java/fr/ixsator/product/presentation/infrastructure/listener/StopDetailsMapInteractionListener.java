/*
 * Routes taps on the stop detail map to a MapInteractionCallback. An item click passes the item
 * and its id converted to an int stop id. An info-window click looks up the PhysicalStopMapEntity
 * in the StopDetailMapAdapter and passes its physical and logical stop ids. A plain map click
 * reports the interaction as cleared.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.MapShapeView;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;
import fr.ixsator.product.presentation.view.adapter.StopDetailMapAdapter;
import fr.ixsator.product.presentation.view.callback.MapInteractionCallback;

public class StopDetailsMapInteractionListener implements MapInteractionListener
{
	private final MapInteractionCallback callback;
	private StopDetailMapAdapter adapter;

	public StopDetailsMapInteractionListener(MapInteractionCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public boolean onMapItemClick(MapItemView mapItemView, MapItemModelType mapItemModelType)
	{
		// Every item type is handled the same way, and the click is always reported as consumed.
		int stopId = Integer.valueOf(mapItemView.getId());
		callback.onMapItemClicked(mapItemView, stopId);
		return true;
	}

	@Override
	public void onCameraMoveStarted(int reason)
	{
		// Delegates to the shared EMPTY listener rather than handling the camera move here.
		MapInteractionListener.EMPTY.onCameraMoveStarted(reason);
	}

	@Override
	public void onCameraIdle(float bearing, PositionBounds bounds)
	{
		// Do nothing
	}

	@Override
	public void onMapClick(Position position)
	{
		callback.onMapInteractionCleared();
	}

	@Override
	public void onMapLongClick(Position position)
	{
		// Do nothing
	}

	@Override
	public void onInfoWindowClick(MapItemView mapItemView)
	{
		// With no adapter from setAdapter, or for an id the adapter does not find, the click is
		// ignored. A found entity is reported through onMapItemDragged.
		if (adapter != null)
		{
			PhysicalStopMapEntity mapEntity = adapter.findStopEntity(mapItemView.getId());

			if (mapEntity != null)
			{
				int physicalStopId = mapEntity.getPhysicalStopId();
				int logicalStopId = mapEntity.getLogicalStopId();
				callback.onMapItemDragged(mapItemView, physicalStopId, logicalStopId);
			}
		}
	}

	@Override
	public void onMapShapeClick(MapShapeView mapShapeView, MapShapeModelType mapShapeModelType)
	{
		// Do nothing
	}

	public void setAdapter(StopDetailMapAdapter adapter)
	{
		this.adapter = adapter;
	}
}
