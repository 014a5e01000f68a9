/**
 * Holds a count beside two slot arrays; the code keeps no link between them.
 */
public final
class Slots
{
    public int count;
    public Slot[] slots;
    public Slot[] altSlots;

}
