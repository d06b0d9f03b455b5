package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.MapShapeView;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;
import fr.ixsator.product.presentation.view.adapter.MapLineAdapter;
import fr.ixsator.product.presentation.view.adapter.VehicleOnMapAdapter;
import fr.ixsator.product.presentation.view.callback.MapInteractionCallback;

/**
 * Handles map events on the line details screen by asking the line adapter and the vehicle adapter
 * which marker was touched. Stop markers are reported with their stop ids, vehicle markers are
 * reported by marker id, and a plain map click clears the current interaction. Camera, shape and
 * long-click events are ignored.
 */
public class LineDetailsMapInteractionListener
  implements MapInteractionListener
{
  private final MapLineAdapter lineAdapter;
  private final VehicleOnMapAdapter vehicleAdapter;
  private final MapInteractionCallback mapInteractionCallback;
  
  public LineDetailsMapInteractionListener(MapLineAdapter lineAdapter, VehicleOnMapAdapter vehicleAdapter, MapInteractionCallback mapInteractionCallback)
  {
    this.lineAdapter = lineAdapter;
    this.vehicleAdapter = vehicleAdapter;
    this.mapInteractionCallback = mapInteractionCallback;
  }
  
  @Override
  public void onCameraIdle(float zoom, PositionBounds bounds) {}
  
  @Override
  public void onCameraMoveStarted(int reason) {}
  
  @Override
  public void onMapClick(Position position)
  {
    // Any tap on empty map area clears the current selection, whatever the position.
    this.mapInteractionCallback.onMapInteractionCleared();
  }
  
  @Override
  public void onInfoWindowClick(MapItemView mapItemView)
  {
    // Does nothing when there is no line adapter or when the marker is not a known stop.
    if (this.lineAdapter != null)
    {
      PhysicalStopMapEntity stopEntity = this.lineAdapter.getStopEntityByMarkerId(mapItemView.getId());
      if (stopEntity != null)
      {
        int physicalStopId = stopEntity.getPhysicalStopId();
        int logicalStopId = stopEntity.getLogicalStopId();
        // An info window click is reported through onMapItemDragged with both the physical and the
        // logical stop ids.
        this.mapInteractionCallback.onMapItemDragged(mapItemView, physicalStopId, logicalStopId);
      }
    }
  }
  
  @Override
  public void onMapShapeClick(MapShapeView mapShapeView, MapShapeModelType shapeType) {}
  
  @Override
  public boolean onMapItemClick(MapItemView mapItemView, MapItemModelType itemType)
  {
    // Stops are checked before vehicles, so a marker id known to both adapters is treated as a
    // stop.
    PhysicalStopMapEntity stopEntity = this.lineAdapter.getStopEntityByMarkerId(mapItemView.getId());
    if (stopEntity != null)
    {
      int physicalStopId = stopEntity.getPhysicalStopId();
      this.mapInteractionCallback.onMapItemClicked(mapItemView, physicalStopId);
      return true;
    }
    // A vehicle marker is reported with its own view id as the label id.
    if (this.vehicleAdapter.containsVehicle(mapItemView.getId()))
    {
      this.mapInteractionCallback.onMapItemLabelClicked(mapItemView, mapItemView.getId());
      return true;
    }
    // Returning false leaves markers that are neither stops nor vehicles to the map's default
    // click handling. Returning true above consumes the event.
    return false;
  }
  
  @Override
  public void onMapLongClick(Position position) {}
}
