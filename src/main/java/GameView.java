/*
 * Declares the drawing, update, key and pointer handlers every concrete view must supply; nothing
 * here calls them or fixes their order.
 */
import javax.microedition.lcdui.Graphics;

public abstract class GameView {
    protected abstract void paint(Graphics g);

    protected abstract void update();

    protected abstract void keyPressed(int keyCode);

    protected abstract void keyReleased(int keyCode);

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerDragged(int x, int y);

    protected abstract void pointerReleased(int x, int y);
}
