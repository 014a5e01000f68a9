/**
 * Receives a message object together with an integer kind.
 */
public interface ChatCallback {
    void handleMessage(int kind, Object message);
}
