public final class ShortTriple {

  // Taken from the constructor's third argument.
  public short first;
  // Taken from the constructor's first argument.
  public short second;
  // Taken from the constructor's second argument.
  public short third;
  public byte flagA;
  public byte flagB = 0;

  /**
   * Arguments are stored rotated, not in order, and each is narrowed to short, so values outside
   * -32768..32767 wrap, e.g. 40000 becomes -25536.
   */
  public ShortTriple(
      int alpha, int beta, int gamma) {
    this.first = (short) gamma;
    this.second = (short) alpha;
    this.third = (short) beta;
  }
}
