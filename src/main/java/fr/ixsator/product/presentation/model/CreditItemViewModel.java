package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.CreditGroupType;

/**
 * A credited company: name, location, its group and the drawable id of its logo (0 when none).
 */
public class CreditItemViewModel implements CreditViewModel {
    private final String name;
    private final String location;
    private final CreditGroupType groupType;
    private final int logo;

    public CreditItemViewModel(String name, String location, CreditGroupType groupType, int logo) {
        this.name = name;
        this.location = location;
        this.groupType = groupType;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public int getLogo() {
        return logo;
    }
}
