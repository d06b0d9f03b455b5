/*
 * Builds share links and reads incoming links through Firebase Dynamic Links for one activity.
 * createShareLink wraps a deep link in a dynamic link with default Android parameters and returns
 * it at once. handleDynamicLink inspects the activity's current intent asynchronously and hands
 * any link found to the callback; a failure is only logged.
 */
package fr.ixsator.product.presentation.controller;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import fr.ixsator.product.data.log.LoggerFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.presentation.view.callback.DynamicLinkCallback;

import javax.inject.Inject;

/**
 * Creates and handles share deep links
 */

public class DynamicLinkManager {
    private static final String TAG = "MTX" + DynamicLinkManager.class.getSimpleName();
    private final Activity activity;
    private LoggerWrapper logger;

    @Inject
    public DynamicLinkManager(Activity activity) {
        this.activity = activity;
        logger = new LoggerFactory(false).createLogger();
    }

    public Uri createShareLink(Uri deepLink) {
        // The link is assembled locally from the domain, parameters and deep link, so this returns
        // the long-form Uri without a network request.
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDynamicLinkDomain("YOUR_APP_CODE.app.goo.gl/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setLink(deepLink)
                .buildDynamicLink().getUri();
    }

    public void handleDynamicLink(final DynamicLinkCallback callback) {
        // The intent is read when this is called, so a call after the activity receives a new
        // intent inspects that new one.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(activity.getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // A null result means the intent carried no dynamic link; in that case the
                        // callback is never invoked.
                        if (pendingDynamicLinkData == null) {
                            return;
                        }
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        callback.onDynamicLinkReceived(deepLink);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the callback is also not invoked; callers get no signal beyond this
                // log entry.
                logger.logException(TAG, "Error while getting DynamicLink", e);
            }
        });
    }

}
