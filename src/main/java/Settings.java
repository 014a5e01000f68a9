/**
 * Plain mutable state: a ready flag, a selected index starting at -1, and a change flag.
 */
public final class Settings
{
    public boolean isReady;
    /** Отмеченный элемент*/
    public int selectedIndex = -1;
    public boolean changed = false;
}
