final class Task implements Runnable {
    private final int index;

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
