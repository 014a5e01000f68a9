import javax.microedition.lcdui.Image;

/**
 * Plain data holder for images, sprites, tiles and raw byte tables.
 */
public final class GameData {

    // Arrays
    public Image[] images;
    /**
     * Raw byte table with no fixed layout here.
     */
    public byte[] bytes;
    public Sprite[] sprites;
    public String name;
    public byte[][] rows;
    public Tile[] tiles;

    // Signed bytes
    public byte kind;
    public byte layer;
    public byte frame;
    /**
     * Starts at zero explicitly; the other fields keep Java defaults.
     */
    public byte state = 0;

    // 16-bit signed
    public short value;

    // 32-bit
    public int flags;
}
