package fr.ixsator.product.data.http.retrofit;

/**
 * Static airport data API. The request maker holds it but calls nothing on it yet.
 */
public interface RetrofitAirportStaticApi {
}
