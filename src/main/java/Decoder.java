/**
 * An abstract class with no members; subclasses supply everything.
 */
public abstract class Decoder {
}
