/**
 * Pairs an integer code with a label; ElementTable labels code i "E" + i.
 */
public class Element {
    public int code;
    public String label;

    public Element(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
