/**
 * A unit of the scene: the player's own (home) or another one.
 */
public class Unit {
    /**
     * Made once when the class loads, so home() always returns this same object.
     */
    private static final Unit home = new Unit();
    public int x;
    public int y;
    public int height;
    public int state;
    public int hp;
    public boolean done;
    /** The thread working for this unit. */
    public Thread worker;

    /** The player's unit. */
    public static Unit home() {
        return home;
    }

    /** Takes a hit: loses damage hit points and goes into the given state. */
    public void hit(int damage, int kind, int force, int state) {
        // hp is not clamped, so a hit larger than the remaining points takes it below zero.
        hp -= damage;
        this.state = state;
    }
}
