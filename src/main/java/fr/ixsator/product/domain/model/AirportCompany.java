/*
 * Read-only holder of a name and a list of company names. This class itself never assigns either
 * field.
 */
package fr.ixsator.product.domain.model;

import java.util.List;

public class AirportCompany {

    private List<String> companyNames;
    private String name;

    public List<String> getCompanyNames() {
        return companyNames;
    }

    public String getName() {
        return name;
    }
}
