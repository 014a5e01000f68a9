/**
 * Mutable holder; fields are public and reassigned directly. The full constructor overwrites the
 * field initializers; Task(int) keeps them but for the index. Run, it selects that catalog entry.
 */
public final class Task implements Runnable {
    public String name = "";
    public byte mode;
    public short code;
    public short level;
    public int index = -1;
    public String label = "";
    public TaskHelper helper = new TaskHelper();
    public int state = -1;
    public int phase = -1;
    public long startTime;

    public Task(String name,
            byte mode, short code, short level, int index, String label,
            TaskHelper helper,
            int state, int phase) {
        this.name = name;
        this.code = code;
        this.level = level;
        this.index = index;
        this.label = label;
        this.helper = helper;
        this.state = state;
        this.phase = phase;
        // startTime records construction moment in epoch milliseconds, not when work begins.
        this.startTime = System.currentTimeMillis();
        this.mode = mode;
    }

    Task(final int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            int idx = this.index;

            // Clamp the index to the catalog bounds
            if (idx < 0) {
                idx = 0;
            }

            if (idx >= Catalog.items.size()) {
                // On an empty catalog this yields -1, which is passed to select.
                idx = Catalog.items.size() - 1;
            }

            Catalog.select(idx);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // Runs even when selection threw, since the catch swallows the exception.
        System.gc();

        if (Holder.getFlags().enabled) {
            Controller.getInstance().reset();
        }

        // State is always cleared and disabled last, regardless of the flag check.
        State.clear();
        State.enabled = false;
    }
}
