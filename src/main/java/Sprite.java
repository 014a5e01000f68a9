import javax.microedition.lcdui.Image;

public final class Sprite {
    public Image image;
    /** Seconds since the epoch of the last try to load the image. */
    public long loadedAt;
}
