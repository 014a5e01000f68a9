/**
 * Holds an array of slots, each of which carries one integer value.
 */
public class Panel {
    public Slot[] items;
}
