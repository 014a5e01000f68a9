public final class Entry {
	public int kind;
	public int x;
	public int y;
	public String label;
	public String message;
	public int first;
	public int last;
	/**
	 * The byte argument is widened to int when stored in kind.
	 */
	public Entry(final byte b, final int i, final int j, final String s, final String s2, final int f,
			final int l) {
		x = i;
		y = j;
		kind = b;
		label = s;
		message = s2;
		first = f;
		last = l;
	}
}
