/**
 * Holds one shared static boolean, which is true when the class loads.
 */
public final
class Flags
{
    public static boolean ready = true;

}
