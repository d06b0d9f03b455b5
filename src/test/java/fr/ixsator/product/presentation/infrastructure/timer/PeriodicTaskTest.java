/*
 * Checks that a PeriodicTask run by a java.util.Timer hands its callback to the main looper
 * instead of running it on the timer thread.
 */
package fr.ixsator.product.presentation.infrastructure.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan trip results refresh their views on each tick: a tick runs on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicTaskTest {

    @Test
    public void tickFromTheTimerThreadReachesTheCallbackOnTheMainThread() throws Exception {
        List<Thread> ticks = new ArrayList<>();
        Timer timer = new Timer();
        timer.schedule(new PeriodicTask(() -> ticks.add(Thread.currentThread())), 0);
        // Gives the timer thread time to fire the task once.
        Thread.sleep(300);
        timer.cancel();
        // Runs what the task queued on the main looper. Without this step the list would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks.size());
        assertEquals(Looper.getMainLooper().getThread(), ticks.get(0));
    }
}
