// The manager of the currently active widgets
public class WidgetManager {
	
	// A collection of all current widgets
	public WidgetList widgets = new WidgetList();
	
	// Update all currently active widgets
	public final void updateAll(final ScaledGraphics host, final int counter, final int imageCount, final int sectorID) {
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = (Widget) widgets.elementAt(i);
			// Null slots are skipped and left in the list.
			if (widget != null) {
				widget.update(host, counter, imageCount);
			}
		}
	}
	
	// Draw all currently active widgets
	public final void drawAll(final ScaledGraphics host, final int counter, final int imageCount, final int sectorID) {
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = (Widget) widgets.elementAt(i);
			if (widget != null) {
				widget.draw(host, counter, imageCount);
			}
		}
	}
	
	// Handle game events concerning widgets
	public final void onEvent(final byte event, final int nativeValue) {
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = (Widget) widgets.elementAt(i);
			if (widget != null) {
				// Every widget is prepared before its removable flag is checked.
				widget.prepare();
				if (widget.removable) widgets.removeElementAt(i--);
			}
		}
		
		// Certain events clear all widgets
		if (event == 0 && nativeValue == 14) {
			// Clearing runs after the prepare pass, so each widget is still prepared once even for
			// events that end up clearing them all.
			widgets.removeAllElements();
		}
		
		if (event == 1 && nativeValue == 0) {
			widgets.removeAllElements();
		}
	}

}
