/** Receiver of byte stream holders. */
public interface Sink {
  /**
   * Writes a ByteStreamHolder object.
   * @param object the object to write.
   */
  void write (ByteStreamHolder object);

  /**
   * Takes no holder, unlike the one-argument write.
   */
  void write ();

  void flush ();

  /**
   * Declares no checked exception, unlike the streams.
   */
  void close ();
}
