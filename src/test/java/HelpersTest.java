/*
 * Unit tests for small helpers, run inside the emulator so MIDP classes such as Image and Font
 * work. They cover record parsing and range text, along with number, time, string and byte
 * helpers. Fixed-point trigonometry and distances are checked, as are ScaledGraphics scaling and
 * TileSlicer bounds. Level and cell checks, layouts, view config, slot styles, stream holders and
 * SyncTable round out the set. Static switches such as ScaledGraphics.scale and Cell.shared are
 * restored after use so other tests see the defaults.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class HelpersTest {
    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void recordsAreRebuiltByKindAndBadLinesDropped() {
        RecordParser parser = new RecordParser();
        String[] l = RecordLabels.labels;
        // Lines a to f use kinds 0 to 5: the kind picks the colour prefix (c0, c1, c2, c1, c1, c2)
        // and label l[kind+1], and 1234 becomes 1.234. "g,9" keeps only its name. "h,1,5" (three
        // fields), "i,z,5,y" (non-numeric kind) and blank lines are dropped.
        parser.parse("a,0,1234,x\nb,1,5,y\n\n  \nc,2,5,y\nd,3,5,y\ne,4,5,y\nf,5,5,y\ng,9\nh,1,5\ni,z,5,y\n");
        assertEquals("c0a" + l[1] + " 1.234 " + l[0] + " x\n"
                + "c1b " + l[2] + " 5 " + l[0] + " y\n"
                + "c2c " + l[3] + " 5 " + l[0] + " y\n"
                + "c1d " + l[4] + " 5 " + l[0] + " y\n"
                + "c1e" + l[5] + " 5 " + l[0] + " y\n"
                + "c2f " + l[6] + " 5 " + l[0] + " y\n"
                + "g\n", parser.body);
    }

    @Test
    public void rangesDependOnTheElementCode() {
        // describe gives "E<code>#<value>", and format adds a range ending at the value.
        assertEquals("E0#100", new RangeDescriptor((byte) 0, 100).describe());
        // The lower bounds follow value/2+1 for code 0 (100 gives 51). For codes 6, 20 and 16 they
        // follow value*3/4+1 with integer division (40 gives 31, 20 gives 16, 9 gives 7).
        assertEquals("E0#100 (51-100)", new RangeDescriptor((byte) 0, 100).format());
        assertEquals("E6#40 (31-40)", new RangeDescriptor((byte) 6, 40).format());
        assertEquals("E20#20 (16-20)", new RangeDescriptor((byte) 20, 20).format());
        assertEquals("E16#9 (7-9)", new RangeDescriptor((byte) 16, 9).format());
        RangeDescriptor other = new RangeDescriptor();
        // A named element replaces the "E30" prefix with its name, and no range is added.
        other.element = new Element(30, "X");
        other.value = 4;
        assertEquals("X#4", other.format());
    }

    @Test
    public void textAndNumberHelpers() throws Exception {
        // Digits are grouped in threes with dots and the sign is kept; three or fewer digits stay
        // as they are.
        assertEquals("-1.234.567", Util.groupDigits("-1234567"));
        assertEquals("123", Util.groupDigits("123"));
        // Input is in seconds. 75 gives 01:15. 3725 (1 h 2 min 5 s) gives "1h2'". 90000 (1 day 1
        // h) gives "1d1h".
        assertEquals("01:15", Util.formatDuration(75));
        assertEquals("1h2'", Util.formatDuration(3725));
        assertEquals("1d1h", Util.formatDuration(90000));
        // An empty field between two separators is kept as "".
        assertArrayEquals(new String[] {"a", "", "b"}, Util.split("a,,b", ","));
        assertArrayEquals(new String[] {"a", "b", "c"}, TrigUtil.split("a,b,c", ",", 0));
        assertEquals("x-y-z", Util.replace("x, y, z", ", ", "-"));
        byte[] shortBlock = {0, 0, 0, 5, 1, 2, 3};
        // The length prefix says 5 but only 3 bytes follow, and the 3 available bytes are
        // returned. A negative length prefix gives null.
        assertArrayEquals(new byte[] {1, 2, 3}, Util.readBytes(new DataInputStream(new ByteArrayInputStream(shortBlock))));
        assertNull(Util.readBytes(new DataInputStream(new ByteArrayInputStream(new byte[] {-1, 0, 0, 0}))));
        // The 500 ms margin keeps the elapsed test time from rounding a value down by a second.
        long now = System.currentTimeMillis() + 500;
        // 90061000 ms is 1 d 1 h 1 min 1 s, which shows as "1d01h". 3725000 ms shows as "1h02m".
        // The second argument of 125000 alone gives "2m05s", and a time already past gives "".
        assertEquals("1d01h", TrigUtil.formatTimeLeft(now + 90061000L, 0));
        assertEquals("1h02m", TrigUtil.formatTimeLeft(now + 3725000L, 0));
        assertEquals("2m05s", TrigUtil.formatTimeLeft(now, 125000));
        assertEquals("07s", TrigUtil.formatTimeLeft(now + 7000L, 0));
        assertEquals("", TrigUtil.formatTimeLeft(now - 2000L, 0));
        // The calendar's raw offset is expected to be seven hours.
        assertEquals(7 * 3600000, TrigUtil.getCalendar().getTimeZone().getRawOffset());
    }

    @Test
    public void anglesAndDistances() {
        // sin and cos are scaled by 1024, so sin 210 = -0.5 gives -512 and cos 180 gives -1024.
        assertEquals(-512, TrigUtil.sin(210));
        assertEquals(512, TrigUtil.cos(60));
        assertEquals(-1024, TrigUtil.cos(180));
        // The first argument acts as x and the second as y: (-10, 10) gives 135 and (10, -10)
        // gives 315. The degenerate (0, 0) gives 270.
        assertEquals(45, TrigUtil.atan2Deg(10, 10));
        assertEquals(135, TrigUtil.atan2Deg(-10, 10));
        assertEquals(225, TrigUtil.atan2Deg(-10, -10));
        assertEquals(315, TrigUtil.atan2Deg(10, -10));
        assertEquals(90, TrigUtil.atan2Deg(0, 5));
        assertEquals(270, TrigUtil.atan2Deg(0, 0));
        // Angles are brought into 0..359, so -30 gives 330 and 370 gives 10.
        assertEquals(330, TrigUtil.normalizeAngle(-30));
        assertEquals(10, TrigUtil.normalizeAngle(370));
        assertEquals(5, TrigUtil.distance(0, 0, 3, 4));
        assertEquals(1, TrigUtil.distance(0, 0, 0, 1));
        // isqrt rounds down: 26 gives 5.
        assertEquals(5, TrigUtil.isqrt(26));
        assertEquals(1, TrigUtil.isqrt(1));
        assertEquals(4, TrigUtil.isqrt(16));
        // The rectangle's right edge is exclusive: x = 9 is inside 0..10, but x = 10 is not.
        assertTrue(TrigUtil.contains(9, 9, 0, 0, 10, 10));
        assertFalse(TrigUtil.contains(10, 5, 0, 0, 10, 10));
        // The upper bound is exclusive, so only 3 or 4 can come out of (3, 5).
        int random = TrigUtil.randomRange(3, 5);
        assertTrue(random == 3 || random == 4);
    }

    @Test
    public void scaledDrawingMultipliesCoordinatesAndMirrorResetsToTheScreen() {
        Image image = Image.createImage(20, 20);
        Graphics g = image.getGraphics();
        // scale is static and shared by every ScaledGraphics, so the finally block puts it back to
        // 1.
        ScaledGraphics.scale = 2;
        try {
            ScaledGraphics scaled = new ScaledGraphics(g);
            scaled.setColor(0xFF0000);
            scaled.translate(1, 1);
            // At scale 2, the translate of 1 plus x = 1 maps to device pixel 4, and a width of 2
            // becomes 4 pixels. The fill covers 4..7, leaving 3 and 8 white.
            scaled.fillRect(1, 1, 2, 2);
            assertEquals(1, scaled.getOriginX());
            assertEquals(0xFFFFFF, Emulator.pixel(image, 3, 3));
            assertEquals(0xFF0000, Emulator.pixel(image, 4, 4));
            assertEquals(0xFF0000, Emulator.pixel(image, 7, 7));
            assertEquals(0xFFFFFF, Emulator.pixel(image, 8, 8));
            // The reported image width is divided by the scale: 20 / 2 = 10.
            assertEquals(10, ScaledGraphics.getImageWidth(image));
        } finally {
            ScaledGraphics.scale = 1;
        }
        g.setClip(1, 1, 2, 2);
        // mirror resets translation and clip to the full 176x220 screen, whatever clip was set
        // before.
        TrigUtil.mirror(g);
        assertEquals(0, g.getTranslateX());
        assertEquals(176, g.getClipWidth());
        assertEquals(220, g.getClipHeight());
    }

    @Test
    public void tileStripsOutOfRangeDrawNothing() {
        Image strips = Image.createImage(8, 100);
        Graphics paint = strips.getGraphics();
        paint.setColor(0x0000FF);
        paint.fillRect(0, 32, 8, 32);
        // Tiles are 32 px tall in a 100 px strip image. Tile 1 covers rows 32..63, which are
        // painted blue. Tile 3 would need rows 96..127, and index -1 lies before the image, so
        // both draw nothing.
        TileSlicer slicer = new TileSlicer(strips, 8, 32);
        Image image = Image.createImage(20, 20);
        ScaledGraphics g = new ScaledGraphics(image.getGraphics());
        slicer.renderTile(3, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        slicer.renderTile(-1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(0xFFFFFF, Emulator.pixel(image, 1, 1));
        slicer.renderTile(1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(0x0000FF, Emulator.pixel(image, 1, 1));
    }

    @Test
    public void conditionsAndConfigs() {
        ItemEntry entry = new ItemEntry();
        entry.level = 99;
        // A level equal to the threshold passes, while a threshold one higher rejects it.
        assertFalse(new LevelChecker(100).accepts(entry));
        assertTrue(new LevelChecker(99).accepts(entry));

        // The bounds are inclusive at MIN_X + WIDTH and at MIN_Y + HEIGHT + 30. One pixel beyond
        // either, or below MIN_X, is invalid.
        Cell cell = new Cell(Bounds.MIN_X + Bounds.WIDTH, Bounds.MIN_Y + Bounds.HEIGHT + 30);
        assertTrue(cell.isValid());
        assertFalse(new Cell(Bounds.MIN_X - 1, 0).isValid());
        assertFalse(new Cell(0, Bounds.MIN_Y + Bounds.HEIGHT + 31).isValid());
        // With a shared state whose count is 8, the same cell becomes invalid; it is reset to null
        // afterwards for other tests.
        Cell.shared = new SharedState();
        Cell.shared.count = 8;
        assertFalse(cell.isValid());
        Cell.shared = null;

        Layout layout = new Layout((short) 1, (short) 2, 0, 0);
        assertEquals(1, layout.mode);
        assertSame(SourceTable.forId((short) 2), layout.source);
        // adjust(-9, 9) is expected to give a column pad of -3 and a row pad of 2, and to switch
        // mode from 1 to 2.
        layout.adjust(-9, 9);
        assertEquals(-3, layout.columnPad);
        assertEquals(2, layout.rowPad);
        assertEquals(2, layout.mode);
        assertEquals(5, new Layout((short) 1, (short) 2, 4, 0, 24, 0).columnPad);

        ViewConfig config = new ViewConfig();
        // A 240x320 configuration selects profile 2 and marks the config ready.
        config.configure(240, 320, true, false);
        assertEquals(240, config.width);
        assertEquals(2, config.profile);
        assertTrue(config.ready);

        Catalog catalog = new Catalog();
        catalog.panel = new Panel();
        catalog.panel.items = new Slot[] {new Slot(), new Slot()};
        catalog.panel.items[1].value = 42;
        catalog.selected = 1;
        // getValue reads the value of the slot at the selected index.
        assertEquals(42, catalog.getValue());
    }

    @Test
    public void slotsKeepTheStyleOfTheLastAddSlot() {
        ElementCollector.addSlot(1, 0, true, (short) 5, 1024, 10, 2, new SlotItem());
        ElementCollector.addSlotSimple(2, 0, new SimpleSlotItem());
        // The style code stays at 5 from addSlot even after a later addSlotSimple.
        assertEquals(5, ElementContainer.styleCode);
        ElementCollector slot = (ElementCollector) ElementContainer.entries.elementAt(0);
        assertEquals(724, slot.slotWidth);
        assertEquals(724, slot.slotHeight);
    }

    @Test
    public void streamsHaveOneSideAndTablesRefuseNull() throws Exception {
        ByteStreamHolder writer = new ByteStreamHolder((byte) 1);
        writer.getDataOutput().writeInt(7);
        // Mode 1 is write-only, so it has no input side; mode 2 wraps the given bytes for reading.
        assertNull(writer.getDataInput());
        ByteStreamHolder reader = new ByteStreamHolder((byte) 2, writer.toByteArray());
        assertEquals(7, reader.getDataInput().readInt());
        reader.close();
        try {
            // After close, toByteArray throws NullPointerException.
            reader.toByteArray();
            fail();
        } catch (NullPointerException expected) {
        }
        SyncTable table = new SyncTable();
        table.put("k", "v");
        assertEquals("v", table.get("k"));
        table.remove("k");
        assertNull(table.get("k"));
        try {
            // A null key is rejected with NullPointerException, as java.util.Hashtable does.
            table.put(null, "v");
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
