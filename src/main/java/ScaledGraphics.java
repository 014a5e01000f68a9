import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>
 * A wrapper for {@link javax.microedition.lcdui.Graphics} class, to allow the
 * drawing to be done at a different scale to the rendering surface size.
 *
 */
public final class ScaledGraphics
{
    public Graphics graphics;
    /**
     * Shared by every instance and the static image helpers. Must stay at least 1: zero makes the
     * getters and image sizes throw ArithmeticException, and changing it between translate and
     * getOriginX breaks the round trip.
     */
    public static int scale = 1;

    /**
     * Creates a new instance of a ScaledGraphics object.
     * @param g The {@link javax.microedition.lcdui.Graphics} object that
     * this ScaledGraphics serves as a wrapper for.
     */
    public ScaledGraphics(Graphics g)
    {
        this.graphics = g;
    }

    /**
     * Creates a new instance with no {@link javax.microedition.lcdui.Graphics}
     * object attached; the public field must be set before drawing.
     */
    public ScaledGraphics()
    {
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#drawArc}.
     * Always draws the full ellipse; the angle arguments are ignored.
     */
    public final void drawArc(int x, int y, int width, int height,
            int startAngle, int arcAngle)
    {
        // The full 0 to 360 sweep is passed so that every call yields a closed ellipse whatever
        // angles the caller gave.
        graphics.drawArc(x * scale, y * scale, width * scale, height * scale,
                0, 360);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#drawImage}.
     */
    public final void drawImage(Image img, int x, int y, int anchor)
    {
        graphics.drawImage(img, x * scale, y * scale, anchor);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#drawLine}.
     */
    public final void drawLine(int x1, int y1, int x2, int y2)
    {
        graphics.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#drawRect}.
     */
    public final void drawRect(int x, int y, int width, int height)
    {
        graphics.drawRect(x * scale, y * scale, width * scale, height * scale);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#drawRegion}.
     */
    public final void drawRegion(Image src, int xSrc, int ySrc, int width,
                                 int height, int transform, int xDest, int yDest,
                                 int anchor)
    {
        // The source rectangle is multiplied too, because the image is taken to be stored at
        // device resolution: with scale 2, a 16x16 region at (8,0) reads device pixels 32x32 at
        // (16,0). The transform and anchor are flags, not lengths, so they pass through unchanged.
        graphics.drawRegion(src, xSrc * scale, ySrc * scale, width * scale,
                            height * scale, transform, xDest * scale, yDest * scale,
                            anchor);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#drawRoundRect}.
     */
    public final void drawRoundRect(int x, int y, int width, int height,
            int arcWidth, int arcHeight)
    {
        graphics.drawRoundRect(x * scale, y * scale, width * scale, height *
                               scale, arcWidth * scale, arcHeight * scale);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#fillRect}.
     */
    public final void fillRect(int x, int y, int width, int height)
    {
        graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#fillRoundRect}.
     */
    public final void fillRoundRect(int x, int y, int width, int height,
            int arcWidth, int arcHeight)
    {
        graphics.fillRoundRect(x * scale, y * scale, width * scale, height *
                               scale, arcWidth * scale, arcHeight * scale);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#getTranslateX},
     * returns scaled result.
     */
    public final int getOriginX()
    {
        // Integer division truncates toward zero, so a device translation that is not a multiple
        // of scale loses its remainder: with scale 3, a translate of 7 reads back as 2, and -7 as
        // -2.
        return graphics.getTranslateX() / scale;
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#getTranslateY},
     * returns scaled result.
     */
    public final int getOriginY()
    {
        return graphics.getTranslateY() / scale;
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#setClip}.
     */
    public final void setClip(int x, int y, int width, int height)
    {
        graphics.setClip(x * scale, y * scale, width * scale, height * scale);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#setColor}.
     */
    public final void setColor(int RGB)
    {
        // Colour is not a length, so it is not scaled.
        graphics.setColor(RGB);
    }

    /**
     * Wrapper for {@link javax.microedition.lcdui.Graphics#translate}.
     */
    public final void translate(int x, int y)
    {
        // The offset adds to the device translation, so it is multiplied like any other
        // coordinate.
        graphics.translate(x * scale, y * scale);
    }

    /**
     * Static method returns the width of the supplied image, divided by the
     * scale.
     * @param img Image to measure.
     * @return Scaled image width.
     */
    public static int getImageWidth(Image img)
    {
        // Reports size in drawing units, so with scale 2 a 101-pixel image is 50 wide and the odd
        // pixel is dropped.
        return img.getWidth() / scale;
    }

    /**
     * Static method returns the height of the supplied image, divided by the
     * scale.
     * @param img Image to measure.
     * @return Scaled image height.
     */
    public static int getImageHeight(Image img)
    {
        return img.getHeight() / scale;
    }
}
