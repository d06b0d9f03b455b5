package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

/**
 * The tip row put first in the around-me list. It has no marker on the map and sits at distance
 * 0, so ordering by distance keeps it first.
 */
public class TipViewModel implements AroundMeItemViewModel {

    private static final int TIP_DISTANCE = 0;

    private boolean isClicked;

    @Override
    public int getDistance() {
        return TIP_DISTANCE;
    }

    @Override
    public AroundMeType getAroundMeType() {
        return AroundMeType.TIP;
    }

    @Override
    public boolean isClicked() {
        return isClicked;
    }

    @Override
    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    @Override
    public String getMapMarkerId() {
        return null;
    }

    @Override
    public int compareTo(AroundMeItemViewModel aroundMeItemViewModel) {
        return TIP_DISTANCE - aroundMeItemViewModel.getDistance();
    }
}
