/**
 * Holds the level of one item entry and nothing else.
 */
public class ItemEntry {
    public int level;
}
