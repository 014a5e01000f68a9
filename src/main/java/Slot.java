/**
 * Holds one integer value; Panel keeps an array of these slots.
 */
public class Slot {
    public int value;
}
