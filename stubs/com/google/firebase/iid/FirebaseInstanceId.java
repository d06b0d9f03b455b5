// Stand-in for Firebase's FirebaseInstanceId (firebase-iid 20.0.1). The served class needs an
// initialized FirebaseApp (google_app_id, component registrars merged into the manifest) and
// Google Play services with Google's servers for its token, none of which is here; the rest of
// firebase-iid stays served (firebase-messaging's FirebaseMessagingService runs through it) and
// this compiled class takes the place of the served one of the same name in the class folder.
// The instance id and the token are made locally, kept in the application's SharedPreferences
// until deleteInstanceId() drops them; the next getId()/getToken() makes new ones. As the served
// library tells the app of each new token, a new token starts the app's service for the
// instance-id event (FirebaseInstanceIdService.onTokenRefresh). The application is the one the
// process runs (ActivityThread), as the served one uses FirebaseApp's.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_ID = "instance_id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final SecureRandom random = new SecureRandom();

    private FirebaseInstanceId(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** The instance id: 22 url-safe Base64 characters (128 random bits), as the served ids. */
    public synchronized String getId() {
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = randomString(16);
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }

    /** The token of this instance: its id, a colon and a random part. */
    public synchronized String getToken() {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = getId() + ":" + randomString(105);
            preferences.edit().putString(KEY_TOKEN, token).commit();
            context.startService(new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT)
                    .setPackage(context.getPackageName()));
        }
        return token;
    }

    public synchronized void deleteInstanceId() throws java.io.IOException {
        if (!preferences.edit().remove(KEY_ID).remove(KEY_TOKEN).commit()) {
            throw new java.io.IOException("Instance id could not be deleted");
        }
    }

    private String randomString(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
