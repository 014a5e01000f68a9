import javax.microedition.lcdui.Image;

public final class ImageUtils {
    /** The image those bytes hold, or null. */
    public static Image createImage(byte[] data) {
        try {
            // Null data, or bytes that are no image, both give null.
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }
}
