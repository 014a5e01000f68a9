/**
 * Captures Item.get()'s level at construction; isGreater reports items above that level, and
 * onEvent ignores every event.
 */
public final class ReturnTask extends BaseRecord
{
	private int threshold = Item.get().level;
	
	@Override
	public final boolean isGreater(Item item) {
		return item.level > this.threshold;
	}
	
	@Override
	public final void onEvent(Item item, byte eventType, byte eventExtra){ }
	
	@Override
	public final String toString() { return "Trả NV"; }
}
