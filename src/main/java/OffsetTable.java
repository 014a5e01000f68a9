/**
 * Slots sit on a circle, 45 degrees apart: their offsets are the cosine and sine of the slot's
 * angle, with 10 fractional bits.
 */
public final class OffsetTable {
    public static int offsetAt(int index) {
        // Slot 2 lies at 90 degrees: cos 0, sin 1024, which is 1.0.
        return TrigUtil.cos(index * 45 % 360);
    }

    public static int offsetY(int index) {
        return TrigUtil.sin(index * 45 % 360);
    }
}
