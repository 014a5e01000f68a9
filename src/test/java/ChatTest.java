import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

public class ChatTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    /** A chat handler that keeps what reaches it and when. */
    static final class Handler implements ChatHandler {
        final java.util.Vector texts = new java.util.Vector();
        final java.util.Vector times = new java.util.Vector();
        boolean cancelled;

        public void sendMessage(String text, String token) {
            if (text.length() > 0) {
                texts.addElement(text);
                times.addElement(Long.valueOf(System.currentTimeMillis()));
            }
        }

        public void cancel() {
            cancelled = true;
        }

        boolean got(int count) {
            for (int i = 0; i < 500 && texts.size() < count; i++) {
                Sleeper.pause(10);
            }
            return texts.size() >= count;
        }
    }

    private static Message message(String text) {
        Message message = new Message();
        message.bm = text;
        return message;
    }

    @Test
    public void typedTextGoesThroughTheServerAndComesBackAsALine() {
        assertTrue(ChatClient.getInstance().connected);
        Emulator.game().handleInput("hello chat");
        assertTrue(Emulator.shows("c0hello chat"));
        assertTrue(Game.lines.lines.contains("c3@chat"));
    }

    @Test
    public void repliesReachTheHandlerAtMostOnceASecond() {
        Handler handler = new Handler();
        ChatClient client = new ChatClient();
        client.connect(1, handler, "t");
        assertTrue(client.connected);
        assertTrue(handler.got(1));
        client.dispatch(message("one"));
        assertTrue(handler.got(2));
        client.dispatch(message("two"));
        assertTrue(handler.got(3));
        assertEquals("two", handler.texts.elementAt(2));
        long gap = ((Long) handler.times.elementAt(2)).longValue() - ((Long) handler.times.elementAt(1)).longValue();
        assertTrue(gap >= 1000);
    }

    @Test
    public void theCloseTimerEndsTheChat() {
        Handler handler = new Handler();
        Session.delay = 553;
        ChatClient client = new ChatClient();
        client.connect(1, handler, "t");
        client.worker2.target = ChatMessage.ONCE;
        for (int i = 0; i < 300 && !handler.cancelled; i++) {
            Sleeper.pause(10);
        }
        assertTrue(handler.cancelled);
        assertFalse(client.connected);
    }

    @Test
    public void theAutoQuestLogsInOnceThenFallsBackToTheDefault() throws Exception {
        Storage.save("options", new byte[] {1});
        AutoQuestTask task = new AutoQuestTask(1, "hero");
        Player player = new Player();
        player.status = 3;
        Session.getInstance().reset();
        task.execute(player, (byte) 0, (byte) 0);
        assertTrue(Session.active);
        Session.getInstance().reset();
        task.execute(player, (byte) 0, (byte) 0);
        assertFalse(Session.active);
        assertTrue(Emulator.shows(task.toString()));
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
        File folder = new File(Emulator.images, "eff_auto");
        folder.mkdirs();
        Files.copy(new File("src/main/resources/eff_auto/1.png").toPath(), new File(folder, "77.png").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Sprite sprite = EffectCache.findSprite((short) 77);
        assertNull(sprite.image);
        for (int i = 0; i < 500 && sprite.image == null; i++) {
            Sleeper.pause(10);
        }
        assertNotNull(sprite.image);
        assertNotNull(Storage.load("effect 77"));
        assertNull(Bio.getBase().pendingRequest);
    }
}
