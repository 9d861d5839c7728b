/*
 * Base for the Robolectric tests: app, launch and idleUntil give the Application, the launcher
 * activity and a way to wait for posted work, while logged and count read ShadowLog. A test
 * triggers work, then waits on a condition, usually a log message or listener list, instead of
 * sleeping a fixed time.
 */
package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric starts the manifest's Application before each test; this starts its launcher
 * activity and waits for the app's asynchronous work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names, as Android's launcher does. */
    protected static Activity launch() throws ClassNotFoundException {
        // The package manager's launch intent names the launcher activity, so tests need not name
        // its class.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, so
        // onResume has already run when this returns.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs every task already due on the main looper, delivering posted answers and
            // callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that becomes true on the last
            // pass still passes; the 10 ms sleep gives background threads time.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    protected static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }

    protected static long count(String tag, String text) {
        // Matches by substring, so looking for "Fetch" also counts "Fetch failed" and "Fetch and
        // activate succeeded".
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /** Android starts WorkManager once a process; each test here starts the Application again. */
    @After
    public void forgetWorkManager() throws Exception {
        // Clears both the delegate and the default instance by reflection, so the next test's
        // Application can initialise WorkManager without it throwing.
        WorkManagerImpl.setDelegate(null);
        Field started = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        started.setAccessible(true);
        started.set(null, null);
    }
}
