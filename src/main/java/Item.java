/**
 * An item of the game; the objects of the scene (Registry) are items too.
 */
public class Item {
    public short id;
    public short mappedId;
    public int level;
    public int slot;
    public int count;
    public int weight;
    public boolean active;

    /** The current item. */
    public static Item get() {
        // The shared item itself, not a copy.
        return Global.currentItem;
    }
}
