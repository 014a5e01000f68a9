/**
 * Mutable holder for node and byte-buffer state, with a helper created for each instance.
 */
public final
class Packet
{
    public PacketHelper helper = new PacketHelper();

    public Node[] nodes;

    public byte[][] rows;
    public byte[] bytes;
    public int offset;
    public int limit;
    public byte[] tail;
    public boolean closed;

    public Packet()
    {
        // Four row slots, each null until assigned.
        this.rows = new byte[4][];
        this.closed = false;
    }
}
