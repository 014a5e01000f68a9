import java.util.Vector;

/**
 * The effects, each a Cell whose frames hold an offset and an image id, and the units of the
 * scene.
 */
public final class Table {
    public static Vector units = new Vector();
    /**
     * Kind 1 has frames at (0,0), (0,-3) and (0,-6) with image ids 0, 0 and 1; kind 120 has frames
     * at (-4,0), (0,0) and (4,0), all with image 1.
     */
    public static Cell[] effects = {
        effect(1, new int[] {0, 0, 0, 0, -3, 0, 0, -6, 1}),
        effect(120, new int[] {-4, 0, 1, 0, 0, 1, 4, 0, 1}),
    };

    /** An effect of that kind whose frames are given as x, y, image id triples. */
    private static Cell effect(int kind, int[] frames) {
        Cell effect = new Cell(0, 0);
        effect.kind = kind;
        // The length must be a multiple of 3; a remainder is dropped.
        effect.frames = new Cell[frames.length / 3];
        for (int i = 0; i < effect.frames.length; i++) {
            effect.frames[i] = new Cell(frames[3 * i], frames[3 * i + 1]);
            effect.frames[i].imageId = frames[3 * i + 2];
        }
        return effect;
    }
}
