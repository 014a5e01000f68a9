/**
 * Holds entry arrays, codes, a counter starting at zero and its creation time.
 */
public final
class Records
{
    public Entry[] entries;
    public AltEntry[] altEntries;
    public short[] codes;
    public long counter = 0L;
    public long startTime = System.currentTimeMillis();

}
