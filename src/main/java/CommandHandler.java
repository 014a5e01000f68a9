/*
 * Listens for commands on a text-entry screen; OK passes the typed text to the game, and every
 * command then restores the shared canvas in full-screen mode.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class CommandHandler
implements CommandListener
{
  private Game game;
  private final TextBox textBox;

  CommandHandler(Game game, TextBox textBox)
  {
    this.game = game;
    this.textBox = textBox;
  }

  public final void commandAction(Command c, Displayable d)
  {
    if (c.getLabel().equals(Labels.OK_LABEL)) this.game.handleInput(this.textBox.getString());

    // Runs for every command, not just OK.
    Display.getDisplay(AppHolder.app).setCurrent(GameCanvas.instance);
    GameCanvas.instance.setFullScreenMode(true);
    this.game.fullScreen = true;
  }
}
