// Stand-in for Firebase's DynamicLink (firebase-dynamic-links 18.0.0, which this stand-in
// replaces): builds the long form of a dynamic link locally, nothing is shortened remotely:
//   https://<domain>/?link=<deep link>&apn=<Android package>
// The domain is the one given to setDynamicLinkDomain (a trailing "/" dropped); the Android
// parameters name the package of the application the process runs (ActivityThread), as the
// served AndroidParameters.Builder() names the app's own package.
package com.google.firebase.dynamiclinks;

import android.app.ActivityThread;
import android.net.Uri;

public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class AndroidParameters {

        private final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder() {
                packageName = ActivityThread.currentApplication().getPackageName();
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class Builder {
        private String domain;
        private Uri link;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Uri.Builder uri = new Uri.Builder().scheme("https").authority(domain).path("/");
            if (link != null) {
                uri.appendQueryParameter("link", link.toString());
            }
            if (androidParameters != null) {
                uri.appendQueryParameter("apn", androidParameters.packageName);
            }
            return new DynamicLink(uri.build());
        }
    }
}
