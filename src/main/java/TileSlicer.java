/*
 * Cuts an image into equal-height horizontal strips and draws one strip on request. The
 * constructor precomputes each strip's top edge from the row height, and renderTile looks up that
 * edge to draw the region through ScaledGraphics.
 */
import javax.microedition.lcdui.Image;

public final class TileSlicer {
    private int tileWidth;
    private int stride;
    private int tileCount;
    private Image image;
    private int[] offsets;
    private int imageHeight;

    public TileSlicer(Image image, int tileWidth, int rowHeight) {
        this.image = image;
        this.tileWidth = tileWidth;
        this.stride = rowHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops any partial bottom strip, e.g. height 100 with rowHeight 32 gives
        // 3 tiles and leaves 4 rows unused; rowHeight must be nonzero.
        this.tileCount = imageHeight / rowHeight;
        
        offsets = new int[tileCount];
        
        // Top edge of each horizontal strip within the source image
        for (int i = 0; i < tileCount; i++) {
            offsets[i] = i * rowHeight;
        }
    }

    public final void renderTile(int tileIndex, int x, int y, int transform, int anchor, ScaledGraphics g) {
        // Out-of-range indices draw nothing.
        if (tileIndex < 0 || tileIndex >= tileCount) {
            return;
        }
        
        // Source x is always 0.
        g.drawRegion(
            image, 0, offsets[tileIndex],
            tileWidth, stride,
            transform,
            x, y,
            anchor
        );
    }
}
