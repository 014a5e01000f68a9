/**
 * Plain mutable record; every field is public and set only by the constructor shown, with no
 * validation of ranges.
 */
public final class Entry {
    public short code;
    public byte type;
    public byte subtype;
    public String label;
    public String message;
    public byte level;
    public short x;
    public short y;
    public boolean enabled;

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
        // True only for type values 0 through 15 inclusive; negative bytes fail.
        return this.type >= 0 && this.type <= 15;
    }

    public final boolean isSpecialType() {
        // True only for type values 23 through 25 inclusive.
        return this.type >= 23 && this.type <= 25;
    }
}
