/**
 * Runnable that refreshes global state, then, if list 454 holds at least 20 items, moves its last
 * 20 into a new global batch, clears their store slots, passes the batch and source item to the
 * Controller, updates the owner, and pauses two seconds; any exception shows a message instead.
 */
public final class LabelBatchWorker
        implements Runnable {
    private final Item source;

    LabelBatchWorker(Item source) {
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            Global.instance()
                    .update();
            ItemList pending = DataStore.getList(454);
            int size = pending.size();
            Global.currentItem = source;
            if (size >= 20) {
                Global.batchPending = true;
                // Only indices 0–19 get filled, so entries 20–23 stay null.
                Global.batchItems = new Item[24];
                // Move the last 20 pending items into the batch and free their slots.
                for (int i = 0; i < 20; i++) {
                    // Taking from the end reverses the order: with 25 items, batch[0] is index 24
                    // and batch[19] is index 5.
                    Item element = (Item) pending.elementAt(pending.size()
                            - 1);
                    Global.batchItems[i] = element;
                    DataStore.getInstance().slots[element.slot] = null;
                    pending.removeElementAt(pending.size() - 1);
                }
                Controller.getInstance()
                        .handleBatch(Global.currentItem,
                        Global.batchItems);
                Controller.getInstance()
                        .update(DataStore.getInstance().owner.id);
                Sleeper.pause(2000L);
            }
        } catch (Exception e) {
            Global.showMessage("L\u1ed7i");
        }
    }
}
