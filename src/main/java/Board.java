public final class Board {
    /** The frame counter, advanced by the game every frame. */
    public static int frame;
    /** Lowered when an effect of kind 120 ends. */
    public static boolean flag;

    /** True where the point lies on the screen. */
    public static boolean ready(int x, int y) {
        GameCanvas canvas = GameCanvas.getInstance();
        // The screen size is divided by the scale, so x and y are in unscaled game units.
        return TrigUtil.contains(x, y, 0, 0, canvas.getScreenWidth() / ScaledGraphics.scale,
                canvas.getScreenHeight() / ScaledGraphics.scale);
    }
}
