/*
 * Tests the game's saved data on a shared emulator. Entry keys are written and then read back by a
 * separately loaded copy of the entry store. A repeated add and a remove of an absent key must
 * write nothing. The tests also check that effects are built once per id, and that sprites come
 * from storage, from given bytes, or again after a failed load. A reload runner must fill labels,
 * bring the selected line into range and clear the running flag whether or not loading succeeds.
 */
import static org.junit.Assert.*;

import java.io.InputStream;
import javax.microedition.rms.RecordStore;
import org.junit.BeforeClass;
import org.junit.Test;

public class StorageTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    /** Loads EntryStore afresh, as a new start of the program does, and lists its keys. */
    private static Object listAfterRestart() throws Exception {
        // The loader defines EntryStore from its own class bytes instead of asking the parent, so
        // its static state starts empty and must come from storage. Every other class is still
        // shared with the parent, which lets the caller cast the result to ElementList.
        ClassLoader loader = new ClassLoader(StorageTest.class.getClassLoader()) {
            protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals("EntryStore")) {
                    return super.loadClass(name, resolve);
                }
                try (InputStream in = getParent().getResourceAsStream("EntryStore.class")) {
                    byte[] code = in.readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        // The null receiver works because listEntries is static.
        return loader.loadClass("EntryStore").getMethod("listEntries").invoke(null);
    }

    @Test
    public void savedKeysSurviveARestartAndListNumbered() throws Exception {
        EntryStore.clear();
        EntryStore.add("alpha");
        EntryStore.add("beta");
        EntryStore.add("gamma");
        EntryStore.remove("beta");
        assertTrue(EntryStore.contains("gamma"));
        ElementList list = (ElementList) listAfterRestart();
        assertEquals(2, list.size());
        // Numbering starts at 0 and follows the saved order, and the removed key leaves no gap.
        assertEquals("0. alpha", list.elementAt(0));
        assertEquals("1. gamma", list.elementAt(1));
    }

    @Test
    public void aDuplicateAddAndAMissingRemoveSaveNothing() throws Exception {
        EntryStore.add("alpha");
        // Deleting the store after alpha is known to be present means any later write would
        // recreate it; a null load proves neither call saved anything.
        RecordStore.deleteRecordStore("V6PKS");
        EntryStore.add("alpha");
        EntryStore.remove("missing");
        assertNull(Storage.load("V6PKS"));
    }

    @Test
    public void anEffectIsCachedAndLoadedOncePerId() {
        Effect effect = EffectCache.getEffect((short) 5);
        assertSame(effect, EffectCache.getEffect((short) 5));
        assertSame(EffectCache.sprites.get("5"), effect.sprite);
        // the sprite's fetch from the server puts it back when it ends: let it end first
        assertTrue(Emulator.until(() -> RequestState.getInstance().pendingRequest == null));
        // With the sprite dropped from the cache, asking again for the cached effect must not
        // fetch or rebuild it.
        EffectCache.sprites.remove("5");
        EffectCache.getEffect((short) 5);
        assertNull(EffectCache.sprites.get("5"));
    }

    @Test
    public void aSpriteComesFromStorageElseFromItsResourceAtMostEveryTenSeconds() throws Exception {
        byte[] png = getClass().getResourceAsStream("/eff_auto/0.png").readAllBytes();
        Storage.save("effect 300", png);
        assertNotNull(EffectCache.findSprite((short) 300).image);
        // Empty bytes give no image, but the attempt is still stamped in seconds.
        EffectCache.loadImage((short) 1, new byte[0]);
        Sprite sprite = EffectCache.findSprite((short) 1);
        assertNull(sprite.image);
        assertTrue(System.currentTimeMillis() / 1000 - sprite.loadedAt <= 1);
        // Setting the stamp back eleven seconds makes the next lookup try again, and this time it
        // yields an image.
        sprite.loadedAt -= 11;
        assertNotNull(EffectCache.findSprite((short) 1).image);
        EffectCache.loadImage((short) 2, png);
        assertNotNull(EffectCache.findSprite((short) 2).image);
    }

    @Test
    public void theReloadLoadsLabelsAndClearsRunningEvenWhenLoadingFails() throws Exception {
        Loader.labels.clear();
        Game.running = true;
        GameState.getInstance().needsRefresh = true;
        // The value 1000 is beyond the last line, so the reload must clamp it to the last index.
        Registry.selectedLine = 1000;
        Emulator.runOnThread(new GcRunner(0));
        assertNotNull(Loader.labels.get("0"));
        assertEquals(Game.lines.lines.size() - 1, Registry.selectedLine);
        assertFalse(Game.running);
        Game.running = true;
        // With -1 the load fails, yet the running flag must still end up false.
        Emulator.runOnThread(new GcRunner(-1));
        assertFalse(Game.running);
    }
}
