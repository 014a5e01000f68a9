public final class TextBuffer
{

    TextSource source;
    public String text;
    public int size;

    public TextBuffer(String text)
    {
        // falls back to the shared default source and size
        source = TextSource.DEFAULT;
        this.text = text;
        size = 20;
    }

    /**
     * Takes the source and size as given, with no null or range check; the no-argument constructor
     * leaves all fields unset.
     */
    public TextBuffer(String text, TextSource source, int size)
    {
        this.source = source;
        this.text = text;
        this.size = size;
    }

    public TextBuffer()
    {
    }
}
