import java.io.File;
import javax.microedition.lcdui.Image;
import org.microemu.app.Headless;

/**
 * Starts the game server stand-in on a free loopback port, then the MIDlet AppHolder on
 * MicroEmulator's headless device, as the emulator starts it.
 */
final class Emulator {
    static File images;

    static synchronized void start() throws Exception {
        if (AppHolder.midlet == null) {
            images = new File("target/images");
            Config.server = "localhost:" + GameServer.start(0, images).getLocalPort();
            Headless.main(new String[] {"--usesystemclassloader", "AppHolder"});
        }
        while (GameCanvas.getInstance().game == null || !GameCanvas.running) {
            Sleeper.pause(10);
        }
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
        return rgb[0] & 0xFFFFFF;
    }

    /** Waits up to 5 s for the display to show a screen of that type. */
    static boolean showing(Class type) {
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(AppHolder.app);
        for (int i = 0; i < 500 && !type.isInstance(display.getCurrent()); i++) {
            Sleeper.pause(10);
        }
        return type.isInstance(display.getCurrent());
    }

    /** Waits up to 5 s for the line view to hold the line. */
    static boolean shows(String line) {
        for (int i = 0; i < 500 && !Game.lines.lines.contains(line); i++) {
            Sleeper.pause(10);
        }
        return Game.lines.lines.contains(line);
    }
}
