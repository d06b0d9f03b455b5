package fr.ixsator.product.data.infrastructure.preferences;

import static org.junit.Assert.assertEquals;

import android.support.v4.content.LocalBroadcastManager;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.ObsoleteVersionAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateVersionAvailableAnswer;
import fr.ixsator.product.presentation.infrastructure.preference.UserPreferencesImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The version gate (jobs.md §5): a newer major version is reported at every check; a newer minor
 * version is counted once per start of the app and reported at the sixth start, then counted anew.
 */
@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckerTest {

    private static final String CURRENT = "2.1.4.1554-prod-release";

    private final List<Object> posted = new ArrayList<>();
    private final UserPreferencesImpl preferences = new UserPreferencesImpl(RuntimeEnvironment.getApplication(),
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));

    /** A start of the app: a new checker (one per process) that sees two answers from the server. */
    private void start(String published) {
        AppVersionChecker checker = new AppVersionChecker(new EventBus() {
            public void release() { }
            public void post(Object event) { posted.add(event.getClass()); }
            public boolean isRegistered(Class type) { return false; }
            public void register(Object object) { }
            public void unregister(Object object) { }
        }, new AnswerFactory(), preferences);
        checker.checkVersion(published, CURRENT);
        checker.checkVersion(published, CURRENT);
    }

    @Test
    public void minorUpdateIsOfferedAtTheSixthStartThenCountedAgain() {
        for (int i = 0; i < 5; i++) {
            start("2.2");
        }
        assertEquals(new ArrayList<>(), posted);
        start("2.2");
        assertEquals(List.of(UpdateVersionAvailableAnswer.class), posted);
        start("2.2");
        assertEquals(List.of(UpdateVersionAvailableAnswer.class), posted);
    }

    @Test
    public void majorUpdateIsReportedAtEveryCheckAndSameVersionNever() {
        start("2.1");
        start("2.0.9");
        assertEquals(new ArrayList<>(), posted);
        start("3.0");
        assertEquals(List.of(ObsoleteVersionAnswer.class, ObsoleteVersionAnswer.class), posted);
    }
}
