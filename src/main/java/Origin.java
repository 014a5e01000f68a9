/**
 * The player's position: the place of the player's unit.
 */
public final class Origin {
    public static Unit position() {
        return Unit.home();
    }

    public static void move(int x, int y) {
        // Moves the unit Unit.home() gives; Origin keeps no position itself.
        Unit.home().x = x;
        Unit.home().y = y;
    }
}
