package fr.ixsator.product.data.http.retrofit;

/**
 * Names and values of the headers that identify the user and the device on the user web APIs
 * (see the User*RequestInterceptor classes).
 */
public interface UserApiHeader {

    String getUserApiHeaderName();

    String getUserApiHeaderValue();

    String getApiHeaderName();

    String getApiHeaderValue();

    String getAuthHeaderName();

    String getAuthHeaderValue();

    String getSecureAuthHeaderValue();
}
