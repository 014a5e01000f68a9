/*
 * Tests item-side workers and registries on the running game, mostly by running each Runnable on
 * its own thread and joining it. The tests seed shared singletons and static lists (Global,
 * DataStore, Controller, Catalog, Registry) and then check what the worker left behind. Covered
 * are the level comparison fixed at construction, catalog index clamping and state clearing, and
 * the auto move. Batch taking from pending list 454 is tested along with its error line. The slot
 * scan by element code, delayed interrupts keyed on the owner's done flag, and the item id
 * registry complete the set.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemsTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    /**
     * Builds an Item with only the fields the batch tests look at.
     */
    private static Item item(int slot, boolean active, int count, int weight) {
        Item item = new Item();
        item.slot = slot;
        item.active = active;
        item.count = count;
        item.weight = weight;
        return item;
    }

    @Test
    public void aReturnTaskComparesWithTheLevelAtItsMaking() {
        // The task reads the current item level (10) when made, so the later change to 50 is
        // ignored. Only a strictly greater level counts: 11 passes, 10 does not.
        Global.currentItem.level = 10;
        ReturnTask task = new ReturnTask();
        Global.currentItem.level = 50;
        Item item = new Item();
        item.level = 11;
        assertTrue(task.isGreater(item));
        item.level = 10;
        assertFalse(task.isGreater(item));
    }

    @Test
    public void aCatalogIndexIsClampedSelectedAndTheStateCleared() throws Exception {
        // With three catalogs, index 5 clamps to the last (index 2) and -1 clamps to the first.
        for (int i = 0; i < 3; i++) {
            Catalog.items.addElement(new Catalog());
        }
        Controller.getInstance().owner = 9;
        Holder.getFlags().enabled = true;
        State.enabled = true;
        State.values.put("k", "v");
        // The same run also resets the owner to -1, turns State off and empties its values.
        Emulator.runOnThread(new Task(5));
        assertSame(Catalog.items.elementAt(2), Catalog.current);
        assertEquals(-1, Controller.getInstance().owner);
        assertFalse(State.enabled);
        assertTrue(State.values.isEmpty());
        Emulator.runOnThread(new Task(-1));
        assertSame(Catalog.items.elementAt(0), Catalog.current);
    }

    @Test
    public void theAutoMoveGoesToEntry13WhenFarAndStopsOnAnActiveItem() throws Exception {
        Entry entry = new Entry((short) 13, (byte) 0, (byte) 0, "", "", (byte) 0, (short) 100, (short) 90, true);
        DataStore.getInstance().items().entries = new Entry[] {entry};
        DataStore.getInstance().items().count = 1;
        // The origin sits 22 px above the entry's y of 90; this run leaves y at 68 and sets the
        // round to 29.
        Origin.move(100, 68);
        Emulator.runOnThread(new Worker(null));
        assertEquals(68, Origin.position().y);
        assertEquals(29, Scheduler.getInstance().round);
        Origin.move(0, 0);
        // With an active spawner added and the origin moved to (0, 0), the run moves y to the
        // entry's 90 and sets the round to 15.
        Spawner.spawnTimed(0, Unit.home(), 60);
        Registry spawner = (Registry) Registry.entries.lastElement();
        spawner.active = true;
        spawner.count = 1;
        spawner.weight = 2;
        Emulator.runOnThread(new Worker(null));
        assertEquals(90, Origin.position().y);
        assertEquals(15, Scheduler.getInstance().round);
    }

    @Test
    public void aBatchTakesTheLast20PendingItemsOnlyFrom20() throws Exception {
        ItemList pending = DataStore.getList(454);
        pending.removeAllElements();
        Item[] slots = DataStore.getInstance().slots;
        // 19 pending items are one short of 20, so the first run takes none and leaves batchItems
        // null.
        for (int i = 0; i < 19; i++) {
            pending.addElement(slots[i] = item(i, false, 0, 0));
        }
        Item source = new Item();
        Emulator.runOnThread(new LabelBatchWorker(source));
        assertEquals(19, pending.size());
        assertNull(Global.batchItems);
        for (int i = 19; i < 25; i++) {
            pending.addElement(slots[i] = item(i, false, 0, 0));
        }
        // With 25 pending, the last 20 (slots 5..24) are taken and slots 0..4 remain. Taken slots
        // are cleared to null, and the batch is filled newest first, so index 0 holds slot 24.
        Emulator.runOnThread(new LabelBatchWorker(source));
        assertEquals(5, pending.size());
        assertSame(slots[4], pending.lastElement());
        assertNull(slots[5]);
        assertNotNull(Global.batchItems[19]);
        assertEquals(24, Global.batchItems[0].slot);
        assertSame(Global.batchItems, Controller.getInstance().batch);
        assertSame(source, Controller.getInstance().source);
    }

    @Test
    public void aBatchErrorShowsLoi() throws Exception {
        DataStore.getList(454).removeAllElements();
        // setSize(20) fills the list with null elements, which drives the worker down its error
        // path.
        DataStore.getList(454).setSize(20);
        Emulator.runOnThread(new LabelBatchWorker(new Item()));
        assertTrue(Emulator.shows("L\u1ed7i"));
    }

    @Test
    public void theSlotScanFindsPayloadsByElementCode() {
        Entry[] entries = new Entry[4];
        int[] codes = {454, 457, 454, 9};
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new Entry((byte) 0, 0, 0, "", "", 0, 0);
            entries[i].meta = new Element(codes[i], "");
            entries[i].payload = 100 + i;
        }
        // Null entries are skipped. findIndex returns the payload of the first match (454 gives
        // 100, not 102) and -1 when no entry has the code.
        DataStore.getInstance().items().entries = new Entry[] {null, entries[0], entries[1], entries[2], entries[3]};
        assertEquals(101, SlotScanner.findIndex(457));
        assertEquals(100, SlotScanner.findIndex(454));
        assertEquals(-1, SlotScanner.findIndex(455));
        // run keeps the last match per code, so 454 ends at 102 while 457, which occurs once,
        // gives 101.
        new SlotScanner().run();
        assertEquals(102, SlotScanner.match454);
        assertEquals(101, SlotScanner.match457);
    }

    @Test
    public void aDelayedInterruptStopsOnlyADoneOwnersWorker() throws Exception {
        // Both workers sleep for 60 s. Only the one whose owner is done should be interrupted, so
        // the other is still alive after the join.
        Thread[] workers = new Thread[2];
        Thread[] interrupts = new Thread[2];
        for (int i = 0; i < 2; i++) {
            workers[i] = new Thread(() -> Sleeper.pause(60000));
            workers[i].start();
            Target target = new Target();
            target.owner = new Unit();
            target.owner.done = i == 0;
            target.owner.worker = workers[i];
            interrupts[i] = new Thread(new DelayedInterrupt(target));
            interrupts[i].start();
        }
        interrupts[0].join();
        interrupts[1].join();
        workers[0].join(30000);
        assertFalse(workers[0].isAlive());
        assertTrue(workers[1].isAlive());
    }

    @Test
    public void theItemRegistryGivesTheMappedId() {
        Item item = new Item();
        item.id = 3;
        item.mappedId = 7;
        // The item is stored under its id 3, getId returns its mapped id 7, and an unregistered id
        // gives null.
        ItemRegistry.register(item);
        assertSame(item, ItemRegistry.lookup((short) 3));
        assertEquals(7, ItemRegistry.getId((short) 3));
        assertNull(ItemRegistry.lookup((short) 4));
    }
}
