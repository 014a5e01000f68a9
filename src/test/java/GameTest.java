/*
 * Drives the running game through its canvas, text box, command handler and line view. Pointer and
 * key input reach the Game object, and a key swaps the display to a TextBox. OK passes the typed
 * text to the line view, while every command returns the canvas and full screen. LabelNode wraps
 * long text under a heading and caps its size. The last test checks that the view only
 * auto-follows from the last line, and that a colour prefix decides the paint colour. The tests
 * share Game.lines and the display, so each one puts the canvas back and waits for chat echoes to
 * land.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    private static Display display() {
        return Display.getDisplay(AppHolder.app);
    }

    @Test
    public void startShowsTheCanvasAndTheLoopUpdatesTheGame() {
        assertTrue(Emulator.showing(GameCanvas.class));
        // Emulator.frames counts from the current Board.frame, so this only passes while the loop
        // keeps ticking.
        assertTrue(Emulator.frames(5));
    }

    @Test
    public void inputReachesTheGameAndAKeyOpensTheTextBox() {
        GameCanvas.instance.pointerPressed(120, 80);
        assertEquals(120, Emulator.game().pointerX);
        assertEquals(80, Emulator.game().pointerY);
        // This key switches the display to a TextBox and turns full screen off.
        GameCanvas.instance.keyPressed(53);
        assertEquals(53, Emulator.game().key);
        assertTrue(Emulator.showing(TextBox.class));
        assertFalse(Emulator.game().fullScreen);
        // Gives the canvas back so later tests start from the game screen.
        display().setCurrent(GameCanvas.instance);
    }

    @Test
    public void okHandsTheTextToTheLineViewAndEveryCommandGivesTheCanvasBack() {
        TextBox box = new TextBox("", "typed text", 50, 0);
        CommandHandler handler = new CommandHandler(Emulator.game(), box);
        display().setCurrent(box);
        assertTrue(Emulator.showing(TextBox.class));
        // Back returns the canvas without adding the typed text to the line view.
        handler.commandAction(new Command("Back", Command.BACK, 1), box);
        assertFalse(Game.lines.lines.contains("typed text"));
        assertTrue(Emulator.showing(GameCanvas.class));
        // OK adds the text, restores full screen and also sends the text through chat.
        handler.commandAction(new Command(Labels.OK_LABEL, Command.OK, 1), box);
        assertTrue(Game.lines.lines.contains("typed text"));
        assertTrue(Emulator.game().fullScreen);
        // the chat sends the text back: let it land before another test reads the line view
        assertTrue(Emulator.shows("c0typed text"));
    }

    @Test
    public void linesWrapFollowTheLastLineAndKeepTheFirst() {
        LabelNode node = new LabelNode("", 0);
        node.add("color", "one two three four five six seven eight nine ten eleven twelve thirteen");
        // Index 0 is the "c3@" heading built from the first argument. Every wrapped body line is
        // "c0" plus text at most 160 px wide in the default font.
        assertEquals("c3@color", node.lines.elementAt(0));
        assertTrue(node.lines.size() > 2);
        for (int i = 1; i < node.lines.size(); i++) {
            String line = (String) node.lines.elementAt(i);
            assertTrue(line.startsWith("c0") && Font.getDefaultFont().stringWidth(line.substring(2)) <= 160);
        }
        for (int i = 0; i < 60; i++) {
            node.add("line " + i);
        }
        // After 60 more lines the node holds 50: the heading stays at index 0, the oldest body
        // lines are dropped, and the newest is last.
        assertEquals(50, node.lines.size());
        assertEquals("c3@color", node.lines.elementAt(0));
        assertEquals("line 59", node.lines.lastElement());
    }

    @Test
    public void theViewFollowsOnlyFromTheLastLineAndPaintsByColourPrefix() {
        Game.lines.add("first");
        Game.lines.add("first again");
        // selectedLine follows the new last index only while it already points at the last line;
        // set to 0, it stays at 0 after another add.
        assertEquals(Game.lines.lines.size() - 1, Registry.selectedLine);
        Registry.selectedLine = 0;
        Game.lines.add("second");
        assertEquals(0, Registry.selectedLine);
        Registry.selectedLine = Game.lines.lines.size() - 1;
        // The "c1" prefix is expected to paint green. The check scans the bottom 14-pixel band
        // (rows 206 to 219) of a 176x220 image.
        Game.lines.add("c1XXXXXXXXXXXXXXXX");
        Image image = Image.createImage(176, 220);
        Emulator.game().paint(image.getGraphics());
        int[] row = new int[176 * 14];
        image.getRGB(row, 0, 176, 0, 206, 176, 14);
        boolean green = false;
        for (int pixel : row) {
            // A pixel counts as green when its red and blue bytes are zero and its green byte is
            // above 0x80.
            green |= (pixel & 0xFF00FF) == 0 && (pixel & 0xFF00) > 0x8000;
        }
        assertTrue(green);
    }
}
