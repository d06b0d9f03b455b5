/*
 * Supplies header names and values for user API requests. The Authorization bearer value and the
 * Token value are both built from the stored user's token, and the Device value comes from the
 * device id provider. The token is read again from the UserDataReader on every call, so values
 * follow whichever user is stored at that moment, without caching.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.database.accessor.UserDataReader;
import fr.ixsator.product.data.database.model.UserDataBaseObject;
import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;

public class UserApiHeaderImpl implements UserApiHeader {

    private final DeviceIdProvider deviceIdProvider;
    private final UserDataReader userDataReader;

    public UserApiHeaderImpl(UserDataReader userDataReader, DeviceIdProvider deviceIdProvider) {
        this.userDataReader = userDataReader;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public String getAuthHeaderName() {
        return "Authorization";
    }

    @Override
    public String getUserApiHeaderName() {
        return "Token";
    }

    @Override
    public String getApiHeaderName() {
        return "Device";
    }

    @Override
    public String getAuthHeaderValue() {
        return "Bearer " + getUserApiHeaderValue();
    }

    @Override
    public String getUserApiHeaderValue() {
        UserDataBaseObject userDataBaseObject = userDataReader.getUser();
        // With no stored user or no token, the value is the empty string, so both bearer methods
        // return "Bearer " with nothing after the space.
        if (userDataBaseObject == null || userDataBaseObject.token == null) {
            return "";
        }
        return userDataBaseObject.token;
    }

    @Override
    public String getApiHeaderValue() {
        return deviceIdProvider.getDeviceId();
    }

    @Override
    public String getSecureAuthHeaderValue() {
        return "Bearer " + getUserApiHeaderValue();
    }
}
