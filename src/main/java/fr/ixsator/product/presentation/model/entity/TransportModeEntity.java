package fr.ixsator.product.presentation.model.entity;

/**
 * One transport mode of the trip options, by name. Only the checked state changes.
 */
public class TransportModeEntity {
    private final String transportModeName;
    private boolean isChecked;

    public TransportModeEntity(String transportModeName) {
        this.transportModeName = transportModeName;
    }

    public String getTransportModeName() {
        return transportModeName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
