/*
 * Contract for entries in a nearby-items list: distance, item kind, a clicked flag and an order
 * among entries. BikeStationAroundItemViewModel orders by distance.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.AroundMeEntityMapInteraction;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

public interface AroundMeItemViewModel extends Comparable<AroundMeItemViewModel>, AroundMeEntityMapInteraction {

	int getDistance();

	AroundMeType getAroundMeType();

	boolean isClicked();

	void setClicked(boolean isClicked);
}
