public final class Entry {

    public int count;
    public String label;
    public int width;
    public int height;
    public int offset;
    /**
     * Starts null; nothing here ties it to width or height.
     */
    public String[][] cells;
}
