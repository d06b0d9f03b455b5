// Stand-in for Firebase's FirebaseDynamicLinks (firebase-dynamic-links 18.0.0, which this
// stand-in replaces: the served one needs an initialized FirebaseApp, Google Play services and
// Google's servers). createDynamicLink() builds long links locally (see DynamicLink);
// getDynamicLink(intent) answers with the link the app was opened with, the intent's data, as a
// Task that completes at once and calls its listeners on the main thread; its result is null
// when the intent carries no link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent != null ? intent.getData() : null;
        return Tasks.forResult(link != null ? new PendingDynamicLinkData(link) : null);
    }
}
