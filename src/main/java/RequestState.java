/**
 * The client's request state.
 */
public final class RequestState {
    private static final RequestState instance = new RequestState();
    /** The request waiting for the server, or null. */
    public volatile Object pendingRequest;

    public static RequestState getInstance() {
        return instance;
    }
}
