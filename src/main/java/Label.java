/**
 * Mutable record of public fields with no behaviour of its own.
 */
public final class Label {
	public int index;
	public String label;
	public String hint;
	public int order;
	public int count;
}
