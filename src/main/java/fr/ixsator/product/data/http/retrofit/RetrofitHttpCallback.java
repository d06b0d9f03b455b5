/*
 * Wraps one Retrofit Response behind the app's HttpCallback: success means a 2xx status code,
 * getData returns the parsed body (which Retrofit leaves null for non-2xx replies), and
 * getStatusCode returns the HTTP code.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.response.HttpCallback;

import retrofit2.Response;

public class RetrofitHttpCallback<T> implements HttpCallback<T> {

    private final Response<T> response;

    public RetrofitHttpCallback(Response<T> response) {
        this.response = response;
    }

    @Override
    public boolean isSuccess() {
        return response.isSuccessful();
    }

    @Override
    public T getData() {
        return response.body();
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }
}
