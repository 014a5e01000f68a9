/**
 * The line view: it shows the lines of a LabelNode.
 */
public final class Screen {
    private final LabelNode owner;

    public Screen(LabelNode owner) {
        this.owner = owner;
    }

    public LabelNode owner() {
        return owner;
    }

    /** Selects the last line, so that the view follows new lines. */
    public void flush() {
        // With no lines this is -1, and the view draws nothing.
        Registry.selectedLine = owner.lines.size() - 1;
    }

    /** Keeps the selection on a line that exists, and repaints. */
    public void refresh() {
        // Only lowers the selection: fewer lines pull it back, new lines leave it where it is.
        Registry.selectedLine = Math.min(Registry.selectedLine, owner.lines.size() - 1);
        Game.repaintAll();
    }
}
