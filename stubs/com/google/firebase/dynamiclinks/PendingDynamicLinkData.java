// Stand-in for Firebase's PendingDynamicLinkData (firebase-dynamic-links 18.0.0, which this
// stand-in replaces): the deep link the app was opened with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
