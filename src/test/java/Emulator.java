import java.io.File;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Image;
import org.microemu.app.Headless;

/**
 * Starts the game server stand-in on a free loopback port, then the MIDlet AppHolder on
 * MicroEmulator's headless device, as the emulator starts it.
 */
final class Emulator {
    static File images;

    static synchronized void start() throws Exception {
        // Runs once per JVM; the method is synchronized and later test classes reuse the running
        // MIDlet.
        if (AppHolder.midlet == null) {
            images = new File("target/images");
            // Port 0 lets the system pick a free port. Config.server must hold it before the
            // MIDlet starts and connects.
            Config.server = "localhost:" + GameServer.start(0, images).getLocalPort();
            Headless.main(new String[] {"--usesystemclassloader", "AppHolder"});
        }
        until(() -> GameCanvas.instance != null && GameCanvas.instance.game != null && GameCanvas.running);
        // the start's chat connection has answered, its reply is in the line view, and the
        // start's reload (label images) is done
        shows("c0chat 0 open");
        until(() -> !Game.running);
    }

    /** Waits up to 30 s, however busy the machine, for the condition; gives whether it holds. */
    static boolean until(BooleanSupplier condition) {
        // Checks before each 10 ms pause and once more after the deadline, so a condition that
        // turns true at the end still counts.
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Sleeper.pause(10);
        }
        return condition.getAsBoolean();
    }

    /** Waits for the game loop to run that many more frames. */
    static boolean frames(int count) {
        // The target is fixed now, while Board.frame is read again on each check.
        int end = Board.frame + count;
        return until(() -> Board.frame >= end);
    }

    static Game game() {
        return GameCanvas.getInstance().game;
    }

    /** Runs the runnable on a thread of its own, as the game does, and waits for it to end. */
    static void runOnThread(Runnable runnable) throws InterruptedException {
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join();
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so results compare with plain 0xRRGGBB colours.
        return rgb[0] & 0xFFFFFF;
    }

    /** Waits for the display to show a screen of that type. */
    static boolean showing(Class type) {
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(AppHolder.app);
        return until(() -> type.isInstance(display.getCurrent()));
    }

    /** Waits for the line view to hold the line. */
    static boolean shows(String line) {
        return until(() -> Game.lines.lines.contains(line));
    }
}
