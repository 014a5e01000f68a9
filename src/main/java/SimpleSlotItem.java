/**
 * Holds a single width as an integer field and nothing else.
 */
public class SimpleSlotItem {
    public int width;
}
