import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * A connection to the game server (Config.server). A request is a command and its argument, two
 * UTF strings; the answer is a length-prefixed block of bytes.
 */
public final class ChatSocket {
    public String name = "";
    public int timeout;
    /** Milliseconds between two connection attempts, and how many attempts follow a failed one. */
    public int delay;
    /**
     * request makes retries + 1 attempts: two with the default of 1.
     */
    public int retries = Config.DEFAULT_RETRIES;
    public boolean ready;
    public String token;
    private SocketConnection connection;
    private DataInputStream in;
    private DataOutputStream out;
    private String text = "";

    /** Connects now when ready, keeping the connection up to linger seconds after closing. */
    public synchronized void start(int linger) {
        // Does nothing until ready is set; stop clears it again.
        if (!ready) {
            return;
        }
        try {
            open();
            // A failed open or option leaves no connection behind.
            connection.setSocketOption(SocketConnection.LINGER, linger);
        } catch (IOException e) {
            close();
        }
    }

    private void open() throws IOException {
        // Opens at most once; close nulls the connection, so the next call reconnects.
        if (connection == null) {
            connection = (SocketConnection) Connector.open("socket://" + Config.server);
            in = connection.openDataInputStream();
            out = connection.openDataOutputStream();
        }
    }

    /** Sends a request and gives the answer, or null when the server cannot be reached. */
    public synchronized byte[] request(String command, String argument) {
        // Attempts run from 0 to retries, so retries + 1 in all; a negative retries makes none and
        // gives null.
        for (int attempt = 0; attempt <= retries; attempt++) {
            try {
                open();
                out.writeUTF(command);
                out.writeUTF(argument);
                out.flush();
                byte[] answer = Util.readBytes(in);
                // A null answer counts as a failure, like an IOException: the connection is closed
                // and the next attempt made.
                if (answer != null) {
                    return answer;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            close();
            // A negative delay waits no time. The pause follows the last failed attempt too.
            Sleeper.pause(Math.max(delay, 0));
        }
        return null;
    }

    static String text(byte[] answer) {
        try {
            // A null answer, and bytes that cannot be decoded, both give the empty text.
            return answer == null ? "" : new String(answer, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** The last text the server answered. */
    public synchronized String text() {
        return text;
    }

    /** Posts a request of that type; the server answers with a text. */
    public synchronized void post(int type) {
        // A failed request leaves the empty text.
        text = text(request("post", String.valueOf(type)));
    }

    /** Sends a chat text; the server sends it back, and it becomes the text. */
    public synchronized void send(String message) {
        text = text(request("chat", message));
    }

    public void sendEvent(Message event) {
        send(event.text);
    }

    /** Closes the connection and is no longer ready: start connects no more, request still does. */
    public synchronized void stop() {
        ready = false;
        close();
    }

    /** Closes the connection; the text is empty afterwards. */
    public synchronized void close() {
        // Cleared first, so text() is empty even when closing fails.
        text = "";
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Dropped even when close threw, so open makes a new connection.
        connection = null;
    }
}
