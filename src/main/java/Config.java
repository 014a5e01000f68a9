public final class Config {
    public static int offset = 1;
    /**
     * ChatSocket's default: one more attempt after a failed one.
     */
    public static final int DEFAULT_RETRIES = 1;
    /** The game server as host:port: the system property game.server, or this machine. */
    public static String server = System.getProperty("game.server", "localhost:7070");
}
