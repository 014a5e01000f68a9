/**
 * What a chat timer (Worker) does with its message: hand it on repeatedly, once, or not at all.
 */
public final class ChatMessage {
    public static final ChatMessage REPEAT = new ChatMessage();
    public static final ChatMessage ONCE = new ChatMessage();
    public static final ChatMessage EMPTY = new ChatMessage();
}
