package fr.ixsator.product.presentation.model.entity;

/**
 * Something shown around the user that has a marker on the map, found again by its marker id.
 */
public interface AroundMeEntityMapInteraction {
    String getMapMarkerId();
}
