/**
 * Holds one task's settings: the mode byte widened to int, codes, labels and weight as passed, and
 * names and titles loaded through the Resources tables from the given keys.
 */
public final class TaskData
{
	public int mode;
	public short[] codes;
	public String[] names;
	public String[] titles;
	public String[] labels;
	public short weight;
	
	public TaskData(byte mode, String name, String title, String[] labels, short[] codes, short weight) {
		this.mode = mode;
		this.names = Resources.nameTable.loadArray(name, 155);
		this.titles = Resources.titleTable.loadArray(title, 155);
		this.labels = labels;
		this.codes = codes;
		this.weight = weight;
	}
}
