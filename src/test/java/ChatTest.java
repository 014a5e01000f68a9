import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

public class ChatTest {
    @BeforeClass
    public static void start() throws Exception {
        // Emulator.start only boots the server and MIDlet when no MIDlet exists yet. Every test
        // class can call it, and all of them reuse the one running game.
        Emulator.start();
    }

    /** A chat handler that keeps what reaches it and when. */
    static final class Recorder implements ChatHandler {
        final java.util.Vector texts = new java.util.Vector();
        final java.util.Vector times = new java.util.Vector();
        boolean cancelled;

        public void sendMessage(String text, String token) {
            // Empty texts are not recorded, so texts and times stay index-aligned and got(count)
            // counts only real messages.
            if (text.length() > 0) {
                texts.addElement(text);
                times.addElement(Long.valueOf(System.currentTimeMillis()));
            }
        }

        public void cancel() {
            cancelled = true;
        }

        boolean got(int count) {
            // Polls for up to 30 s and returns false if fewer texts arrived by then.
            return Emulator.until(() -> texts.size() >= count);
        }
    }

    private static Message message(String text) {
        Message message = new Message();
        message.text = text;
        return message;
    }

    @Test
    public void typedTextGoesThroughTheServerAndComesBackAsALine() {
        assertTrue(ChatClient.getInstance().connected);
        Emulator.game().handleInput("hello chat");
        // The echoed line carries the "c0" colour prefix, and the "c3@" entry is the heading line
        // that LabelNode.add writes first.
        assertTrue(Emulator.shows("c0hello chat"));
        assertTrue(Game.lines.lines.contains("c3@chat"));
    }

    @Test
    public void repliesReachTheHandlerAtMostOnceASecond() {
        Recorder handler = new Recorder();
        ChatClient client = new ChatClient();
        // Connecting already forwards one text, which is why the first wait is for got(1) before
        // anything is dispatched.
        client.connect(1, handler, "t");
        assertTrue(client.connected);
        // each forward clears the text afterwards: dispatch only once that is done
        assertTrue(handler.got(1) && Emulator.until(() -> client.client.text().isEmpty()));
        client.dispatch(message("one"));
        assertTrue(handler.got(2) && Emulator.until(() -> client.client.text().isEmpty()));
        client.dispatch(message("two"));
        assertTrue(handler.got(3));
        assertEquals("two", handler.texts.elementAt(2));
        // Index 1 holds the time of "one" and index 2 the time of "two", so this is the spacing
        // between two consecutive replies.
        long gap = ((Long) handler.times.elementAt(2)).longValue() - ((Long) handler.times.elementAt(1)).longValue();
        assertTrue(gap >= 1000);
    }

    @Test
    public void theCloseTimerEndsTheChat() {
        Recorder handler = new Recorder();
        // the close timer starts 5 s after the client is made, when the client has connected
        int delay = Session.delay;
        Session.delay = 5053;
        ChatClient client = new ChatClient();
        // Restoring the old delay right after the constructor confines the longer delay to this
        // one client.
        Session.delay = delay;
        // the poll timer stays off before it has a handler: a forward would stop the close timer
        client.pollWorker.mode = ChatMessage.EMPTY;
        client.connect(1, handler, "t");
        client.closeWorker.mode = ChatMessage.ONCE;
        assertTrue(Emulator.until(() -> handler.cancelled));
        assertFalse(client.connected);
    }

    @Test
    public void aCloseWithNoHandlerAndADisconnectEndTheChat() {
        ChatClient client = new ChatClient();
        // A close message with no handler set still drops the connection.
        client.handleMessage(8001, null);
        assertFalse(client.connected);
        client.connect(1, new Recorder(), "t");
        assertTrue(client.connected);
        client.disconnect("t");
        assertFalse(client.connected);
    }

    @Test
    public void theAutoQuestLogsInOnceThenFallsBackToTheDefault() throws Exception {
        // An options byte of 1 allows the auto-quest login; the next test stores 0 and expects no
        // login.
        Storage.save("options", new byte[] {1});
        AutoQuestTask task = new AutoQuestTask(1, "hero");
        Player player = new Player();
        player.status = 3;
        // Resetting before each execute makes Session.active reflect only that call: the first
        // logs in and the second does not.
        Session.getInstance().reset();
        task.execute(player, (byte) 0, (byte) 0);
        assertTrue(Session.active);
        Session.getInstance().reset();
        task.execute(player, (byte) 0, (byte) 0);
        assertFalse(Session.active);
        assertTrue(Emulator.shows(task.toString()));
        // Availability switches between status 16 (unavailable) and 17 (available).
        player.status = 17;
        assertTrue(task.isAvailable(player));
        player.status = 16;
        assertFalse(task.isAvailable(player));
    }

    @Test
    public void withOptionsOffTheAutoQuestNeverLogsIn() throws Exception {
        Storage.save("options", new byte[] {0});
        Player player = new Player();
        player.status = 3;
        Session.getInstance().reset();
        new AutoQuestTask(1, "hero").execute(player, (byte) 0, (byte) 0);
        assertFalse(Session.active);
    }

    @Test
    public void aMissingSpriteIsFetchedFromTheServerAndKept() throws Exception {
        // Copies a resource image into the server's image folder under id 77, so the server has
        // something to send for that sprite.
        File folder = new File(Emulator.images, "eff_auto");
        folder.mkdirs();
        Files.copy(new File("src/main/resources/eff_auto/1.png").toPath(), new File(folder, "77.png").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Sprite sprite = EffectCache.findSprite((short) 77);
        // The first lookup returns the sprite without an image; the image arrives later, once the
        // pending request is answered.
        assertNull(sprite.image);
        assertTrue(Emulator.until(() -> sprite.image != null && RequestState.getInstance().pendingRequest == null));
        // The fetched data is kept in storage under the key "effect 77".
        assertNotNull(Storage.load("effect 77"));
    }
}
