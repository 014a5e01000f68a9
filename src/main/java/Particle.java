/**
 * A trail particle; it ages one step each update.
 */
public final class Particle {
    public int x;
    public int y;
    public int kind;
    public int life;

    public Particle(int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public void update() {
        // Each update ages it by one and moves it one pixel up.
        life++;
        y--;
    }
}
