/*
 * Tests signal collection through SignalCollector, with QueryInfo answering on the main looper,
 * and tests SignalRequestBatch's counting directly. The callback appends every report to reports,
 * so each test can check both that exactly one report came and what it holds.
 */
package ads.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ads.signal.adapter.base.common.SignalRequestBatch;
import ads.signal.adapter.base.common.listeners.SignalCallback;

import app.game.AppTestCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;

public class SignalCollectorTest extends AppTestCase {
    private final List<String> reports = new ArrayList<>();

    private final SignalCallback callback = new SignalCallback() {
        @Override
        public void onSignalsCollected(String signals) {
            reports.add(signals);
        }

        @Override
        public void onSignalsCollectionFailed(String errorMessage) {
            reports.add("failed: " + errorMessage);
        }
    };

    @Test
    public void reportsOneSignalPerAdUnitOnceAllHaveAnswered() throws Exception {
        new SignalCollector(new SignalStore()).collectSignals(app(), new String[]{"a", "b"}, new String[]{"c"}, callback);
        // Query answers are posted to the main looper, so nothing can be reported before it runs.
        assertTrue(reports.isEmpty());
        idleUntil(() -> !reports.isEmpty());
        assertEquals(1, reports.size());
        JSONObject signals = new JSONObject(reports.get(0));
        // Three ad units give three keys; each query is built from a new request id, so no two
        // signals are equal.
        assertEquals(3, signals.length());
        assertNotEquals(signals.getString("a"), signals.getString("b"));
        assertNotEquals(signals.getString("a"), signals.getString("c"));
    }

    @Test
    public void failedRequestsLeaveTheirUnitsWithoutASignal() throws Exception {
        // A null context makes every query fail, and isNull is true both for a missing key and for
        // a JSON null value.
        new SignalCollector(new SignalStore()).collectSignals(null, new String[]{"a"}, new String[0], callback);
        idleUntil(() -> !reports.isEmpty());
        assertTrue(new JSONObject(reports.get(0)).isNull("a"));
    }

    @Test
    public void batchRunsOnceWhenTheLastRequestLeaves() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        SignalRequestBatch batch = new SignalRequestBatch();
        batch.enter();
        batch.enter();
        // With two requests still out, the runnable is only stored.
        batch.runWhenDone(runs::incrementAndGet);
        batch.leave();
        assertEquals(0, runs.get());
        // The last leave runs the runnable on that other thread; join makes its increment visible
        // here.
        Thread other = new Thread(batch::leave);
        other.start();
        other.join();
        assertEquals(1, runs.get());

        // An empty batch runs the runnable at once, inside runWhenDone, so the count reads 2 right
        // after.
        new SignalRequestBatch().runWhenDone(runs::incrementAndGet);
        assertEquals(2, runs.get());
    }
}
