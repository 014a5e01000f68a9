/**
 * Holds the sprite of one cached effect, which Loader.loadEffect fills.
 */
public final class Effect {
    public Sprite sprite;
}
