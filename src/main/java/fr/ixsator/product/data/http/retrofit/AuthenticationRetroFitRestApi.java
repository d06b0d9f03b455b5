/*
 * Retrofit builds the POST from the annotations. The instance's converter turns the request object
 * into the body, and the relative path is resolved against that instance's base URL.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.request.body.CreateAccountRequest;
import fr.ixsator.product.data.http.response.CreateAccountResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account creation on the main web API.
 */
public interface AuthenticationRetroFitRestApi {

    @POST("api/account")
    Call<CreateAccountResponse> createAccount(@Body CreateAccountRequest request);
}
