/**
 * Adds nothing to java.util.Vector, so it keeps Vector's synchronized, growable element list
 * unchanged.
 */
public class WidgetList extends java.util.Vector {
}
