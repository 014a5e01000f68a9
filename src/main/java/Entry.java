/**
 * Mutable record whose public fields are filled by one of two constructors: the first sets kind,
 * position, label, message and the first/last pair, and the second sets code, type, subtype,
 * level, position, label, message and enabled. Fields a constructor does not touch, including meta
 * and payload, keep Java defaults of zero, null or false. The two predicates test type ranges: 0
 * to 15 inclusive counts as a valid flag, and 23 to 25 as special.
 */
public final class Entry {

    public int count;
    public String label;
    public int width;
    public int height;
    public int offset;
    public String[][] cells;
	public int kind;
	public int x;
	public int y;
	public String message;
	public int first;
	public int last;
    public short code;
    public byte type;
    public byte subtype;
    public byte level;
    public boolean enabled;
    /** The element this entry stands for; SlotScanner compares its code. */
    public Element meta;
    public int payload;

	public Entry(final byte kind, final int x, final int y, final String label, final String message,
			final int first, final int last) {
		this.x = x;
		this.y = y;
		this.kind = kind;
		this.label = label;
		this.message = message;
		this.first = first;
		this.last = last;
	}

    public Entry(final short code, final byte type, final byte subtype, final String label, final String message, final byte level, final short x, final short y, final boolean enabled) {
        this.code = code;
        this.type = type;
        this.subtype = subtype;
        this.label = label;
        this.message = message;
        this.level = level;
        this.x = x;
        this.y = y;
        this.enabled = enabled;
    }

    public final boolean isValidFlag() {
        return this.type >= 0 && this.type <= 15;
    }

    public final boolean isSpecialType() {
        return this.type >= 23 && this.type <= 25;
    }
}
