/**
 * Scans the player's entries once and caches the payloads of the entries
 * whose codes are 454 to 457.
 */
public final class SlotScanner implements Runnable {
	/** The player's data, whose entry table is scanned. */
	public static DataStore store = DataStore.getInstance();

	/** Cached payload of the entry with code 454 (set when found). */
	public static int match454;
	/** Cached payload of the entry with code 455 (set when found). */
	public static int match455;
	/** Cached payload of the entry with code 456 (set when found). */
	public static int match456;
	/** Cached payload of the entry with code 457 (set when found). */
	public static int match457;
	/**
	 * Never assigned or read by the methods shown here; unlike the match fields, no code here sets
	 * them.
	 */
	public static int spare1;
	public static int spare2;
	public static int spare3;
	public static int spare4;

	/**
	 * Returns the payload of the first entry whose code matches {@code key},
	 * or {@code -1} if no such entry exists.
	 */
	public static int findIndex(int key) {
		// The array is fetched through store.items() on every test and index, so a swapped
		// array mid-scan is read as found at each step.
		for (int i = 0; i < store.items().entries.length; i++) {
			Entry entry = store.items().entries[i];
			if (entry != null && entry.meta.code == key) {
				return entry.payload;
			}
		}

		// -1 is returned even though a stored payload could itself be -1, so callers cannot tell
		// the two apart.
		return -1;
	}

	/**
	 * Walks all entries once and caches the payloads for codes 454 to 457
	 * into the {@code matchN} statics above; a later match overwrites an
	 * earlier one.
	 */
	@Override
	public final void run() {
		for (int i = 0; i < store.items().entries.length; i++) {
			Entry entry = store.items().entries[i];
			// The match fields keep their prior value, zero if never set, when no entry has the
			// code.
			if (entry != null && entry.meta.code == 454) {
				match454 = entry.payload;
			}

			if (entry != null && entry.meta.code == 455) {
				match455 = entry.payload;
			}

			if (entry != null && entry.meta.code == 456) {
				match456 = entry.payload;
			}

			if (entry != null && entry.meta.code == 457) {
				match457 = entry.payload;
			}
		}
	}
}
