import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LabelPainter {
	public int index;
	private int left;
	private int top;
	
	// Position in a grid of 24-pixel cells
	public LabelPainter(int column, int row) {
		// Centre of the column's cell; column 2 gives 24*2+12 = 60.
		left = column * 24 + 12;
		top  = row * 24 + 24 + 3; 
	}
	
	private final Object findLabel() {
		// Labels are keyed by the decimal string of index.
		return Loader.labels.get(String.valueOf(index));
	}
	
	public final void draw(ScaledGraphics g) {
		if (!Game.paused && findLabel() != null) {
			// The image is centred on left with its bottom edge at top.
			g.drawImage((Image) findLabel(), left, top, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}
}
