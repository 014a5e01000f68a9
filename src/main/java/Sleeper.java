/**
 * Sleeps for the given milliseconds, swallowing any exception, including interruption.
 */
public class Sleeper
{
  public static void pause(long millis)
  {
    try {
      Thread.sleep(millis);
    }
    catch (Exception ignore) { }
  }
}
