/**
 * A Vector subclass that adds nothing to Vector itself.
 */
public class ElementList extends java.util.Vector {
}
