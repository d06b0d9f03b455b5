/*
 * Declares an injectable translator with only an empty constructor.
 */
package fr.ixsator.product.data.translator;

import javax.inject.Inject;

public class AirportCompanyTranslator {

	
	@Inject
	public AirportCompanyTranslator() {
	}
	
}
