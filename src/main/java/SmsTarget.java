/**
 * Reports the end of an SMS: hands its action and argument to the listener.
 */
public final class SmsTarget implements SmsCallback {
    private final TileCallback listener;
    private final int action;
    private final Object arg;

    public SmsTarget(String label, TileCallback listener, int action, Object arg) {
        this.listener = listener;
        this.action = action;
        this.arg = arg;
    }

    public void complete() {
        // The stored action goes as op, as Game.handle reads it.
        listener.handle(action, arg);
    }
}
