public final class Cell {
	public int x, y, flags;
	public byte tag;
	public int extra;
	// An effect's kind and frames; a frame's x, y are its offset and imageId its image id.
	public int kind;
	public Cell[] frames;
	public int imageId;
	public static  SharedState shared;
	// Inside the bounds horizontally and vertically (30 extra units below), and the shared count is not 8.
	public final  boolean isValid()  {
		if (x < Bounds.MIN_X) return false;
		if (x > Bounds.MIN_X + Bounds.WIDTH) return false;
		if (y < Bounds.MIN_Y) return false;
		// Right and bottom edges are inclusive, and thirty units beyond the height still count.
		if (y > Bounds.MIN_Y + Bounds.HEIGHT + 30) return false;
		return shared == null || shared.count != 8;
	}
	/**
	 * Sets position from the arguments; flags and tag start at zero, while extra keeps its default
	 * of zero.
	 */
	public Cell(int x, int y) {
		this.flags = 0;
		this.tag = 0;
		this.x = x;
		this.y = y;
	}
}
