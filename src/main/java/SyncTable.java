/*
 * Hashtable subclass that marks put, get, remove and clear final and synchronized, each only
 * delegating to the Hashtable version.
 */
import java.util.Hashtable;

public final
class SyncTable
  extends Hashtable
{
  /**
   * Returns the key's previous value, or null if it had none; like Hashtable, it rejects null keys
   * and values.
   */
  public final synchronized Object put(Object key, Object value)
  {
    return super.put(key, value);
  }
  
  public final synchronized void clear()
  {
    super.clear();
  }
  
  public final synchronized Object remove(Object key)
  {
    return super.remove(key);
  }
  
  public final synchronized Object get(Object key)
  {
    return super.get(key);
  }
}
