package fr.ixsator.product.presentation.model.entity;

import java.util.List;

/**
 * One transit provider of the trip options: its name, the server ids it stands for and the name of
 * its icon drawable (null when it has none). Only the checked state changes.
 */
public class TransitProviderEntity {
    public final String transitProviderName;
    public final List<String> transitProviderServerIds;
    public final String transitProviderIcon;
    private boolean isChecked;

    public TransitProviderEntity(String transitProviderName, List<String> transitProviderServerIds, String transitProviderIcon) {
        this.transitProviderName = transitProviderName;
        this.transitProviderServerIds = transitProviderServerIds;
        this.transitProviderIcon = transitProviderIcon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
