/*
 * Holds a list of taxi information entries and a status code. When built from a status alone, the
 * list is one static empty list shared by all such replies, so getTaxiInformation returns an empty
 * list rather than null.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.TaxiInformation;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class TaxiInformationReply {
    private static final List<TaxiInformation> emptyTaxiInformation = new ArrayList<>();
    private final List<TaxiInformation> taxiInformation;
    private final StatusCodeType statusCode;

    public TaxiInformationReply(StatusCodeType statusCode) {
        this.taxiInformation = emptyTaxiInformation;
        this.statusCode = statusCode;
    }

    public TaxiInformationReply(List<TaxiInformation> taxiInformation, StatusCodeType statusCode) {
        this.taxiInformation = taxiInformation;
        this.statusCode = statusCode;
    }

    public List<TaxiInformation> getTaxiInformation() {
        return taxiInformation;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
