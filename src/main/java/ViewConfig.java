/**
 * Stores a view's size, enabled and visible flags, and a width-based profile; configure sets them
 * after the base defaults and then marks the config ready.
 */
public final class ViewConfig extends BaseConfig {

    private boolean enabled;
    private boolean visible;

    private long timestamp = 0L;

    public final void configure(int width, int height, boolean enabled, boolean visible) {
        super.applyDefaults();

        this.width = width;
        this.height = height;

        this.profile = Profiles.forWidth(width);

        this.enabled = enabled;
        this.visible = visible;

        // Set last, once the size, profile and flags are assigned.
        this.ready = true;
    }
}
