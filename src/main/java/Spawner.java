import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Spawner extends Registry {

	public static void spawn(int cols, int rows, int columns, int hash) {
		Spawner spawner = new Spawner();
		spawner.cell = Table.effects[cols];
		spawner.x = rows;
		spawner.y = columns;
		spawner.z = (short) hash;
		Registry.entries.addElement(spawner);
	}

	public static void spawnKind(int cols, int rows, int columns, int hash, byte kind) {
		Spawner spawner = new Spawner();
		spawner.cell = Table.effects[cols];
		spawner.x = rows;
		spawner.y = columns;
		spawner.z = (short) hash;
		spawner.kind = kind;
		Registry.entries.addElement(spawner);
	}

	/**
	 * Here z counts whole passes through the frames before removal.
	 */
	public static void spawnUnit(int cols, Unit unit, int delay) {
		Spawner spawner = new Spawner();
		spawner.cell = Table.effects[cols];
		spawner.owner = unit;
		spawner.z = (short) delay;
		Registry.entries.addElement(spawner);
	}

	public static void spawnTimed(int cols, Unit unit, int duration) {
		Spawner spawner = new Spawner();
		spawner.cell = Table.effects[cols];
		spawner.owner = unit;
		// Duration is in seconds, so 3 gives an expiry 3000 ms from now.
		spawner.expiry = System.currentTimeMillis() + duration * 1000;
		Registry.entries.addElement(spawner);
	}

	private Cell cell;
	private int index;
	private int x;
	private int y;
	private int kind = 1;
	private Unit owner;
	private short z = 0;
	private long expiry = 0L;

	@Override
	public final void process(ScaledGraphics target) {
		if (owner != null) {
			x = owner.x;
			y = owner.y;
		}
		// Frame offsets scale x by kind, so kind -1 mirrors horizontally; nothing is drawn when
		// the board is not ready at that point.
		int dx = x + cell.frames[index].x * kind;
		int dy = y + cell.frames[index].y;
		if (Board.ready(dx, dy)) {
			Painter.move(target, cell.frames[index].imageId, dx, dy, kind == 1 ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR,
					Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	@Override
	public final void tick() {
		if (expiry != 0L) {
			index++;
			if (index >= cell.frames.length) {
				index = 0;
			}
			// A timed spawner loops its frames until the wall-clock expiry passes; the subtraction
			// form keeps the check correct even if the millisecond value wraps.
			if (System.currentTimeMillis() - expiry > 0L) {
				if (cell.kind == 120) {
					Board.flag = false;
				}
				Registry.entries.removeElement(this);
			}
		} else {
			index++;
			if (index >= cell.frames.length) {
				// without an expiry, z counts the remaining passes through the frames
				z--;
				if (z <= 0) {
					if (cell.kind == 120) {
						Board.flag = false;
					}
					Registry.entries.removeElement(this);
				} else {
					index = 0;
				}
			}
		}
		// Every 11th board frame, a spawner tied to a unit that is neither home nor still listed
		// in Table.units is dropped, so it never follows a vanished owner.
		if (Board.frame % 11 == 0 && owner != null && owner != Unit.home() && !Table.units.contains(owner)) {
			Registry.entries.removeElement(this);
		}
	}
}
