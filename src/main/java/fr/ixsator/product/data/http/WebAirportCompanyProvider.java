/*
 * Ties AirportCompanyProvider to the web layer by holding a request maker and an airport company
 * translator, both final and set once by the constructor, which stores them as given without null
 * checks.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.translator.AirportCompanyTranslator;
import fr.ixsator.product.domain.infrastructure.provider.AirportCompanyProvider;

public class WebAirportCompanyProvider implements AirportCompanyProvider {

    private static final String TAG = WebAirportCompanyProvider.class.getSimpleName();

    private final HttpRequestMaker httpRequestMaker;
    private final AirportCompanyTranslator airportCompanyTranslator;

    public WebAirportCompanyProvider(HttpRequestMaker httpRequestMaker, AirportCompanyTranslator airportCompanyTranslator) {
        this.httpRequestMaker = httpRequestMaker;
        this.airportCompanyTranslator = airportCompanyTranslator;
    }

}
