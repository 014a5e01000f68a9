/**
 * Abstract: compares itself with an item and reacts to typed item events.
 */
public abstract class BaseRecord {
    public abstract boolean isGreater(Item item);

    public abstract void onEvent(Item item, byte eventType, byte eventExtra);
}
