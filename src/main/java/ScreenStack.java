import java.util.Vector;

/**
 * The views shown one above the other; the last one is the current view.
 */
public final class ScreenStack {
    public static final Vector screens = new Vector();

    public static Screen current() {
        // Throws on an empty stack; Game adds the line view when it is loaded.
        return (Screen) screens.lastElement();
    }
}
