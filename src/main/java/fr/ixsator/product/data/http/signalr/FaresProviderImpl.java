/*
 * Adapts the domain FaresProvider to the hub controller by forwarding each fares request with its
 * trip key and expected count unchanged.
 */
package fr.ixsator.product.data.http.signalr;

import fr.ixsator.product.domain.usecase.FaresProvider;

public class FaresProviderImpl implements FaresProvider {

    private final FaresHubController faresHubController;

    public FaresProviderImpl(FaresHubController faresHubController) {
        this.faresHubController = faresHubController;
    }

    @Override
    public void requestFares(String tripKey, int expectedFares) {
        faresHubController.requestFares(tripKey, expectedFares);
    }
}
