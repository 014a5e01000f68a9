public final class Holder {
	/**
	 * The two bytes and the count are public with no accessors.
	 */
	public byte firstByte;
	public byte secondByte;
	public int count;
}
