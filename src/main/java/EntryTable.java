/**
 * Holds a public count and Entry array; count starts at zero, entries null.
 */
public final class EntryTable {
    public int count;
    public Entry[] entries;
}
