/*
 * Keeps per-instance decoder state plus three static lookup tables that the static initializer
 * fills once and every instance shares.
 */
import java.util.Vector;

public final class BlockDecoder
  extends Decoder
{
  private int sampleIndex;
  
  private int frameCounter;
  
  private int tableSize;
  
  /**
   * Starts at 256 for each new instance.
   */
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
   * Starts at 1 rather than the default zero.
   */
  private int pending = 1;
  
  private static int instanceCount;
  
  /**
   * Static, so one raw Vector is shared across all instances.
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
    // Values repeat with period four: index i holds 0, 1, 2, 1 as i mod 4 goes from 0 to 3, so the
    // last index, 24, holds 0.
    pattern = new byte[25];
    pattern[1] = 1;
    pattern[2] = 2;
    pattern[3] = 1;
    pattern[5] = 1;
    pattern[6] = 2;
    pattern[7] = 1;
    pattern[9] = 1;
    pattern[10] = 2;
    pattern[11] = 1;
    pattern[13] = 1;
    pattern[14] = 2;
    pattern[15] = 1;
    pattern[17] = 1;
    pattern[18] = 2;
    pattern[19] = 1;
    pattern[21] = 1;
    pattern[22] = 2;
    pattern[23] = 1;
    // Indexes 0 to 2 stay zero; the set values go from 7 at index 3 to 1 at index 15.
    codeTable = new int[16];
    codeTable[3] = 7;
    codeTable[4] = 6;
    codeTable[5] = 6;
    codeTable[6] = 6;
    codeTable[7] = 2;
    codeTable[8] = 2;
    codeTable[9] = 3;
    codeTable[10] = 3;
    codeTable[11] = 4;
    codeTable[12] = 5;
    codeTable[13] = 5;
    codeTable[14] = 5;
    codeTable[15] = 1;
    // Index 0 stays zero and the set values rise strictly, from 15 at index 1 to 370 at index 17.
    offsets = new int[18];
    offsets[1] = 15;
    offsets[2] = 37;
    offsets[3] = 52;
    offsets[4] = 75;
    offsets[5] = 105;
    offsets[6] = 127;
    offsets[7] = 142;
    offsets[8] = 165;
    offsets[9] = 195;
    offsets[10] = 217;
    offsets[11] = 232;
    offsets[12] = 255;
    offsets[13] = 285;
    offsets[14] = 307;
    offsets[15] = 322;
    offsets[16] = 345;
    offsets[17] = 370;
  }
}
