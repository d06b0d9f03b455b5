package fr.ixsator.product.domain.model;

/**
 * Contact of the taxi service of a place, matched to its map marker by id.
 */
public class TaxiInformation {

    private final int markerId;
    private final String phoneNumber;
    private final String email;
    private final String websiteUrl;

    public TaxiInformation(int markerId, String phoneNumber, String email, String websiteUrl) {
        this.markerId = markerId;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.websiteUrl = websiteUrl;
    }

    public int getMarkerId() {
        return markerId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }
}
