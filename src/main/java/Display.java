/**
 * The display the game is shown on.
 */
public final class Display {
    public static Display current = new Display();

    /** The height of the game's screen in pixels. */
    public int getSize() {
        // The same height GameCanvas reports for the screen.
        return GameCanvas.getInstance().getScreenHeight();
    }
}
