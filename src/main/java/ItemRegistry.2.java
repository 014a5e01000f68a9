// Registry of items, looked up by their pid
public final class ItemRegistry {
	
	// All registered items, keyed by pid
	private static ItemTable items = new ItemTable();
	
	public static void register(GameObject.Item item) {
		// Keys are boxed Shorts, which compare by value, so lookup must box the pid the same way
		// to find this entry.
		items.put(new Short(item.pid), item);
	}

	public static GameObject.Item lookup(short pid) {
		return (GameObject.Item) items.get(new Short(pid));
	}

}
