public class TextSource {
    /** The shared source that TextBuffer falls back to. */
    public static final TextSource DEFAULT = new TextSource();
}
