/**
 * Holds one integer count, which is zero until something sets it.
 */
public class SharedState {
    public int count;
}
