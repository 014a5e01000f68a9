/**
 * Declares a single callback taking an integer operation code and an untyped argument.
 */
public interface TileCallback {
    void handle(int op, Object arg);
}
