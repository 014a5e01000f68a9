public final class LabelNode
{
	public int depth;
	public String label;
	public LineList lines = new LineList();
	public long timestamp = 0L;
	
	public LabelNode(String note, int depth)
	{
		this.label = note;
		this.depth = depth;
	}
	
	public final void add(String color, String text)
	{
		// The check runs before appending, because once lines are added the last index moves and
		// the selected line would no longer match it.
		boolean flush = false;

		// only follow new lines when this node is shown and its last line is selected
		if ( Registry.enabled ) if ( ScreenStack.current().owner() == this ) if ( Registry.selectedLine == lines.size() - 1 )
			flush = true;		
		
		// A colored call adds one header line ahead of the wrapped text, so it always grows by at
		// least one line.
		lines.addElement("c3@" + color);
		
		LineList wrapped = TextWrapper.instance.wrap(text, 160);
		
		for ( int i = 0; i < wrapped.size(); i++ )
			lines.addElement("c0" + wrapped.elementAt(i));

		// Flushing happens only after the new lines are in, so the view can reach them.
		if ( flush ) Registry.bottom().flush();
		
		trim();
	}
	
	// keeps at most 50 lines, never dropping the first one
	private void trim()
	{
		while ( lines.size() > 50 )
		{
			lines.removeElementAt(1);
		}
	}
	
	public final void add(String text)
	{
		boolean flush = false;

		// only follow new lines when this node is shown and its last line is selected
		if ( Registry.enabled ) if ( ScreenStack.current().owner() == this ) if ( Registry.selectedLine == lines.size() - 1 )
			flush = true;		

		LineList wrapped = TextWrapper.instance.wrap(text, 160);
		for ( int i = 0; i < wrapped.size(); i++ )
			lines.addElement(wrapped.elementAt(i));

		if ( flush ) Registry.bottom().flush();
	
		trim();
	}
}
