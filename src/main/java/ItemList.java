/**
 * A Vector subclass; DataStore keeps one of these per code.
 */
public class ItemList extends java.util.Vector {
}
