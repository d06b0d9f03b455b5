/*
 * Builds plain-text ACTION_SEND intents and link strings for sharing the app itself, a station, a
 * stop, free text, a map position and a trip being watched. Message texts come from string
 * resources filled with format arguments. Station and stop links are built from the injected base
 * URL plus a formatted deeplink path, turned into a share link by DynamicLinkManager, then
 * percent-decoded before going into the message. Position links and the trip-watching link are
 * plain URLs on the same base, with no dynamic-link step. All fields are final injected
 * dependencies, so no state is kept between calls.
 */
package fr.ixsator.product.presentation.infrastructure.sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.DynamicLinkManager;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class ShareOptionIntentFactory {

    //region ATTRIBUTES
    private final Context context;
    private final DynamicLinkManager dynamicLinkManager;
    /**
     * Prefix for the station, stop, position and trip links. Paths are appended to it by plain
     * concatenation, so it must already end with whatever separator those paths need.
     */
    @Named("applicationBaseWebUrlPrefix")
    private final String applicationBaseWebUrl;
    //endregion

    //region CONSTRUCTOR
    @Inject
    public ShareOptionIntentFactory(final Context context, final DynamicLinkManager dynamicLinkManager, @Named("applicationBaseWebUrlPrefix") final String applicationBaseWebUrl) {
        this.context= context;
        this.dynamicLinkManager = dynamicLinkManager;
        this.applicationBaseWebUrl= applicationBaseWebUrl;
    }
    //endregion

    //region PUBLIC METHODS
    public Intent createAppShareIntent() {
        final String websiteUrl = context.getString(R.string.website_url);
        final String playStoreUrl = context.getString(R.string.app_play_store_url);

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_intent_share__subject));

        int bodyResourceId;
        // An empty website_url resource selects the body variant without a website. Both variants
        // still receive the same two format arguments: the store link and the website URL.
        if (websiteUrl.isEmpty()) {
            bodyResourceId= R.string.app_intent_share__body_no_website;
        }
        else {
            bodyResourceId= R.string.app_intent_share__body;
        }

        // The package name is appended to the store URL resource by plain concatenation, with no
        // separator added.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(bodyResourceId,
                playStoreUrl + "fr.ixsator.android_v2.alterneo",
                websiteUrl));

        return intent;
    }

    public Intent createStationShareIntent(final int stationId, final int lineId, StationType stationType, final String stationName) {

        final Intent intent= new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String stationTypeName;
        final int stationSchedulesShareDeeplinkTypeCode;
        // Any type other than AIRPORT, including null, is shared as a train station: it gets the
        // train-station label and TRAINSTATION's code in the link.
        if (stationType == StationType.AIRPORT) {
            stationTypeName = context.getResources().getString(R.string.station_schedules_share_airport_name);
            stationSchedulesShareDeeplinkTypeCode= StationType.AIRPORT.getCode();
        }
        else {
            stationTypeName = context.getResources().getString(R.string.station_schedules_share_train_station_name);
            stationSchedulesShareDeeplinkTypeCode= StationType.TRAINSTATION.getCode();
        }

        String appName = context.getResources().getString(R.string.app_name);
        // The default locale's language code, for example "fr", becomes the first argument of the
        // deeplink template.
        final String appLanguage= Locale.getDefault().getLanguage();

        final String stationDetailDeeplink = applicationBaseWebUrl + context.getString(R.string.generated__share_station_details_deeplink, appLanguage, stationId, stationSchedulesShareDeeplinkTypeCode, lineId);
        // Every & in the deeplink becomes %26 before Uri.parse, so the whole deeplink reaches
        // createShareLink with no raw ampersand. For example, "...?id=3&line=7" turns into
        // "...?id=3%26line=7".
        final String stationDetailsDeeplinkForParsing = stationDetailDeeplink.replace("&", "%26");
        final Uri dynamicLink = dynamicLinkManager.createShareLink(Uri.parse(stationDetailsDeeplinkForParsing));

        // Uri.decode undoes percent-encoding in the returned link before it goes into the text.
        // The "" + concatenation turns a null link into the text "null" rather than throwing.
        intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.station_schedules_share_content_message, stationTypeName, stationName, appName, Uri.decode("" + dynamicLink)));

        return intent;
    }

    public Intent createStopShareIntent(final int stopId, final int lineId, final String stopName) {
        final Intent intent= new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        final String appName = context.getResources().getString(R.string.app_name);
        final String appLanguage= Locale.getDefault().getLanguage();

        // This follows the station pipeline, but the stop template takes only the language, stop
        // id and line id, with no type code.
        final String stationDetailDeeplink = applicationBaseWebUrl + context.getString(R.string.generated__share_stop_details_deeplink, appLanguage, stopId, lineId);
        final String stationDetailsDeeplinkForParsing = stationDetailDeeplink.replace("&", "%26");
        final Uri dynamicLink = dynamicLinkManager.createShareLink(Uri.parse(stationDetailsDeeplinkForParsing));

        intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.stop_detail_menu__share_content_message, stopName, appName, Uri.decode("" + dynamicLink)));

        return intent;
    }

    public Intent createTextShareIntent(String title, String body, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Uses the generic subject resource. The caller's title, body and url fill the body
        // template in that order.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.intent_share__subject));
        intent.putExtra(Intent.EXTRA_TEXT,   context.getString(R.string.intent_share__body, title, body, url));
        return intent;
    }

    /**
     * The link to watch a shared trip position: the web page of the trip, named by its server key
     * and its number in the plan result (PositionSharingPresenter reads tripId and tripNumber).
     */
    public String createPositionSharingLink(String tripKey, String tripNumber) {
        // The trip key goes through Uri.encode so that characters such as & or spaces cannot break
        // the query. For example, key "a b" yields tripId=a%20b.
        return applicationBaseWebUrl + "position?tripId=" + Uri.encode(tripKey) + "&tripNumber=" + tripNumber;
    }

    public Intent createPositionShareIntent(String name, String street, String city, String latitude, String longitude, String zoom, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.intent_share__subject));
        // Coordinates, zoom and type are passed unchanged as strings into the position template.
        // Unlike the station and stop links, the resulting URL skips the dynamic-link step.
        final String urlTemplate = context.getString(R.string.generated__share_position_deeplink, latitude, longitude, zoom, type);
        String url = applicationBaseWebUrl + urlTemplate;

        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.my_position_intent_share__body, name, street, city, url));
        return intent;
    }
    //endregion

}
