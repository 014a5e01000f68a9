/**
 * The player's session with the game server.
 */
public final class Session {
    private static Session instance;
    /** Whom the player deals with now; the chat connects only while there is none. */
    public static Target target;
    public static boolean active;
    /** Milliseconds between two chat polls. */
    public static int period = 500;
    /** Milliseconds (plus 53) after which an unused chat closes. */
    public static int delay = 60053;
    private final ChatSocket socket = new ChatSocket();

    /**
     * Synchronized, so only one instance is made.
     */
    public static synchronized Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    /** Ends the session: drops the connection and the target. */
    public void reset() {
        // Closing also clears the socket's last text.
        socket.close();
        active = false;
        target = null;
    }

    /** Logs in; the session is active once the server answers. */
    public void login(String user, String password, String extra) {
        // The three fields go as one argument, joined by newlines. Any non-empty answer counts as
        // logged in; an empty or failed one does not.
        active = ChatSocket.text(socket.request("login", user + "\n" + password + "\n" + extra)).length() > 0;
    }
}
