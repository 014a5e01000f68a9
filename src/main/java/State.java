import java.util.Hashtable;

/**
 * Values kept while a selection is made; cleared once it is done.
 */
public final class State {
    public static boolean enabled;
    public static final Hashtable values = new Hashtable();

    public static void clear() {
        // Leaves enabled as it is.
        values.clear();
    }
}
