/**
 * The game's shared state: the current item and the batch handed to the controller.
 */
public final class Global {
    private static final Global instance = new Global();
    /**
     * Not null from the start, so Item.get() has an item at once.
     */
    public static Item currentItem = new Item();
    public static Item[] batchItems;
    public static boolean batchPending;

    public static Global instance() {
        return instance;
    }

    /** Starts a new round: the batch handed on before is dropped. */
    public void update() {
        // Both are cleared, so no old batch stays pending.
        batchPending = false;
        batchItems = null;
    }

    /** Shows a message as a line of the game's line view. */
    public static void showMessage(String text) {
        // Goes to the same line view as the typed chat text.
        Game.lines.add(text);
    }
}
