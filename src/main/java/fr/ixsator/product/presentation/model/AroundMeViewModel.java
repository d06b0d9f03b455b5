package fr.ixsator.product.presentation.model;

import java.util.List;

/**
 * The around-me list: the tip first, then the places found around the user.
 */
public class AroundMeViewModel implements ViewModel {
    private final List<AroundMeItemViewModel> aroundMeEntities;

    public AroundMeViewModel(List<AroundMeItemViewModel> aroundMeEntities) {
        this.aroundMeEntities = aroundMeEntities;
    }

    public List<AroundMeItemViewModel> getAroundMeEntities() {
        return aroundMeEntities;
    }
}
