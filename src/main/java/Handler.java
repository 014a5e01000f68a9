public interface Handler {

    /**
     * Implementations receive each event through this single method.
     */
    void handle(Event event);
}
