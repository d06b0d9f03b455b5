/*
 * Reports whether the GPS and network location sources are enabled.
 */
package fr.ixsator.product.domain.infrastructure.telephony;

public interface LocationManagerWrapper {

    boolean isGpsEnabled();

    boolean isNetworkEnabled();
}
