import java.util.Vector;

public final class BlockDecoder
  extends Decoder
{
  private int sampleIndex;
  
  private int frameCounter;
  
  private int tableSize;
  
  private short windowSize = 256;
  
  private int bufferPos;
  
  private int blockLength;
  
  private int codeWidth;
  
  private int symbolCount;
  
  private int headerSize;
  
  private int runLength;
  
  private StateHolder stateHolder;
  
  private DecoderState decoderState;
  
  private boolean flushed;
  
  private int levelIndex;
  
  /**
   * Starts at 1, not 0.
   */
  private int pending = 1;
  
  private static int instanceCount;
  
  /**
   * Static, so every instance shares one cache.
   */
  private static Vector cache = new Vector<>();
  
  private static int nextId = 0;
  
  private int position = 0;
  
  private int mode;
  
  private static byte[] pattern;
  
  private static int[] codeTable;
  
  private static int[] offsets;

  // Lookup tables; entries not set here stay zero.
  static {
    // Values repeat every four entries as 0, 1, 2, 1, so index i holds the same value as i mod 4;
    // index 24 stays 0 and continues that cycle.
    byte[] bs = new byte[25];
    bs[1] = 1;
    bs[2] = 2;
    bs[3] = 1;
    bs[5] = 1;
    bs[6] = 2;
    bs[7] = 1;
    bs[9] = 1;
    bs[10] = 2;
    bs[11] = 1;
    bs[13] = 1;
    bs[14] = 2;
    bs[15] = 1;
    bs[17] = 1;
    bs[18] = 2;
    bs[19] = 1;
    bs[21] = 1;
    bs[22] = 2;
    bs[23] = 1;
    pattern = bs;
    // Indices 0 to 2 stay 0, so only 3 to 15 carry nonzero codes.
    int[] is = new int[16];
    is[3] = 7;
    is[4] = 6;
    is[5] = 6;
    is[6] = 6;
    is[7] = 2;
    is[8] = 2;
    is[9] = 3;
    is[10] = 3;
    is[11] = 4;
    is[12] = 5;
    is[13] = 5;
    is[14] = 5;
    is[15] = 1;
    codeTable = is;
    // Entries rise strictly from 0 at index 0 to 370 at index 17.
    int[] is1 = new int[18];
    is1[1] = 15;
    is1[2] = 37;
    is1[3] = 52;
    is1[4] = 75;
    is1[5] = 105;
    is1[6] = 127;
    is1[7] = 142;
    is1[8] = 165;
    is1[9] = 195;
    is1[10] = 217;
    is1[11] = 232;
    is1[12] = 255;
    is1[13] = 285;
    is1[14] = 307;
    is1[15] = 322;
    is1[16] = 345;
    is1[17] = 370;
    offsets = is1;
  }
}
