/*
 * Two helpers for tests on a paused main looper: until() polls on the test thread while the app's
 * background threads work, and seconds() moves the looper's clock forward so the tasks that fall
 * due run.
 */
package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's background threads, and lets time pass on the paused main looper. */
public final class Wait {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds; the condition is checked once more after the
        // loop, so a success at the deadline still passes and a failure is an assertion error.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertTrue("timed out waiting for background work", condition.getAsBoolean());
    }

    public static void seconds(long seconds) {
        // idleFor advances the main looper's clock by the span and runs the tasks due within it,
        // with no real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
