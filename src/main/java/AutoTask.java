/**
 * A task of the player's auto mode, known by its id.
 */
public abstract class AutoTask {
    public final int id;

    public AutoTask(int id) {
        this.id = id;
    }

    /**
     * Whether the task can run for that player now.
     */
    public abstract boolean isAvailable(Player context);

    /** By default the task shows its name in the game's line view. */
    public void execute(Player context, byte mode, byte level) {
        Global.showMessage(toString());
    }
}
