public final class SmsHost {
    /** The game, which shows the results of SMS. */
    public static TileCallback getValue() {
        return GameCanvas.getInstance().game;
    }
}
