/*
 * Starts one local server for the whole class and builds a Retrofit client on it with a Gson
 * converter and an OkHttp interceptor. The app's four API interfaces are created from that client.
 * Each test calls an interface synchronously with execute() and checks the parsed body, or the
 * HTTP code, against the data the server serves. The interceptor reads the static accessToken on
 * every request, so once the account test stores a token, every later request in the class carries
 * it. The server is stopped once, after all tests.
 */
package fr.ixsator.product.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.ixsator.product.data.http.request.GetUserRequest;
import fr.ixsator.product.data.http.request.body.AddFavoriteDataRequest;
import fr.ixsator.product.data.http.request.body.AddFavoriteRequest;
import fr.ixsator.product.data.http.request.body.CreateAccountRequest;
import fr.ixsator.product.data.http.request.body.GetFavoritesRequest;
import fr.ixsator.product.data.http.request.body.PlanTripRequest;
import fr.ixsator.product.data.http.request.body.TripPointRequest;
import fr.ixsator.product.data.http.response.AddFavoriteResponse;
import fr.ixsator.product.data.http.response.GetFavoritesResponse;
import fr.ixsator.product.data.http.response.GetTripPointsResponse;
import fr.ixsator.product.data.http.response.TripResultPublicTransportResponse;
import fr.ixsator.product.data.http.response.TripResultResponse;
import fr.ixsator.product.data.http.response.UserResponse;
import fr.ixsator.product.data.http.response.notification.AuthenticationResponse;
import fr.ixsator.product.data.http.retrofit.AuthenticationRetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.AuthenticationSsoRestApi;
import fr.ixsator.product.data.http.retrofit.RetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.UserRetroFitRestApi;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PointType;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/**
 * The app's own Retrofit interfaces against the local stand-in server and its network.json
 * (stubs/stubserver): search, trip planning, the account flow and the errors the providers check.
 * Robolectric, because Retrofit picks its Android platform when android.os.Build is on the class path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubServerApiTest {

    private static StubServer server;
    /**
     * Read by the interceptor on every request to build the Authorization header.
     */
    private static volatile String accessToken = "";
    private static RetroFitRestApi api;
    private static UserRetroFitRestApi userApi;
    private static AuthenticationRetroFitRestApi accountApi;
    private static AuthenticationSsoRestApi ssoApi;

    @BeforeClass
    public static void startServer() throws Exception {
        // The base URL is read back from the server when Retrofit is built, so the test fixes no
        // port of its own.
        server = StubServer.start(0);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + accessToken).build()))
                .build();
        // Calls run with execute(); a direct callback executor keeps Retrofit off the main looper.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client).callbackExecutor(Runnable::run)
                .addConverterFactory(GsonConverterFactory.create()).build();
        api = retrofit.create(RetroFitRestApi.class);
        userApi = retrofit.create(UserRetroFitRestApi.class);
        accountApi = retrofit.create(AuthenticationRetroFitRestApi.class);
        ssoApi = retrofit.create(AuthenticationSsoRestApi.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchFiltersByTextAndPointType() throws Exception {
        // The type filter is sent as the point type's rank in string form. The search text and
        // that filter together leave only stop 1003.
        GetTripPointsResponse response = api.getTripPointsByKeywordsAndTypes("marche", String.valueOf(PointType.STOP_PLACE.getRank())).execute().body();

        assertEquals(200, response.statusCode);
        assertEquals(1, response.data.size());
        assertEquals(1003, response.data.get(0).id);
        assertEquals("Place du Marche", response.data.get(0).name);
    }

    @Test
    public void planTripRidesTheLineServingBothStopsByItsTimetable() throws Exception {
        ZoneId zone = ZoneId.of("Europe/Paris");
        // Tomorrow at 08:00 local time, so the requested departure lies ahead whenever the test
        // runs.
        ZonedDateTime at = LocalDate.now(zone).plusDays(1).atTime(8, 0).atZone(zone);
        // Builds the /Date(millis+offset)/ form. The offset drops its colon, so +01:00 becomes
        // +0100 after the epoch milliseconds.
        String date = "/Date(" + at.toInstant().toEpochMilli() + at.getOffset().getId().replace(":", "") + ")/";
        PlanTripRequest request = new PlanTripRequest(new TripPointRequest(PointType.STOP_PLACE, 1001, null, null, null),
                new TripPointRequest(PointType.STOP_PLACE, 1005, null, null, null), null, new Integer[]{1}, "68", date, "1", new ArrayList<>());

        TripResultResponse response = api.planTrip(request).execute().body();

        assertEquals(200, response.statusCode);
        // Follows the first trip's first section down to its public transport ride.
        TripResultPublicTransportResponse ride = response.data.get(0).resultResponse.trips.trips.get(0).sections.sections.get(0).publicTransportRide;
        // Tram A leaves Gare Centrale every 8 minutes from 05:30 and reaches Universite 12 minutes later.
        assertEquals("A", ride.line.number);
        // Worked value: departures run at 05:30 plus multiples of 8 minutes. 08:00 is 150 minutes
        // after 05:30, so the next departure is the 19th step at 152 minutes, 08:02, arriving 12
        // minutes later at 08:14. Only the end of the time string is checked, so its date part
        // does not matter.
        assertTrue(ride.departure.time, ride.departure.time.endsWith(" 08:02:00"));
        assertTrue(ride.arrival.time, ride.arrival.time.endsWith(" 08:14:00"));
        assertEquals("Universite", ride.arrival.site.name);
    }

    @Test
    public void accountKeepsTheFavouritesAddedAfterSignIn() throws Exception {
        assertEquals(200, accountApi.createAccount(new CreateAccountRequest("ann@example.org", "walk2work", "en", false)).execute().body().statusCode);
        AuthenticationResponse auth = ssoApi.token("password", "ann@example.org", "walk2work", "user").execute().body();
        // Stored in the shared field so the interceptor adds it to the user API calls that follow.
        accessToken = auth.accessToken;
        UserResponse user = userApi.getUser(new GetUserRequest("ann@example.org")).execute().body();
        // The favourite is stop 1003, whose name the favourites list must echo back.
        AddFavoriteResponse added = userApi.addFavorite(new AddFavoriteRequest(
                new AddFavoriteDataRequest(FavoriteType.STOP.getTypeName(), FavoriteType.STOP.getCode(), 1003), user.data.userId)).execute().body();

        GetFavoritesResponse favorites = userApi.getFavorites(new GetFavoritesRequest("en", user.data.userId)).execute().body();

        assertEquals(200, favorites.statusCode);
        assertEquals(1, favorites.data.size());
        // The id returned when adding must be the one the list reports.
        assertEquals(added.data.id, (int) favorites.data.get(0).favoriteId);
        assertEquals("Place du Marche", favorites.data.get(0).name);
    }

    @Test
    public void wrongPasswordAndUnknownStopGiveTheStatusesTheProvidersCheck() throws Exception {
        accountApi.createAccount(new CreateAccountRequest("bob@example.org", "ride4ever", "en", false)).execute();

        // The password differs from the stored one, and code() reads the HTTP status of the
        // response.
        assertEquals(401, ssoApi.token("password", "bob@example.org", "ride5ever", "user").execute().code());
        // Here the 404 comes from the body's statusCode, not from the HTTP status.
        assertEquals(404, api.getNextStopHours(9999).execute().body().statusCode);
    }
}
