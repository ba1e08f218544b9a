package unnamed;

/**
 * Builds NAL units prefixed with a start code.
 */
public final class StartCodeUtil {
  public static final byte[] START_CODE = new byte[] {0, 0, 0, 1};

  /**
   * Returns a new array: StartCodes.a followed by nalSize bytes of nalUnit.a, starting at
   * nalStart.
   */
  public static byte[] withStartCode(NalBuffer nalUnit) {
    int nalSize = nalUnit.d();
    int nalStart = nalUnit.b;
    nalUnit.b(nalSize);
    byte[] naluInputData = nalUnit.a;
    // copy the nal unit into a buffer, with bytes for start code
    byte[] buffered = new byte[StartCodes.a.length + nalSize];
    System.arraycopy(StartCodes.a, 0, buffered, 0, StartCodes.a.length);
    System.arraycopy(
        naluInputData, nalStart, buffered, StartCodes.a.length, nalSize);
    return buffered;
  }
}
