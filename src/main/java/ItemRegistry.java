public final class ItemRegistry
{
    public static ObjectMap entries;

    static
    {
        entries = new ObjectMap();
    }

    public static void register(Item item)
    {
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
