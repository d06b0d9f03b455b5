/*
 * Declares the user account endpoints as a Retrofit interface: each method maps one relative path
 * to a request type and a response type, and Retrofit builds the implementation that sends the
 * request and converts the reply. A returned Call sends nothing until it is executed or enqueued,
 * so the caller chooses between a blocking and an asynchronous call. Every endpoint except the
 * password policies lookup is a POST with a body.
 */
package fr.ixsator.product.data.http.retrofit;

import fr.ixsator.product.data.http.request.GetUserRequest;
import fr.ixsator.product.data.http.request.body.AddFavoriteRequest;
import fr.ixsator.product.data.http.request.body.DeleteFavoriteRequest;
import fr.ixsator.product.data.http.request.body.GetFavoritesRequest;
import fr.ixsator.product.data.http.request.body.SubscribeToPushRequest;
import fr.ixsator.product.data.http.request.body.UpdatePasswordRequest;
import fr.ixsator.product.data.http.request.body.UpdateUserRequest;
import fr.ixsator.product.data.http.response.AddFavoriteResponse;
import fr.ixsator.product.data.http.response.DeleteFavoriteResponse;
import fr.ixsator.product.data.http.response.GetFavoritesResponse;
import fr.ixsator.product.data.http.response.PasswordPoliciesResponse;
import fr.ixsator.product.data.http.response.SubscribeToPushResponse;
import fr.ixsator.product.data.http.response.UpdateUserResponse;
import fr.ixsator.product.data.http.response.UserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * User account web API: favorites, account, push subscription. The user is known from the
 * authorization headers the interceptors add.
 */
public interface UserRetroFitRestApi {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path rather than
     * at the host root.
     */
    @POST("api/user/favorites/add")
    Call<AddFavoriteResponse> addFavorite(@Body AddFavoriteRequest request);

    /**
     * Same body and response types as addFavorite; only the path differs, so the server tells the
     * two apart by the URL alone.
     */
    @POST("api/user/favorites/specific/add")
    Call<AddFavoriteResponse> addSpecificFavorite(@Body AddFavoriteRequest request);

    @POST("api/user/favorites/delete")
    Call<DeleteFavoriteResponse> deleteFavorite(@Body DeleteFavoriteRequest request);

    @POST("api/user/favorites")
    Call<GetFavoritesResponse> getFavorites(@Body GetFavoritesRequest request);

    @POST("api/user/favorites/specific")
    Call<GetFavoritesResponse> getFavoritesForUser(@Body GetFavoritesRequest request);

    @POST("api/user")
    Call<UserResponse> getUser(@Body GetUserRequest request);

    /**
     * The only endpoint with no parameter, sent as a GET.
     */
    @GET("api/user/password-policies")
    Call<PasswordPoliciesResponse> getPasswordPolicies();

    @POST("api/user/push/subscribe")
    Call<SubscribeToPushResponse> subscribeToPush(@Body SubscribeToPushRequest request);

    @POST("api/user/update")
    Call<UpdateUserResponse> updateUser(@Body UpdateUserRequest request);

    /**
     * Reuses UpdateUserResponse, so the reply is read with the same type as a profile update.
     */
    @POST("api/user/password")
    Call<UpdateUserResponse> updatePassword(@Body UpdatePasswordRequest request);
}
