/**
 * Holds the unit that owns the target; Session keeps the current target.
 */
public class Target {
    public Unit owner;
}
