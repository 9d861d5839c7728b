/*
 * runWhenDone belongs after every enter: called between enters, it can fire when the count first
 * reaches zero, and a second call while requests are out replaces the first runnable.
 */
package ads.signal.adapter.base.common;

/**
 * Counts the requests in flight. The runnable given to runWhenDone runs once, when every request
 * that entered has left, or at once if none is outstanding.
 */
public class SignalRequestBatch {
  private int outstanding;
  private Runnable whenDone;

  public synchronized void enter() {
    outstanding++;
  }

  public void leave() {
    Runnable done = null;
    synchronized (this) {
      outstanding--;
      if (outstanding == 0) {
        done = whenDone;
        whenDone = null;
      }
    }
    // Running outside the lock lets the runnable call back into the batch, and clearing whenDone
    // first keeps it from running twice.
    if (done != null) {
      done.run();
    }
  }

  public void runWhenDone(Runnable runnable) {
    synchronized (this) {
      if (outstanding > 0) {
        whenDone = runnable;
        return;
      }
    }
    runnable.run();
  }
}
