import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Container class for a byte value together with either an output stream
 * writing into a byte buffer or an input stream reading from a byte array.
 **/

public final class ByteStreamHolder {
  /** The byte value held with the streams. */
  public byte value;

  /** Storage for the serialized value. */
  private ByteArrayOutputStream buffer = null;

  /** Output stream for writing to <code>buffer</code>. */
  private DataOutputStream out = null;


  /**
   * Set only by the two-argument constructor, so the read side and the write side are never both
   * present.
   */
  private ByteArrayInputStream input = null;
  private DataInputStream in = null;


  public ByteStreamHolder() {
  }


  /**
   * Creates the write side only; getDataInput returns null for this holder.
   */
  public ByteStreamHolder(byte b) {
    value = b;
    buffer = new ByteArrayOutputStream();
    out = new DataOutputStream(buffer);
  }
  
  /**
   * Creates the read side only, so toByteArray throws NullPointerException here.
   */
  public ByteStreamHolder(byte b, byte[] bytes) {
    value = b;
    input = new ByteArrayInputStream(bytes);
    in = new DataInputStream(input);
  }
 

  /**
   * Gets the bytes written to the buffer so far.
   * 
   * @return the contents of the buffer
   */
  public final byte[] toByteArray() {
    return buffer.toByteArray();
  }


  public final DataInputStream getDataInput() {
    return in;
  }


  /**
   * Gets the object used to write values to the buffer where they are
   * serialized.
   * 
   * @return the output stream object
   */
  public final DataOutputStream getDataOutput() {
    return out;
  }
  
  /**
   * Closes whichever side exists; an IOException from either close is swallowed.
   */
  public final void close () {
    try {
      if (in != null) {
        in.close();
      }
      if (out == null) return;
        out.close();
    } catch (IOException e) {
      // closing errors are ignored
    }
  }
}
