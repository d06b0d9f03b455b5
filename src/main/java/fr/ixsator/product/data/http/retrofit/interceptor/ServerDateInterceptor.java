/*
 * After each response, parses its HTTP "Date" header and stores it together with the device's
 * elapsed-realtime clock reading, pairing server time with a monotonic local timestamp. It then
 * flags in preferences that such a reference exists, and the response passes through unchanged.
 */
package fr.ixsator.product.data.http.retrofit.interceptor;

import android.os.SystemClock;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.repository.TimeReferenceRepository;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ServerDateInterceptor implements Interceptor {

    private final DateTimeManager dateTimeManager;
    private final TimeReferenceRepository timeReferenceRepository;
    private final UserPreferences userPreferences;

    public ServerDateInterceptor(DateTimeManager dateTimeManager, TimeReferenceRepository timeReferenceRepository, UserPreferences userPreferences) {
        this.dateTimeManager = dateTimeManager;
        this.timeReferenceRepository = timeReferenceRepository;
        this.userPreferences = userPreferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String date = response.header("Date");
        // The pattern expects a day name, day of month, month abbreviation, four-digit year, hour,
        // minutes, seconds and a zone name.
        Date dateTime = dateTimeManager.parseDateTime(date, "EEE, d MMM yyyy H:mm:ss z");
        // elapsedRealtimeNanos counts from boot and keeps running during sleep, so time elapsed
        // since this response can later be measured against the server date without relying on the
        // device wall clock.
        timeReferenceRepository.saveTimeReference(dateTime, SystemClock.elapsedRealtimeNanos());

        // Every response passing through here marks a server time reference as stored.
        userPreferences.setServerTimeReferenceStored(true);

        return response;
    }

}
