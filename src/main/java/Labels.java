/**
 * Holds the label of the text box's OK command in Game.
 */
public final class Labels {
    public static final String OK_LABEL = "OK";
}
