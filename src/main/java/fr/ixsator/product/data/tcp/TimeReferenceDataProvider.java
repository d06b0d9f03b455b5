/*
 * Declares a time reference provider that adds no members of its own.
 */
package fr.ixsator.product.data.tcp;

import fr.ixsator.product.domain.infrastructure.provider.TimeReferenceProvider;

public class TimeReferenceDataProvider implements TimeReferenceProvider{

}
