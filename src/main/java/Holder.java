/**
 * Plain mutable holder of thirteen int fields, all starting at zero.
 */
public final class Holder {
    public int first, second, third, fourth, fifth;
    public int sixth, seventh, eighth, ninth, tenth;
    public int eleventh, twelfth, thirteenth;
}
