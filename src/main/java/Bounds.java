/** The playing field of the default screen (176 x 220). */
public final class Bounds {
    public static final int MIN_X = 0;
    public static final int MIN_Y = 0;
    /**
     * BaseConfig.applyDefaults takes its width and height from here.
     */
    public static final int WIDTH = 176;
    public static final int HEIGHT = 220;
}
