/**
 * Turns newline-separated text into a formatted listing held in body. Each non-blank line is split
 * on commas. Its second field picks a prefix and a label from RecordLabels.labels. Its third field
 * is digit-grouped through Util.groupDigits, and the rebuilt line is appended to body. A line that
 * fails to parse is dropped, and the lines around it are still processed.
 */
public final class RecordParser {

    public String empty = "";
    public int lineCount;
    public int rowCount;
    public int columnCount;
    public int offsetA;
    public int offsetB;
    public int offsetC;
    public int offsetD;
    public int offsetE;
    public String header = "";
    public String footer = "";
    public String body = "";
    public String title = "";
    public int total;
    public int limit;
    public RecordEntry[] entries;

    public final void parse(String text) {
        String[] lines = Util.split(text,
                "\n");
        // Clears body on every call, so each parse replaces earlier output instead of appending to
        // it.
        body = "";
        try {
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                // Trimming first means lines that hold only whitespace are skipped as well.
                if (!line.equals("")) {
                    try {
                        // Each line holds comma-separated fields: value, kind, field, trailing text.
                        String[] parts = Util.split(line,
                                ",");
                        // Lines whose kind is outside 0 to 5 keep this raw first field and are
                        // still appended to body.
                        String value = parts[0];
                        // A non-numeric kind throws NumberFormatException, which the inner catch
                        // swallows, so only that line is lost.
                        int kind = Integer.parseInt(parts[1]);
                        if (kind == 0) {
                            // For kinds 0 to 5, parts[2] and parts[3] must exist. A shorter line
                            // throws here and is skipped. Example: "a,1,1234,x" becomes "c1a", a
                            // space, labels[2], the grouped "1234", labels[0], then "x".
                            String prefix = "c0" + value;
                            value = prefix
                                    + RecordLabels.labels[1]
                                    + " "
                                    + Util.groupDigits(parts[2])
                                    + " "
                                    + RecordLabels.labels[0]
                                    + " " + parts[3];
                        } else if (kind == 1) {
                            String prefix = "c1" + value;
                            value = prefix + " "
                                    + RecordLabels.labels[2]
                                    + " "
                                    + Util.groupDigits(parts[2])
                                    + " "
                                    + RecordLabels.labels[0]
                                    + " " + parts[3];
                        } else if (kind == 2) {
                            String prefix = "c2" + value;
                            value = prefix + " "
                                    + RecordLabels.labels[3]
                                    + " "
                                    + Util.groupDigits(parts[2])
                                    + " "
                                    + RecordLabels.labels[0]
                                    + " " + parts[3];
                        } else if (kind == 3) {
                            // Kinds 1, 3 and 4 share the "c1" prefix and differ only in which
                            // label follows.
                            String prefix = "c1" + value;
                            value = prefix + " "
                                    + RecordLabels.labels[4]
                                    + " "
                                    + Util.groupDigits(parts[2])
                                    + " "
                                    + RecordLabels.labels[0]
                                    + " " + parts[3];
                        } else if (kind == 4) {
                            String prefix = "c1" + value;
                            // Kinds 0 and 4 join the label straight onto the prefix with no space,
                            // unlike the other kinds.
                            value = prefix
                                    + RecordLabels.labels[5]
                                    + " "
                                    + Util.groupDigits(parts[2])
                                    + " "
                                    + RecordLabels.labels[0]
                                    + " " + parts[3];
                        } else if (kind == 5) {
                            String prefix = "c2" + value;
                            value = prefix + " "
                                    + RecordLabels.labels[6]
                                    + " "
                                    + Util.groupDigits(parts[2])
                                    + " "
                                    + RecordLabels.labels[0]
                                    + " " + parts[3];
                        }
                        // Each kept line ends with "\n", so body ends with a newline whenever it
                        // is not empty.
                        body = body + value + "\n";
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
