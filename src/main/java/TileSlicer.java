import javax.microedition.lcdui.Image;

public final class TileSlicer {
    private int columns;
    private int stride;
    private int tileCount;
    private Image image;
    private int[] offsets;
    private int imageHeight;

    public TileSlicer(Image image, int numColumns, int rowHeight) {
        this.image = image;
        this.columns = numColumns;
        this.stride = rowHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops any partial strip at the bottom; for example, height 100 with
        // rowHeight 32 gives 3 tiles. A rowHeight of zero throws ArithmeticException.
        this.tileCount = imageHeight / rowHeight;
        
        offsets = new int[tileCount];
        
        // Top edge of each horizontal strip within the source image
        for (int i = 0; i < tileCount; i++) {
            offsets[i] = i * rowHeight;
        }
    }

    public final void renderTile(int tileIndex, int tileWidth, int destX, int destY, int drawFlags, ScaledGraphics pixelSource) {
        // Out-of-range indices draw nothing and report no error.
        if (tileIndex < 0 || tileIndex >= tileCount) {
            return;
        }
        
        pixelSource.drawRegion(
            image, 0, offsets[tileIndex],
            columns, stride,
            destY,
            tileWidth, destX,
            drawFlags
        );
    }
}
