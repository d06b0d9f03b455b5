/*
 * Supplies the device id as a string through one call.
 */
package fr.ixsator.product.domain.infrastructure.provider;

public interface DeviceIdProvider {

    String getDeviceId();
}
