public final class TextBuffer
{

    TextSource source;
    public String text;
    public int size;

    public TextBuffer(String s)
    {
        // falls back to the shared default source and size
        source = TextSource.DEFAULT;
        text = s;
        size = 20;
    }

    /**
     * Takes the source and size as given, with no null or range check; the no-argument constructor
     * leaves all fields unset.
     */
    public TextBuffer(String s, TextSource buffer, int size)
    {
        source = buffer;
        text = s;
        this.size = size;
    }

    public TextBuffer()
    {
    }
}
