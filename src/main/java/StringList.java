/**
 * A Vector subclass that adds nothing to Vector itself.
 */
public class StringList extends java.util.Vector {
}
