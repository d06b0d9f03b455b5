package fr.ixsator.product.presentation.view.activity;

import static fr.ixsator.product.presentation.view.Screens.nextScreen;
import static fr.ixsator.product.presentation.view.Screens.texts;
import static fr.ixsator.product.presentation.view.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.start.Launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/**
 * On the sign-in screen of the first start a new user forgets the password, then is refused
 * a wrong one, opens the forgotten-password page, creates an account (signed in at once, the
 * account screen shows the address) and signs out, which brings the home screen back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SignInJobTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();

    @Test
    public void createAccountSignInAndSignOut() throws Exception {
        Activity signIn = openSignIn();
        Launch.click(signIn, R.id.sign_in_confirm); // "Sign in": the sign-in form
        type(signIn, R.id.sign_in_mail, "lea.martin@example.org");
        Launch.click(signIn, R.id.sign_in_confirm);
        assertEquals("Error password empty", String.valueOf(((EditText) signIn.findViewById(R.id.sign_in_password)).getError()));

        type(signIn, R.id.sign_in_password, "wrong123");
        Launch.click(signIn, R.id.sign_in_confirm);
        assertNotNull(texts(signIn.getWindow().getDecorView()).toString(),
                waitForText(signIn.getWindow().getDecorView(), "Sign in mail passord failed", 15000));

        Launch.click(signIn, R.id.sign_in_forgot_password);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(SERVER.get().baseUrl() + "pages/password", page.getDataString());

        Activity account = signUp(signIn, "lea.martin@example.org", "secret123");
        assertEquals(UserAccountActivity.class, account.getClass());
        assertNotNull(texts(account.getWindow().getDecorView()).toString(),
                waitForText(account.getWindow().getDecorView(), "lea.martin@example.org", 15000));

        Launch.click(account, R.id.user_account_log_out);
        assertEquals(MainActivity.class, nextScreen(15000).getClass());
    }

    /** Starts the app as a new user does, up to the sign-in screen. */
    public static Activity openSignIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Launch.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity signIn = nextScreen(15000);
        assertEquals(SignInActivity.class, signIn.getClass());
        return signIn;
    }

    /** On the sign-in screen: creates the account (terms accepted, over 15) and returns the screen opened once signed in. */
    public static Activity signUp(Activity signIn, String email, String password) throws InterruptedException {
        Launch.click(signIn, R.id.sign_in_create_account);
        type(signIn, R.id.sign_in_mail, email);
        type(signIn, R.id.sign_in_password, password);
        type(signIn, R.id.sign_in_password_confirm, password);
        Launch.click(signIn, R.id.sign_up_rgpd_policies_checkBox);
        Launch.click(signIn, R.id.sign_up_over_15_age_checkBox);
        Launch.click(signIn, R.id.sign_in_confirm);
        return nextScreen(15000);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * What the stand-in server keeps for this account: signs in with the password (an exception
     * when the server refuses it) and posts to a path of the user API.
     */
    public static JsonObject serverData(StubServer server, String email, String password, String path) throws IOException {
        JsonObject token = post(server.baseUrl() + "oauth/token", "application/x-www-form-urlencoded", null,
                "grant_type=password&username=" + email + "&password=" + password);
        return path == null ? token : post(server.baseUrl() + path, "application/json", token.get("access_token").getAsString(), "{}");
    }

    private static JsonObject post(String url, String type, String bearer, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
