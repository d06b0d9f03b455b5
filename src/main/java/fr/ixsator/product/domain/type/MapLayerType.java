package fr.ixsator.product.domain.type;

/**
 * Layers that can be drawn over the map.
 */
public enum MapLayerType {
	NONE,
	TRAFFIC_COLOR,
	BIKE_PATH
}
