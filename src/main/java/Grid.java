/**
 * Holds row and column counts, zero by default; depth, span and total stay zero unless assigned.
 */
public final class Grid {

    public int rows;
    public int columns;
    public int depth;
    public int span;
    public int offset = 0;
    public int total;

    public Grid() {
        this.rows = 0;
        this.columns = 0;
    }

    public Grid(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
