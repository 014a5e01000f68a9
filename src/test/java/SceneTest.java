/*
 * Tests scene objects that the game loop processes each frame: registry spawners, homing shots in
 * BaseTask.tasks, widgets in the game's WidgetManager, layer animation and label painting. Entries
 * are added to the shared static lists and then polled until the loop removes them or changes
 * their state. Where one step must not race the loop, the test holds the list's lock, because the
 * loop synchronizes on it too.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class SceneTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    /**
     * Polls for up to 30 s for the loop to remove the entry, and returns whether it did.
     */
    private static boolean gone(java.util.Vector list, Object entry) {
        return Emulator.until(() -> !list.contains(entry));
    }

    @Test
    public void aSpawnIsDrawnThenRemovedAfterItsPassesATimedOneAfterItsExpiry() {
        Registry spawner;
        Image image = Image.createImage(176, 220);
        // holding the list, as the game loop does, keeps the loop from ticking in between
        synchronized (Registry.entries) {
            Spawner.spawn(0, 50, 60, 2);
            spawner = (Registry) Registry.entries.lastElement();
            spawner.process(new ScaledGraphics(image.getGraphics()));
        }
        // Processing draws the spawn in yellow at its (50, 60) position.
        assertEquals(0xFFFF00, Emulator.pixel(image, 50, 60));
        assertTrue(gone(Registry.entries, spawner));
        synchronized (Registry.entries) {
            // A timed spawn with expiry 0 is removed by the loop soon after.
            Spawner.spawnTimed(1, Unit.home(), 0);
            spawner = (Registry) Registry.entries.lastElement();
        }
        assertTrue(gone(Registry.entries, spawner));
    }

    @Test
    public void aSpawnerOfALostOwnerIsDropped() {
        Unit unit = new Unit();
        Table.units.addElement(unit);
        Spawner.spawnUnit(0, unit, 1000);
        Object spawner = Registry.entries.lastElement();
        // the lost owner check runs every 11th frame
        assertTrue(Emulator.frames(23));
        assertTrue(Registry.entries.contains(spawner));
        Table.units.removeElement(unit);
        assertTrue(gone(Registry.entries, spawner));
    }

    @Test
    public void aHomingShotHitsItsTargetOrReturnsToItsSource() {
        Segmenter shot = new Segmenter();
        shot.target = new Unit();
        shot.target.x = 100;
        shot.target.y = 120;
        shot.target.hp = 50;
        // A hit takes 20 from 50, leaving 30, and sets the target's state to 7.
        shot.hitDamage = 20;
        shot.hitState = 7;
        BaseTask.tasks.addElement(shot);
        assertTrue(gone(BaseTask.tasks, shot));
        // it came within 16 px of the target before its step limit
        assertTrue(shot.counter <= 60);
        assertEquals(30, shot.target.hp);
        assertEquals(7, shot.target.state);

        Segmenter back = new Segmenter();
        // In mode 1 the shot travels back to its source and marks it done when it arrives.
        back.mode = 1;
        back.x = 80;
        back.source = new Unit();
        BaseTask.tasks.addElement(back);
        assertTrue(gone(BaseTask.tasks, back));
        assertTrue(back.source.done);
    }

    @Test
    public void widgetsAreUpdatedRemovedWhenDoneAndClearedOnEvents() {
        WidgetManager manager = Emulator.game().widgets;
        // Two widgets expire two frames ahead, and one, ending at Integer.MAX_VALUE, never does.
        Widget done = new Widget(Image.createImage(4, 4), 10, 10, Board.frame + 2);
        Widget doneToo = new Widget(Image.createImage(4, 4), 10, 10, Board.frame + 2);
        Widget lasting = new Widget(Image.createImage(4, 4), 10, 10, Integer.MAX_VALUE);
        manager.widgets.addElement(done);
        manager.widgets.addElement(doneToo);
        manager.widgets.addElement(lasting);
        assertTrue(Emulator.until(() -> done.done && doneToo.done));
        // Event 1 removes only widgets that are already done; event 0 clears them all.
        manager.onEvent((byte) 1, 5);
        assertFalse(manager.widgets.contains(done));
        assertFalse(manager.widgets.contains(doneToo));
        assertTrue(manager.widgets.contains(lasting));
        manager.onEvent((byte) 0, 14);
        assertEquals(0, manager.widgets.size());
    }

    @Test
    public void theLayerAnimationResetsLayer41ThenDrawsItCountTimes() throws Exception {
        // Layer 41 is drawn first so that the animation has an existing entry to reset; it ends as
        // {12, 34, 3}.
        Renderer.getGraphics().drawLayer(41, 0, 0);
        Emulator.runOnThread(new GameLoop(ScreenStack.current(), 3, 12, 34));
        assertArrayEquals(new int[] {12, 34, 3}, Renderer.getGraphics().layer(41));
    }

    @Test
    public void labelImagesAreDrawnOnTheirCellUnlessPaused() {
        LabelPainter painter = new LabelPainter(2, 1);
        Image image = Image.createImage(176, 220);
        Game.paused = true;
        // While paused, nothing is drawn and the probe pixel stays white; after unpausing, the
        // label at that cell shows cyan.
        painter.draw(new ScaledGraphics(image.getGraphics()));
        assertEquals(0xFFFFFF, Emulator.pixel(image, 60, 45));
        Game.paused = false;
        painter.draw(new ScaledGraphics(image.getGraphics()));
        assertEquals(0x00FFFF, Emulator.pixel(image, 60, 45));
    }
}
