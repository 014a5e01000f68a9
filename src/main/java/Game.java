/*
 * Drives the game on the canvas. update advances the frame counter, steps every task and ticks
 * every registry entry, both from the last entry to the first, then updates the widgets and asks
 * for a repaint. paint clears to black, then draws registry entries, tasks, widgets and finally
 * the current screen's lines from the bottom up. A key press or pointer press opens a chat text
 * box, and handleInput shows typed text and dispatches it to the chat client. Chat replies come
 * back through sendMessage and cancel, and SMS results through handle, each becoming a new line.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The game: every frame it advances the scene and draws it with the line view on top; a key or a
 * touch opens a text box whose text goes to the line view and the chat.
 */
public final class Game extends GameView implements ChatHandler, TileCallback {
    /** Colours of the line prefixes c0 to c3. */
    private static final int[] COLORS = {0xFFFFFF, 0x00FF00, 0xFFFF00, 0x00FFFF};
    public static boolean paused;
    /** True while a reload (GcRunner) runs. */
    public static boolean running;
    /** The game's line view. */
    public static final LabelNode lines = new LabelNode("", 0);
    public boolean fullScreen = true;
    public final WidgetManager widgets = new WidgetManager();
    public int key;
    public int pointerX;
    public int pointerY;
    /**
     * One ScaledGraphics is reused: paint points it at the frame's Graphics before drawing, and
     * update hands it to the widgets.
     */
    private final ScaledGraphics surface = new ScaledGraphics();

    static {
        // Puts the line view on the screen stack from the start, so paint's ScreenStack.current()
        // finds a screen; lastElement on an empty vector throws.
        ScreenStack.screens.addElement(new Screen(lines));
        Registry.enabled = true;
    }

    public static void repaintAll() {
        GameCanvas.getInstance().repaint();
    }

    protected void update() {
        Board.frame++;
        // paint takes the same two locks, so stepping and drawing never touch these vectors at the
        // same time.
        synchronized (BaseTask.tasks) {
            // Walking from the end keeps the loop correct even if a step removes its own entry
            // from the vector.
            for (int i = BaseTask.tasks.size() - 1; i >= 0; i--) {
                ((BaseTask) BaseTask.tasks.elementAt(i)).step();
            }
        }
        synchronized (Registry.entries) {
            for (int i = Registry.entries.size() - 1; i >= 0; i--) {
                ((Registry) Registry.entries.elementAt(i)).tick();
            }
        }
        widgets.updateAll(surface, Board.frame, 0, 0);
        repaintAll();
    }

    protected void paint(Graphics g) {
        int width = GameCanvas.getInstance().getWidth();
        int height = GameCanvas.getInstance().getHeight();
        surface.graphics = g;
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        synchronized (Registry.entries) {
            for (int i = 0; i < Registry.entries.size(); i++) {
                ((Registry) Registry.entries.elementAt(i)).process(surface);
            }
        }
        synchronized (BaseTask.tasks) {
            for (int i = 0; i < BaseTask.tasks.size(); i++) {
                ((BaseTask) BaseTask.tasks.elementAt(i)).draw(surface);
            }
        }
        widgets.drawAll(surface, Board.frame, 0, 0);
        LabelNode node = ScreenStack.current().owner();
        Font font = Font.getDefaultFont();
        g.setFont(font);
        // y is the bottom of the next line to draw; each drawn line moves it up by one font
        // height.
        int y = height;
        for (int i = Math.min(Registry.selectedLine, node.lines.size() - 1); i >= 0 && y > 0; i--) {
            String line = (String) node.lines.elementAt(i);
            int color = COLORS[0];
            // A prefix c0 to c3 picks the colour and is stripped, so "c2hi" is drawn as "hi" in
            // 0xFFFF00; any other line is drawn white in full.
            if (line.length() > 1 && line.charAt(0) == 'c' && line.charAt(1) >= '0' && line.charAt(1) <= '3') {
                color = COLORS[line.charAt(1) - '0'];
                line = line.substring(2);
            }
            g.setColor(color);
            g.drawString(line, 2, y, Graphics.LEFT | Graphics.BOTTOM);
            y -= font.getHeight();
        }
    }

    protected void keyPressed(int keyCode) {
        key = keyCode;
        openTextBox();
    }

    protected void keyReleased(int keyCode) {
        key = 0;
    }

    protected void pointerPressed(int x, int y) {
        pointerDragged(x, y);
        openTextBox();
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        pointerDragged(x, y);
    }

    private void openTextBox() {
        TextBox box = new TextBox("Chat", "", 100, TextField.ANY);
        box.addCommand(new Command(Labels.OK_LABEL, Command.OK, 1));
        box.addCommand(new Command("Back", Command.BACK, 1));
        box.setCommandListener(new CommandHandler(this, box));
        // fullScreen is cleared while the text box takes the display in place of the canvas.
        fullScreen = false;
        Display.getDisplay(AppHolder.app).setCurrent(box);
    }

    /** Shows the typed text and sends it to the chat when connected. */
    public void handleInput(String text) {
        lines.add(text);
        Message message = new Message();
        message.text = text;
        ChatClient.getInstance().dispatch(message);
    }

    public void sendMessage(String text, String token) {
        // An empty reply adds no line; any other reply is added together with its token.
        if (text.length() > 0) {
            lines.add(token, text);
        }
    }

    public void cancel() {
        lines.add("Chat closed");
    }

    /** The end of an SMS: 88827 when it went out, 88828 when it failed. */
    public void handle(int op, Object arg) {
        // Any op other than 88827 is shown as a failure, not only 88828.
        lines.add(op == 88827 ? "SMS: OK" : "SMS: L\u1ed7i");
    }
}
