/**
 * Called when an SMS ends; SmsTarget forwards the call to its listener.
 */
public interface SmsCallback {
    void complete();
}
