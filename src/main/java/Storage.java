import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Bytes kept on the phone: one record store per name, holding one record.
 */
public final class Storage {
    /** The bytes saved under that name, or null. */
    public static byte[] load(String name) {
        try {
            // false: a missing store is not created; the exception gives null.
            RecordStore store = RecordStore.openRecordStore(name, false);
            try {
                // Record ids start at 1, so the single record is record 1.
                return store.getRecord(1);
            } finally {
                // Closed in finally, so the store is closed even when reading fails.
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return null;
        }
    }

    public static void save(String name, byte[] data) throws RecordStoreException {
        RecordStore store = RecordStore.openRecordStore(name, true);
        try {
            // A new store gets its record added; later saves overwrite record 1.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } finally {
            store.closeRecordStore();
        }
    }
}
