/**
 * Loads with the given delay, prints any failure, requests garbage collection, refreshes the
 * current screen when flagged, repaints, then clears Game.running.
 */
final class GcRunner implements Runnable {
	private final int delay;
	
	GcRunner(int delay) {
		this.delay = delay;
	}
	
	@Override
	public final void run() {
		try {
			Loader.load(delay);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		System.gc();
		if (GameState.getInstance().needsRefresh) {
			ScreenStack.current().refresh();
		}
		Game.repaintAll();
		Game.running = false;
	}
}
