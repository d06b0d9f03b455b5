package fr.ixsator.product.presentation.model.type;

/**
 * How one on-demand transport provider is shown, read from one configuration line in order:
 * provider id, provider icon, transport mode icon, transport mode background colour.
 */
public class TodProviderDisplayInformation {
    private final String todId;
    private final int providerIcon;
    private final int transportModeIcon;
    private final String transportModeBackgroundColor;

    public TodProviderDisplayInformation(String todId, int providerIcon, int transportModeIcon, String transportModeBackgroundColor) {
        this.todId = todId;
        this.providerIcon = providerIcon;
        this.transportModeIcon = transportModeIcon;
        this.transportModeBackgroundColor = transportModeBackgroundColor;
    }

    public String getTodId() {
        return todId;
    }

    public int getProviderIcon() {
        return providerIcon;
    }

    public int getTransportModeIcon() {
        return transportModeIcon;
    }

    public String getTransportModeBackgroundColor() {
        return transportModeBackgroundColor;
    }
}
