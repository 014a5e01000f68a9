/**
 * Abstract filter of item entries; initialize marks it ready.
 */
public abstract class ItemCondition {
    public boolean ready;

    protected void initialize() {
        ready = true;
    }

    public abstract boolean accepts(ItemEntry item);
}
