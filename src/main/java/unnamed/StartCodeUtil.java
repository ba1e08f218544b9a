package unnamed;

/**
 * Builds NAL units prefixed with a start code.
 */
public final class StartCodeUtil {
  public static final byte[] START_CODE = new byte[] {0, 0, 0, 1};

  /**
   * Returns a new array: START_CODE followed by nalSize bytes of nalUnit.data, starting at
   * nalStart.
   */
  public static byte[] withStartCode(NalBuffer nalUnit) {
    int nalSize = nalUnit.bytesLeft();
    int nalStart = nalUnit.position;
    nalUnit.skipBytes(nalSize);
    byte[] naluInputData = nalUnit.data;
    // copy the nal unit into a buffer, with bytes for start code
    byte[] buffered = new byte[START_CODE.length + nalSize];
    System.arraycopy(START_CODE, 0, buffered, 0, START_CODE.length);
    System.arraycopy(
        naluInputData, nalStart, buffered, START_CODE.length, nalSize);
    return buffered;
  }
}
