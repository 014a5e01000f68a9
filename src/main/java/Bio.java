/**
 * The client's request state.
 */
public final class Bio {
    private static final Bio base = new Bio();
    /** The request waiting for the server, or null. */
    public volatile Object pendingRequest;

    public static Bio getBase() {
        return base;
    }
}
