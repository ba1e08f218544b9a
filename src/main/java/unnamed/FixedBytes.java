package unnamed;

import java.util.Arrays;

public final class FixedBytes extends FixedBytesBase {

  public final byte[] bytes;

  public FixedBytes(byte[] bytes) {
    // The base gets a 25-byte copy, zero-padded if shorter. getBytes() returns the full array.
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }

  @Override
  public final byte[] getBytes() {
    return bytes;
  }
}
