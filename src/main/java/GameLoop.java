/**
 * Resets id 41, then repeatedly draws it at the stored offset,
 * pausing 20 ms between steps.
 */
final class GameLoop implements Runnable {

    private final int count;
    private final int offsetX;
    private final int offsetY;

    GameLoop(Screen screen, int count, int offsetX, int offsetY) {
        this.count = count;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        // Resets id 41 and flushes it once before drawing begins.
        Engine.reset(41);
        Renderer.getGraphics().flush(41);

        for (int i = 0; i < count; i++) {
            Renderer.getGraphics().drawLayer(41, offsetX, offsetY);

            // An interrupt is swallowed and the loop goes on, so the thread runs all count steps
            // before it ends.
            try { Thread.sleep(20L); } catch (InterruptedException e) { }
        }
    }
}
