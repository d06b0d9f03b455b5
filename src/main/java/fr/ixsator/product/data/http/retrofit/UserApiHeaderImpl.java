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
    public String getAuthorizationHeaderName() {
        return "Authorization";
    }

    @Override
    public String getTokenHeaderName() {
        return "Token";
    }

    @Override
    public String getDeviceHeaderName() {
        return "Device";
    }

    /**
     * The token is read from storage on every call, so a changed token is used without rebuilding
     * this object.
     */
    @Override
    public String getBearerAuthorization() {
        return "Bearer " + getUserToken();
    }

    @Override
    public String getUserToken() {
        UserDataBaseObject userDataBaseObject = userDataReader.getUser();
        // With no stored user or no token the token is empty, and the bearer headers become
        // "Bearer " instead of throwing.
        if (userDataBaseObject == null || userDataBaseObject.token == null) {
            return "";
        }
        return userDataBaseObject.token;
    }

    @Override
    public String getDeviceId() {
        return deviceIdProvider.getDeviceId();
    }

    @Override
    public String getBearerHeader() {
        return "Bearer " + getUserToken();
    }
}
