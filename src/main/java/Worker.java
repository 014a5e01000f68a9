import java.util.Timer;
import java.util.TimerTask;

final class Worker implements Runnable {
    /** REPEAT, ONCE or EMPTY: how often the timer still hands its message on. */
    public ChatMessage mode;

    /**
     * A timer: after delay ms, and then every period ms, hands kind and message to the callback
     * while mode is REPEAT; ONCE hands them on once; EMPTY never.
     */
    Worker(ChatMessage mode, final ChatCallback callback, final int kind, final Object message,
            int delay, int period) {
        this.mode = mode;
        new Timer(true).schedule(new TimerTask() {
            public void run() {
                if (Worker.this.mode == ChatMessage.EMPTY) {
                    return;
                }
                if (Worker.this.mode == ChatMessage.ONCE) {
                    Worker.this.mode = ChatMessage.EMPTY;
                }
                callback.handleMessage(kind, message);
            }
        }, Math.max(delay, 0), period);
    }

    @Override
    public final void run() {
        // Covers rounds 15 through 29, at most fifteen passes, unless an item check or an interrupt returns first.
        for (int round = 15; round < 30; round++) {
            Entry entry;
            // The block is skipped when the threshold equals this round or findEntry returns null.
            if (Limits.threshold != round && ((entry =
                    Registry.findEntry(13)) != null))
            {
                // Moves only when the entry is more than 22 units off on either axis.
                if (Math.abs(entry.x -
                        Origin.position().x) > 22 ||
                        Math.abs(entry.y -
                            Origin.position().y) > 22)
                    Origin.move(entry.x, entry.y);
                Scheduler.getInstance().postDelayed(
                        round, -1);
                Limits.reset();
                try { Thread.sleep(100L); } catch (
                        InterruptedException e)
                { Thread.currentThread().interrupt(); return; }
            }
            // Stop as soon as any active item still has a positive count and a non-zero weight.
            for (int index = 0; index <
                    Registry.entries.size(); index++) {
                Item item = ((Item)
                        Registry.entries.elementAt(
                            index));
                if (item.active && item.count > 0 &&
                        item.weight != 0)
                    return;
            }
        }
    }

    Worker(final Config config) { }
}
