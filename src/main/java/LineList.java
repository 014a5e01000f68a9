/**
 * A Vector subclass that TextWrapper fills with the wrapped line strings.
 */
public class LineList extends java.util.Vector {
}
