/**
 * Plain mutable holder of public int, byte and flag fields, all starting at zero or false.
 */
public final class Holder {
    public int first, second, third, fourth, fifth;
    public int sixth, seventh, eighth, ninth, tenth;
    public int eleventh, twelfth, thirteenth;
	/**
	 * The two bytes and the count are public with no accessors.
	 */
	public byte firstByte;
	public byte secondByte;
	public int count;
	public boolean enabled;

	private static final Holder flags = new Holder();

	/** The shared flags; Task resets the controller while they are enabled. */
	public static Holder getFlags() {
		return flags;
	}

	/** The worker thread of the given owner. */
	public static Thread getWorker(Unit owner) {
		return owner.worker;
	}
}
