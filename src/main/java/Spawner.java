/*
 * Animated board effects are placed by the static spawn methods, and each is appended to the
 * shared Registry.entries list. Every tick advances the frame and removes the entry once its
 * passes run out or its expiry time passes. process draws the current frame and follows the owner
 * unit when one is set. Each eleventh board frame, an owned effect is also dropped if its unit,
 * other than Unit.home(), is no longer in Table.units.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Spawner extends Registry {

	public static void spawn(int effect, int x, int y, int passes) {
		Spawner spawner = new Spawner();
		spawner.effect = Table.effects[effect];
		spawner.x = x;
		spawner.y = y;
		spawner.passes = (short) passes;
		Registry.entries.addElement(spawner);
	}

	/**
	 * A kind other than 1 mirrors the sprite and scales the horizontal frame offsets, so kind -1
	 * turns an offset of 5 into -5.
	 */
	public static void spawnKind(int effect, int x, int y, int passes, byte kind) {
		Spawner spawner = new Spawner();
		spawner.effect = Table.effects[effect];
		spawner.x = x;
		spawner.y = y;
		spawner.passes = (short) passes;
		spawner.kind = kind;
		Registry.entries.addElement(spawner);
	}

	/**
	 * The effect plays its frames through passes times, then it is removed.
	 */
	public static void spawnUnit(int effect, Unit unit, int passes) {
		Spawner spawner = new Spawner();
		spawner.effect = Table.effects[effect];
		spawner.owner = unit;
		spawner.passes = (short) passes;
		Registry.entries.addElement(spawner);
	}

	/**
	 * The duration is in seconds, so 3 sets the expiry 3000 ms ahead; frames loop until then and
	 * passes is not used.
	 */
	public static void spawnTimed(int effect, Unit unit, int duration) {
		Spawner spawner = new Spawner();
		spawner.effect = Table.effects[effect];
		spawner.owner = unit;
		spawner.expiry = System.currentTimeMillis() + duration * 1000;
		Registry.entries.addElement(spawner);
	}

	private Cell effect;
	private int frame;
	private int x;
	private int y;
	private int kind = 1;
	private Unit owner;
	private short passes = 0;
	private long expiry = 0L;

	@Override
	public final void process(ScaledGraphics target) {
		if (owner != null) {
			x = owner.x;
			y = owner.y;
		}
		int drawX = x + effect.frames[frame].x * kind;
		int drawY = y + effect.frames[frame].y;
		// The frame is skipped, not clamped, when Board.ready rejects the position.
		if (Board.ready(drawX, drawY)) {
			Painter.draw(target, effect.frames[frame].imageId, drawX, drawY,
					kind == 1 ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	@Override
	public final void tick() {
		if (expiry != 0L) {
			frame++;
			if (frame >= effect.frames.length) {
				frame = 0;
			}
			if (System.currentTimeMillis() - expiry > 0L) {
				// Effects of kind 120 clear Board.flag on removal, here and on the pass-count
				// path.
				if (effect.kind == 120) {
					Board.flag = false;
				}
				Registry.entries.removeElement(this);
			}
		} else {
			frame++;
			if (frame >= effect.frames.length) {
				// without an expiry, passes counts the remaining passes through the frames
				passes--;
				// The check runs only after a full pass, so passes of 0 or 1 both play the frames
				// once.
				if (passes <= 0) {
					if (effect.kind == 120) {
						Board.flag = false;
					}
					Registry.entries.removeElement(this);
				} else {
					frame = 0;
				}
			}
		}
		if (Board.frame % 11 == 0 && owner != null && owner != Unit.home() && !Table.units.contains(owner)) {
			Registry.entries.removeElement(this);
		}
	}
}
