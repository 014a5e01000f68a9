/**
 * Mutable rectangle whose four edges are short coordinates, assigned in left, top, right, bottom
 * order.
 */
public final class ShortRect
{
	public short left;
	public short top;
	public short right;
	public short bottom;

	public ShortRect(final short left, final short top, final short right, final short bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
