import java.util.Vector;

/**
 * Four public int fields, all starting at zero. The base of the scene's entries, which the game
 * ticks and draws every frame, and the holder of the line view's state.
 */
public abstract class Registry extends Item {
    public int first;
    public int second;
    public int third;
    public int fourth;

    /** The objects of the scene, ticked and drawn by the game every frame. */
    public static Vector entries = new Vector();
    /** Whether the line view is shown, and its selected line (-1: the last line of an empty view). */
    public static boolean enabled;
    public static int selectedLine = -1;

    public abstract void process(ScaledGraphics target);

    public abstract void tick();

    /** The entry of the player's table with that code, or null. */
    public static Entry findEntry(int code) {
        EntryTable table = DataStore.getInstance().items();
        for (int i = 0; i < table.count; i++) {
            if (table.entries[i] != null && table.entries[i].code == code) {
                return table.entries[i];
            }
        }
        return null;
    }

    /** The view at the bottom of the screen stack. */
    public static Screen bottom() {
        return (Screen) ScreenStack.screens.firstElement();
    }
}
