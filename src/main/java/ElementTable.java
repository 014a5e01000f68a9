/** The elements a RangeDescriptor tag names: tag i is the element of code i. */
public final class ElementTable {
    public static final Element[] ELEMENTS = new Element[27];

    static {
        for (int i = 0; i < ELEMENTS.length; i++) {
            // Labels are "E" and the code: ELEMENTS[5] has code 5 and label E5.
            ELEMENTS[i] = new Element(i, "E" + i);
        }
    }
}
