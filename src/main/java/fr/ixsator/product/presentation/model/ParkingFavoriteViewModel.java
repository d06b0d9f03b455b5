/*
 * Immutable favorite entry for a parking: display values (name, locality, status, capacity, free
 * places, distance, icon) plus the TripPoint it refers to. It serves the favorites list through
 * FavoriteItemViewModel and trip-point consumers through TripPointEntity. The constructor fixes
 * every value, and the getters only read them back.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

public class ParkingFavoriteViewModel implements FavoriteItemViewModel, TripPointEntity{

    private final int id;

    private final String name;

    private final String localityName;

    private final String status;

    private final int carCapacity;

    /**
     * Stored as given, apart from carCapacity; nothing here keeps freePlace within carCapacity.
     */
    private final int freePlace;

    private final int distance;

    private final CategoryIcon categoryIcon;

    private final TripPoint tripPoint;

    private final boolean hasRealTime;

    public ParkingFavoriteViewModel(int id, String name, String localityName, String status, int carCapacity,
                                    int freePlace, int distance, CategoryIcon categoryIcon, TripPoint tripPoint, boolean hasRealTime) {
        this.id = id;
        this.name = name;
        this.localityName = localityName;
        this.status = status;
        this.carCapacity = carCapacity;
        this.freePlace = freePlace;
        this.distance = distance;
        this.categoryIcon = categoryIcon;
        this.tripPoint = tripPoint;
        this.hasRealTime = hasRealTime;
    }

    public int getCarCapacity() {
        return carCapacity;
    }

    @Override
    public CategoryIcon getCategoryIcon() {
        return categoryIcon;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public FavoriteEntityType getFavoriteType() {
        // The type is always PARKING whatever the constructor received, unlike the place favorite,
        // which takes its type as an argument.
        return FavoriteEntityType.PARKING;
    }

    public int getFreePlace() {
        return freePlace;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getIdFavorite() {
        // The favorite key is the decimal form of id, so id 42 gives "42"; getId and getIdFavorite
        // therefore always name the same item.
        return String.valueOf(id);
    }

    @Override
    public String getLocalityName() {
        return localityName;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public TripPoint getTripPoint() {
        return tripPoint;
    }

    /**
     * Returns the constructor value as is; no other field is derived from this flag.
     */
    public boolean hasRealTime(){
        return hasRealTime;
    }
}
