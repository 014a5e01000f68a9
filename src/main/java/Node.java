/**
 * A class with no fields or methods; instances carry no state.
 */
public class Node {
}
