/**
 * Holds a public, mutable three-element int array initialised to zeros.
 */
public final class IntTable {

  public int[] cells = new int[3];
}
