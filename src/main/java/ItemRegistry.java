// Registry of items, looked up by their id
public final class ItemRegistry
{
    // All registered items, keyed by id
    public static SyncTable entries;

    static
    {
        entries = new SyncTable();
    }

    public static void register(Item item)
    {
        // Keys are boxed Shorts, which compare by value, so lookup must box the id the same way
        // to find this entry.
        entries.put(new Short(item.id), item);
    }

    public static Item lookup(short id)
    {
        return (Item) entries.get(new Short(id));
    }

    public static short getId(short id)
    {
        // Throws NullPointerException when no item with this id was registered, since lookup then
        // returns null.
        return lookup(id).mappedId;
    }
}
