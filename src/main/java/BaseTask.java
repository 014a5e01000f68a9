import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * A moving task of the scene, such as a shot; the game steps every entry of tasks each frame.
 */
public abstract class BaseTask {
    /**
     * Shared by all tasks. The game steps and draws them while holding this vector's lock, so
     * changes from other threads should lock it too.
     */
    public static Vector tasks = new Vector();
    public Vector particles = new Vector();
    public Unit source;
    public Unit target;
    public int x;
    public int y;
    public int level;
    public int mode;
    public int counter;
    public int angle;
    public int speed;
    public int vx;
    public int vy;
    public int hitDamage;
    public int hitKind;
    public int hitForce;
    public int hitState;
    /** Bounds of the 16 direction bands, and each band's image id (table) and transform (steps). */
    public int[] bands = new int[17];
    public int[] table = new int[16];
    public int[] steps = new int[16];
    public int index;
    public int tableValue;
    public int stepValue;

    {
        for (int i = 0; i < bands.length; i++) {
            // Band i starts at i * 22.5 degrees, rounded down: 0, 22, 45, 67, ... 337, and
            // bands[16] = 360 closes the last band.
            bands[i] = i * 360 / 16;
        }
    }

    public abstract void step();

    /** Draws the image of the current direction band. */
    public void draw(ScaledGraphics g) {
        // Centred on (x, y); nothing is drawn until the sprite of tableValue has an image.
        Painter.draw(g, tableValue, x, y, stepValue, Graphics.HCENTER | Graphics.VCENTER);
    }
}
