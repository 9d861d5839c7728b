/*
 * Holds one ad unit's result: a SignalQueryCallback writes either signal or errorMessage, and
 * whoever holds the entry reads them later.
 */
package ads.signal;

/**
 * One ad unit's query signal, or the error that its request ended with.
 */
public class SignalEntry {
  private final String adUnitId;
  /**
   * Volatile, since the callback may write on another thread than the reader's; signal is null
   * until a success arrives and stays null after a failure.
   */
  private volatile String signal;
  private volatile String errorMessage;

  public SignalEntry(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getSignal() {
    return signal;
  }

  public void setSignal(String signal) {
    this.signal = signal;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }
}
