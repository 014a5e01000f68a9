import java.util.Hashtable;

public final class SourceTable {
    private static final Hashtable sources = new Hashtable();

    /** The source of that id, made on first use. */
    public static synchronized Source forId(short id) {
        Source source = (Source) sources.get(new Short(id));
        if (source == null) {
            source = new Source();
            sources.put(new Short(id), source);
        }
        return source;
    }
}
