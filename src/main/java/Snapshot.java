/**
 * Holds three public arrays of short x values, short y values, and bytes.
 */
public final class Snapshot {
	public short[] xs;
	public short[] ys;
	public byte[] bytes;
}
