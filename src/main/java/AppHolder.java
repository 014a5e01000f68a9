/*
 * Runs as the MIDlet. The first startApp builds the trig tables and the game, shows the canvas and
 * starts its thread, then starts a GcRunner thread and a chat connection on a thread of its own.
 * Later calls only clear the pause flag. pauseApp sets that flag, and destroyApp stops the canvas
 * loop.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the game on its full-screen canvas and runs the game loop.
 */
public final class AppHolder extends MIDlet {
    public static AppHolder app;
    public static AppHolder midlet;

    public AppHolder() {
        app = this;
        midlet = this;
    }

    protected void startApp() {
        Game.paused = false;
        final GameCanvas canvas = GameCanvas.getInstance();
        // A game that is already set means setup has run, so resuming only unpauses.
        if (canvas.game != null) {
            return;
        }
        TrigUtil.initTables();
        canvas.game = new Game();
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
        Game.running = true;
        new Thread(new GcRunner(0)).start();
        new Thread(new Runnable() {
            public void run() {
                ChatClient.getInstance().connect(0, canvas.game, "chat");
            }
        }).start();
    }

    protected void pauseApp() {
        Game.paused = true;
    }

    protected void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
    }
}
