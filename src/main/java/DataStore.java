import java.util.Hashtable;

/**
 * The player's data: item slots, the owner, lists of items by code and the entry table.
 */
public final class DataStore {
    private static final DataStore instance = new DataStore();
    /**
     * Shared by every caller, keyed by the code as an Integer.
     */
    private static final Hashtable lists = new Hashtable();
    /**
     * 64 slots, all null at first.
     */
    public Item[] slots = new Item[64];
    public Item owner = new Item();
    private final EntryTable table = new EntryTable();

    private DataStore() {
        // Starts with no entries rather than null.
        table.entries = new Entry[0];
    }

    public static DataStore getInstance() {
        return instance;
    }

    /** The list of items under that code, empty until items are added. */
    public static synchronized ItemList getList(int code) {
        ItemList list = (ItemList) lists.get(new Integer(code));
        if (list == null) {
            list = new ItemList();
            lists.put(new Integer(code), list);
        }
        return list;
    }

    public EntryTable items() {
        return table;
    }
}
