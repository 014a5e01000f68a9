/**
 * Holds one integer status; auto tasks take a Player as their context.
 */
public class Player {
    public int status;
}
