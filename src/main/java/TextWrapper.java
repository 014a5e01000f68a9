import javax.microedition.lcdui.Font;

/**
 * Wraps text into lines no wider than a number of pixels of the default font, breaking at spaces
 * where it can.
 */
public final class TextWrapper {
    public static final TextWrapper instance = new TextWrapper();

    public LineList wrap(String text, int width) {
        Font font = Font.getDefaultFont();
        LineList lines = new LineList();
        String line = "";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A line is never empty when it breaks, so a character wider than width still gets a
            // line of its own.
            if (line.length() > 0 && font.stringWidth(line + c) > width) {
                int space = line.lastIndexOf(' ');
                // Breaks at the last space; with no space, or one only at index 0, the word is cut
                // where it is.
                if (c == ' ' || space <= 0) {
                    lines.addElement(line);
                    line = "";
                } else {
                    lines.addElement(line.substring(0, space));
                    line = line.substring(space + 1);
                }
                // The space at a break is dropped, not carried to the next line.
                if (c == ' ') {
                    continue;
                }
            }
            line += c;
        }
        // The last line is always added, so empty text gives one empty line.
        lines.addElement(line);
        return lines;
    }
}
