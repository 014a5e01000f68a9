/**
 * Groups two Item references in public, reassignable fields, without null checks.
 */
public final class Pair
{
    public Item first;
    public Item second;

    public Pair(Item first, Item second)
    {
        this.first = first;
        this.second = second;
    }
}
