/**
 * Plain holder of an order, a label text and a count.
 */
public final class Label {
    public int order;
    public String label;
    public int count;
}
