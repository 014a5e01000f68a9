import java.util.Hashtable;

/**
 * Stand-in for the game's layer renderer: it keeps, for each layer, where it was last drawn and
 * how many times, and repaints the canvas.
 */
public final class Renderer {
    private static final Renderer graphics = new Renderer();
    /** Layer id to {x, y, times drawn}. */
    public final Hashtable layers = new Hashtable();

    public static Renderer getGraphics() {
        return graphics;
    }

    public int[] layer(int id) {
        int[] layer = (int[]) layers.get(new Integer(id));
        if (layer == null) {
            layer = new int[3];
            layers.put(new Integer(id), layer);
        }
        return layer;
    }

    public void flush(int id) {
        layer(id);
        Game.repaintAll();
    }

    public void drawLayer(int id, int x, int y) {
        int[] layer = layer(id);
        layer[0] = x;
        layer[1] = y;
        layer[2]++;
        Game.repaintAll();
    }
}
