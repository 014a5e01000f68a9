/**
 * Mutable task record grouping counts, text tags and nested sub-task entries.
 */
public final class TaskItem {
	public short kind;
	public String label;
	public int count;
	public int limit;
	public int weight;
	public String[] tags;
	public SubTask[] children;
}
