/**
 * Takes the batches of items handed on, with the item they came from and their owner's id.
 */
public final class Controller {
    private static final Controller instance = new Controller();
    public Item source;
    public Item[] batch;
    /**
     * -1 while no owner is set; reset brings it back.
     */
    public int owner = -1;

    public static Controller getInstance() {
        return instance;
    }

    public void handleBatch(Item source, Item[] batch) {
        this.source = source;
        // Keeps the array itself, not a copy.
        this.batch = batch;
    }

    public void update(int owner) {
        this.owner = owner;
    }

    public void reset() {
        source = null;
        batch = null;
        owner = -1;
    }
}
