/*
 * An empty interface with no declared methods, so it defines no requests.
 */
package fr.ixsator.product.data.http.retrofit;

public interface UserSsoRestApi {


}
