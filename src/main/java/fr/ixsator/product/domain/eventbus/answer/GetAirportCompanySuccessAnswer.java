/*
 * Answer exposing a list of airport companies through getAirportCompanies.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.AirportCompany;

import java.util.List;

public class GetAirportCompanySuccessAnswer {
  	private List<AirportCompany> airportCompanies;

  	public List<AirportCompany> getAirportCompanies() { return airportCompanies; }


}
