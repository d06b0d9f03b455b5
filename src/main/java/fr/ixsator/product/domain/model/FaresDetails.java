package fr.ixsator.product.domain.model;

import java.io.Serializable;

/**
 * Fare of one trip section, matched to the section by its label (the vehicle journey id). Every
 * value is boxed: null means the server did not send it. Serializable because section view models
 * are parcelled with it.
 */
public class FaresDetails implements Serializable {

    private final String label;
    private final Float price;
    private final Boolean withPresto;
    private final Boolean ticketRequired;
    private final Boolean reservationRequired;
    private final Boolean onBoardPurchase;
    private final Boolean prestoFareUnavailable;
    private final Boolean fareIncluded;
    private final Boolean extraFare;

    public FaresDetails(String label, Float price, Boolean withPresto, Boolean ticketRequired, Boolean reservationRequired,
                        Boolean onBoardPurchase, Boolean prestoFareUnavailable, Boolean fareIncluded, Boolean extraFare) {
        this.label = label;
        this.price = price;
        this.withPresto = withPresto;
        this.ticketRequired = ticketRequired;
        this.reservationRequired = reservationRequired;
        this.onBoardPurchase = onBoardPurchase;
        this.prestoFareUnavailable = prestoFareUnavailable;
        this.fareIncluded = fareIncluded;
        this.extraFare = extraFare;
    }

    public String getLabel() {
        return label;
    }

    public Float getPrice() {
        return price;
    }

    public Boolean getWithPresto() {
        return withPresto;
    }

    public Boolean getTicketRequired() {
        return ticketRequired;
    }

    public Boolean getReservationRequired() {
        return reservationRequired;
    }

    public Boolean getOnBoardPurchase() {
        return onBoardPurchase;
    }

    public Boolean getFareIncluded() {
        return fareIncluded;
    }

    public Boolean getExtraFare() {
        return extraFare;
    }
}
