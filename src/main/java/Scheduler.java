/**
 * Keeps the round posted last and when it is due.
 */
public final class Scheduler {
    private static final Scheduler instance = new Scheduler();
    /**
     * -1 until the first post.
     */
    public int round = -1;
    public long due;

    public static Scheduler getInstance() {
        return instance;
    }

    /** Posts a round due after delay ms; a negative delay makes it due at once. */
    public void postDelayed(int round, int delay) {
        this.round = round;
        // In milliseconds since the epoch, as currentTimeMillis gives.
        this.due = System.currentTimeMillis() + Math.max(delay, 0);
    }
}
