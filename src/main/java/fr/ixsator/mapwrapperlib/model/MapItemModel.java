package fr.ixsator.mapwrapperlib.model;

/**
 * Data structure used to represent an item on the map, whatever its real implementation.
 */
public interface MapItemModel {

    /**
     * Get this model's bearing from north
     *
     * @return a float following the Google Maps convention
     */
    float getBearing();


    /**
     * Get this model's unique identifier
     *
     * @return the model's unique id
     */
    String getId();

    /**
     * Get this model's geographical position
     *
     * @return the geographical position of the model
     */
    Position getPosition();

    /**
     * Get this model's speed
     *
     * @return the model's speed
     */
    float getSpeed();

    /**
     * Get this model's type
     *
     * @return the model's type
     */
    MapItemModelType getType();
}
