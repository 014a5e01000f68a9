/*
 * Keeps a shared list of Catalog objects and one current entry chosen by index, each reading its
 * value through its panel's selected item.
 */
import java.util.Vector;

public final class Catalog
{
    public static Vector items = new Vector();
    public static Catalog current;

    public static void select(int index) {
        current = (Catalog) items.elementAt(index);
    }

    public int selected;
    public Menu menu;
    public Entry entry;
    public Panel panel;

    public final int getValue() {
        // Fails if panel is null or selected is outside panel.items.
        return panel.items[selected].value;
    }

    public boolean ready;
}
