public abstract class BaseConfig {
    public int width;
    public int height;
    public int profile;
    public boolean ready;

    /** The default screen and its profile, not ready. */
    protected void applyDefaults() {
        width = Bounds.WIDTH;
        height = Bounds.HEIGHT;
        // With the default width of 176 this is profile 1.
        profile = Profiles.forWidth(width);
        ready = false;
    }
}
