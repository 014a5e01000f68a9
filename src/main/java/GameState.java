public final class GameState {
    private static final GameState instance = new GameState();
    /** Set when the current screen must be refreshed after a reload. */
    public boolean needsRefresh;

    public static GameState getInstance() {
        return instance;
    }
}
