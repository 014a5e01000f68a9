/**
 * Only static state. At the default 50 ms delay the loop runs about 1000 / 50 = 20 frames a
 * second.
 */
public final class Timing {
    /** Milliseconds between two frames of the game loop. */
    public static int frameDelay = 50;
}
