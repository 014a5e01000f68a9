public final class Globals {
    /** The canvas state, also the divisor of pointer coordinates. */
    public static int canvasState;
}
