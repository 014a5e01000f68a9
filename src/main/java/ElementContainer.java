/*
 * Abstract holder of one slot's index and sizes, with an entry vector and a style code shared by
 * all instances.
 */
import java.util.Vector;

public abstract class ElementContainer {
    public static Vector entries = new Vector();
    public static short styleCode;
    public int slotIndex;
    public int slotWidth;
    public int slotHeight;
    public int actualItemWidth;
}
