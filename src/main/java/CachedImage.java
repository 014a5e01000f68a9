import javax.microedition.lcdui.Image;

/**
 * Stores a cached {@link Image}.
 */
public final class CachedImage
{
    /**
     * The cached image.
     */
    public Image image = null;
    /**
     * The last use of this image.
     */
    public long lastUsed = 0;
    /**
     * Time stamp of create
     */
    public long createdAt = System.currentTimeMillis();
}
