/**
 * Plain mutable record pairing an int id with two string fields.
 */
public final
class LabelEntry
{
    public int id;
    public String label;
    public String text;
}
