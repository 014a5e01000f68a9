/**
 * Holds a start position, a current offset and padding derived from their distance, plus a source
 * looked up by id; mode is 0 or 1 depending on the constructor and becomes 2 once adjust moves the
 * offset.
 */
public final class Layout {
    public int columnStart;
    public int rowStart;
    public int columnOffset;
    public int rowOffset;
    public int columnPad;
    public int rowPad;
    public int code;
    public Source source;
    public boolean dirty = false;
    public byte mode;
    public long serial = 0L;
    public Target target;

    public Layout(short code, short sourceId, int columnBase, int row, int column, int rowOffset) {
        this.code = code;
        this.source = SourceTable.forId(sourceId);
        this.columnStart = column;
        this.rowStart = row;
        this.columnOffset = column;
        this.rowOffset = rowOffset;
        // Padding is a quarter of the distance covered.
        this.columnPad = column - columnBase >> 2;
        this.rowPad = 5;
    }

    public Layout(short code, short sourceId, int column, int row) {
        this.code = code;
        this.source = SourceTable.forId(sourceId);
        this.columnStart = column;
        this.rowStart = row;
        this.columnOffset = column;
        this.rowOffset = row;
        this.mode = 1;
    }

    public final void adjust(int column, int row) {
        this.columnOffset = column;
        this.rowOffset = row;
        // Subtraction binds before the shift and the shift floors, so a move from 3 to 10 gives 7
        // >> 2 = 1, while 10 to 3 gives -7 >> 2 = -2.
        this.columnPad = column - this.columnStart >> 2;
        this.rowPad = row - this.rowStart >> 2;
        this.mode = 2;
    }
}
