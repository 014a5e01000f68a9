import javax.microedition.lcdui.Image;

public final class Painter {
    /** Draws the effect image of that id at (x, y) with the transform and anchor. */
    public static void draw(ScaledGraphics g, int imageId, int x, int y, int transform, int anchor) {
        Sprite sprite = EffectCache.findSprite((short) imageId);
        // Nothing is drawn until the sprite has an image.
        if (sprite != null && sprite.image != null) {
            Image image = sprite.image;
            // The whole image, sized through ScaledGraphics.
            g.drawRegion(image, 0, 0, ScaledGraphics.getImageWidth(image),
                    ScaledGraphics.getImageHeight(image), transform, x, y, anchor);
        }
    }
}
