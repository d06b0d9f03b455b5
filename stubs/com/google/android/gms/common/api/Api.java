// Stand-in for Play services' Api (play-services-base 16.0.1, which this stand-in replaces: the
// served one needs Google Play services on the device): names an API that a GoogleApiClient is
// built with. The only API here is LocationServices.API.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
