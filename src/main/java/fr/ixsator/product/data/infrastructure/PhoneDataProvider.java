/*
 * Supplies the device id as the platform's Build.SERIAL hardware serial string.
 */
package fr.ixsator.product.data.infrastructure;

import android.os.Build;

import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;

public class PhoneDataProvider implements DeviceIdProvider {

    @Override
    public String getDeviceId() {
        return Build.SERIAL;
    }
}
