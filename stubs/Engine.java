/**
 * Stand-in for the game's engine: resetting a layer forgets where and how often it was drawn.
 */
public final class Engine {
    public static void reset(int id) {
        Renderer.getGraphics().layers.remove(new Integer(id));
    }
}
