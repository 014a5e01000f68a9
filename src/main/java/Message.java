/**
 * A message holding a payload, three integer values and a text.
 */
public final class Message {
  /** The data being sent. */
  public Payload data;

  /**
   * Starts empty rather than null, so readers can use it without a null check.
   */
  public String text = "";
  /** the first integer value sent. */
  public int firstValue;
  /** the second integer value sent. */
  public int secondValue;
  /** the third integer value sent. */
  public int thirdValue;
}
