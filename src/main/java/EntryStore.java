import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Maintains an in-memory store of keys, synching to persistent storage.
 *
 */
public final class EntryStore {

	/**
	 * List of storage keys, maintained in the order they were added.
	 */
	private static ElementList entries = new ElementList();

	/**
	 * Loads any stored data.
	 */
	static {
		entries.removeAllElements();
		try {
			// A missing record or a short or malformed stream lands in the catch, leaving only the
			// entries read before the failure.
			ByteArrayInputStream bais = new ByteArrayInputStream(Storage.load("V6PKS"));
			DataInputStream dis = new DataInputStream(bais);
			int pksSize = dis.readInt();
			for (int i = 0; i < pksSize; i++) {
				entries.addElement(dis.readUTF());
			}
			dis.close();
			bais.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maintains persistent storage synced with the in-memory store. This method
	 * should be called any time 'entries' is updated.
	 */
	private static void persist() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			// The count is written first because the loader reads exactly that many UTF strings
			// back.
			dos.writeInt(entries.size());
			for (int i = 0; i < entries.size(); i++) {
				dos.writeUTF((String) entries.elementAt(i));
			}
			dos.flush();
			baos.flush();
			// Every change rewrites the whole list under the same record name the loader reads.
			Storage.save("V6PKS", baos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lists entries stored in memory. The entries are prefixed with their
	 * indices (e.g. "0.").
	 * 
	 * @return The entries.
	 */
	public static ElementList listEntries() {
		ElementList result = new ElementList();
		for (int i = 0; i < entries.size(); i++) {
			// Indices are positions in insertion order, so removing a key renumbers every later
			// entry.
			result.addElement(String.valueOf(i) + ". "
					+ entries.elementAt(i));
		}
		return result;
	}

	/**
	 * Adds a key to the in-memory store. If the key already exists, this is a
	 * no-op.
	 * 
	 * @param key
	 *            The key.
	 */
	public static void add(String key) {
		// The duplicate check keeps each key at most once and skips the save when nothing changes.
		if (!entries.contains(key)) {
			entries.addElement(key);
			persist();
		}
	}

	/**
	 * Removes a key from the in-memory store. If the key does not exist, this
	 * is a no-op.
	 * 
	 * @param key
	 *            The key.
	 */
	public static void remove(String key) {
		if (entries.contains(key)) {
			entries.removeElement(key);
			persist();
		}
	}

	/**
	 * Clears the in-memory store and persists the now empty store.
	 */
	public static void clear() {
		entries.removeAllElements();
		persist();
	}

	/**
	 * Checks whether a key exists in the in-memory store.
	 * 
	 * @param key
	 *            The key.
	 * @return True if the key exists in the in-memory store and False
	 *         otherwise.
	 */
	public static boolean contains(String key) {
		return entries.contains(key);
	}
}
