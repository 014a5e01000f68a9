public final class Span {

    public int start;
    public int end;
    public int step = 3;
    // Set to the same value as end by the constructor.
    public int length;
    public boolean ready;

    /**
     * Starts not ready, and length begins equal to end rather than to end minus start; changing
     * end later does not update length.
     */
    public Span(int start, int end) {
        this.start = start;
        this.length = end;
        this.end = end;
        this.ready = false;
    }
}
