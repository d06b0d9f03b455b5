/*
 * Generic contract that exposes a success flag, a payload of type T and a status code.
 */
package fr.ixsator.product.data.http.response;

public interface HttpCallback<T> {
    boolean isSuccess();

    T getData();

    int getStatusCode();
}
