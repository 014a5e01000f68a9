/*
 * A full-screen canvas, kept as a lazily created single instance, passes painting, key and pointer
 * events to its Game and runs the game loop on whatever thread calls run. Pointer coordinates are
 * divided by state before they are passed on. Screen size is reported only while state is 1. Until
 * game is assigned, paint and the event methods throw, and each loop pass fails and waits one
 * second.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas
        extends Canvas implements Runnable {
    /**
     * Set by the first getInstance call and returned on every later call.
     */
    public static GameCanvas instance;
    public Game game;
    // Also used as the divisor that scales pointer coordinates
    private int state = 1;
    /**
     * run sets this true on entry, so clearing it only stops a loop that has already started,
     * after the current frame ends.
     */
    public static boolean running;

    public GameCanvas() {
        setFullScreenMode(true);
        state = 1;
        Globals.canvasState = 1;
    }

    public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

    protected final void paint(Graphics graphics) {
        game.paint(graphics);
    }

    protected final void keyPressed(int key) {
        game.keyPressed(key);
    }

    protected final void keyReleased(int key) {
        game.keyReleased(key);
    }

    protected final void pointerDragged(int x, int y) {
        // With state 1 the coordinates pass unchanged; a state of 2 would halve them, for example
        // 240 becomes 120.
        game.pointerDragged(x / state, y / state);
    }

    protected final void pointerPressed(int x, int y) {
        game.pointerPressed(x / state, y / state);
    }

    protected final void pointerReleased(int x, int y) {
        game.pointerReleased(x / state, y / state);
    }

    public final int getScreenHeight() {
        if (state
                == 1) {
            return getHeight();
        }
        // Any state other than 1 reports a height of 0.
        return 0;
    }

    public final int getScreenWidth() {
        if (state
                == 1) {
            return getWidth();
        }
        return 0;
    }

    public final void run() {
        try {
            Thread.sleep(10L);
        } catch (InterruptedException interruptedException) {
        }
        running = true;
        while (running) {
            try {
                // With frameDelay 50, an update taking 12 ms gives a 38 ms sleep, and one taking
                // 60 ms gives a 1 ms sleep.
                long startTime = System.currentTimeMillis();
                game.update();
                long elapsed = System.currentTimeMillis() - startTime;
                try {
                    // Sleep for the rest of the frame, or at least 1 ms
                    Thread.sleep(elapsed
                            < Timing.frameDelay
                            ? Timing.frameDelay
                            - elapsed : 1L);
                } catch (InterruptedException interruptedException) {
                }
            } catch (Exception exception) {
                // A failed frame pauses for one second and the loop then carries on rather than
                // exiting.
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
                exception.printStackTrace();
            }
        }
    }
}
