/*
 * Checks that the title and message of each listed push event type format fully once given exactly
 * the number of arguments the type declares. A mapper is built from the Robolectric application
 * and its date-time manager. For each event name it maps a model with filled placeholder arguments
 * and asserts that no '%' is left in the result.
 */
package fr.ixsator.product.presentation.model.mapper;

import static org.junit.Assert.assertFalse;

import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.model.NotificationViewModel;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The texts of the notifications a push message can name must take
 * exactly the arguments their type gives (a text asking for more made the message crash).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTextsTest {

    @Test
    public void everyDisplayedServerEventFormatsItsTitleAndMessage() {
        ProductApplication app = (ProductApplication) RuntimeEnvironment.getApplication();
        NotificationModelMapper mapper = new NotificationModelMapper(app, app.getComponent().getDateTimeManager());
        for (String serverEvent : new String[] {"TripCanceled", "TripModified", "TripScheduleChanged", "TripStarted"}) {
            NotificationViewModelType type = NotificationViewModelType.fromServerEventName(serverEvent);
            // The array size comes from the type itself, so each format string receives exactly
            // the count it declares.
            String[] arguments = new String[type.getNumberOfMessageArguments()];
            // Every argument gets the same time-like value, since only the formatting is under
            // test.
            Arrays.fill(arguments, "08:15");
            NotificationViewModel model = mapper.transform("P1-0", type, "Universite", arguments, null);
            // A remaining '%' means a format specifier was left unfilled.
            assertFalse(serverEvent + ": " + model.getTitle(), model.getTitle().contains("%"));
            assertFalse(serverEvent + ": " + model.getContent(), model.getContent().contains("%"));
        }
    }
}
