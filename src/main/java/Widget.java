import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image drawn centred at a place until the frame counter reaches a given frame.
 */
public class Widget {
    public Image image;
    public int x;
    public int y;
    public int until;
    public boolean done;
    public boolean removable;

    public Widget(Image image, int x, int y, int until) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.until = until;
    }

    public void update(ScaledGraphics host, int counter, int imageCount) {
        // Recomputed on every update, so moving until later makes the widget live again.
        done = counter >= until;
    }

    /**
     * Draws nothing once done; otherwise the image is centred on x, y.
     */
    public void draw(ScaledGraphics host, int counter, int imageCount) {
        if (!done) {
            host.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /** Marks a done widget for removal. */
    public void prepare() {
        // Follows done: a widget that is no longer done loses its removal mark.
        removable = done;
    }
}
