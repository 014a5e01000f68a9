/**
 * Receives the chat: each text that came back from the server, and the end of the chat.
 */
public interface ChatHandler {
    void sendMessage(String text, String token);

    void cancel();
}
