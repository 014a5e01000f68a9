/**
 * Four public int fields with no behaviour; all start at zero.
 */
public final class Registry {
    public int first;
    public int second;
    public int third;
    public int fourth;
}
