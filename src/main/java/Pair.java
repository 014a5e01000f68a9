public final class Pair
{
    /**
     * Both initial Items are built, then overwritten by the constructor.
     */
    public Item first = new Item();
    public Item second = new Item();

    /**
     * Stores the given references as passed; null is accepted.
     */
    public Pair(Item first, Item second)
    {
        this.first = first;
        this.second = second;
    }
}
