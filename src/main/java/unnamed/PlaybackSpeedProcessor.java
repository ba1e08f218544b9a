package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Passes 16-bit samples through a SonicStream to change speed and pitch.
 */
public final class PlaybackSpeedProcessor implements qia {

  public int channelCount;
  public int sampleRate;
  public float speed;
  public float pitch;
  public long inputBytes;
  public long outputBytes;
  public boolean ended;

  public SonicStream stream;
  public ByteBuffer buffer;
  public ShortBuffer shortBuffer;
  public ByteBuffer output;

  /**
   * Creates a new processor for changing the speed and pitch of audio.
   */
  public PlaybackSpeedProcessor() {
    speed = 1.0f;
    pitch = 1.0f;
    // -1 means no format has been set yet, so the first a(int, int, int) call returns true.
    channelCount = -1;
    sampleRate = -1;
    buffer = qia.a;
    shortBuffer = buffer.asShortBuffer();
    output = qia.a;
  }

  /**
   * Sets the playback speed.
   *
   * @param speed The requested new playback speed.
   * @return The actual new playback speed.
   */
  public float setSpeed(float speed) {
    // Changing speed or pitch takes effect at the next flush(), which copies both into a new
    // stream.
    this.speed = ola.a(speed);
    return this.speed;
  }

  /**
   * Sets the playback pitch.
   *
   * @param pitch The requested new pitch.
   * @return The requested pitch.
   */
  public float setPitch(float pitch) {
    this.pitch = ola.a(pitch);
    return pitch;
  }

  /**
   * Returns the number of output bytes produced since the last call to
   * {@link #flush()}.
   */
  public long getOutputLatency() {
    return outputBytes;
  }

  @Override
  public int c() {
    return channelCount;
  }

  @Override
  public int d() {
    return 2;
  }

  @Override
  public boolean a(int sampleRate, int channelCount, int encoding)
                                          throws ria {
    // Only encoding 2 is accepted. Returns false when the sample rate and channel count are
    // unchanged.
    if (encoding != 2) {
      throw new ria(sampleRate, channelCount, encoding);
    }
    if (this.sampleRate == sampleRate && this.channelCount == channelCount) {
      return false;
    }
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;

    return true;
  }

  @Override
  public boolean e() {
    // Active when speed or pitch differs from 1 by at least 0.01, so 1.005 counts as no change.
    return Math.abs(speed - 1f) >= 0.01f || Math.abs(pitch - 1f) >= 0.01f;
  }

  @Override
  public void a(ByteBuffer input) {
    if (input.hasRemaining()) {
      ShortBuffer shortBuffer = input.asShortBuffer();
      int inputSize = input.remaining();
      inputBytes += inputSize;

      stream.a(shortBuffer);
      // All remaining input is marked consumed in one step.
      input.position(input.position() + inputSize);
    }

    // Two bytes per sample. For example, 1024 frames of stereo give 4096 bytes.
    int outputSize = stream.r * channelCount * 2;

    if (outputSize > 0) {
      // Reallocates only when the buffer is too small and otherwise reuses it. Native order
      // matches the ShortBuffer view.
      if (buffer.capacity() < outputSize) {
        buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        shortBuffer = buffer.asShortBuffer();
      } else {
        buffer.clear();
        shortBuffer.clear();
      }
      stream.b(shortBuffer);
      outputBytes += outputSize;
      buffer.limit(outputSize);
      output = buffer;
    }
  }

  @Override
  public void a() {
    SonicStream stream = this.stream;
    int inputFrames = stream.q;
    float streamSpeed = stream.o;
    float streamPitch = stream.p;
    // Example: r = 0, s = 0, 1000 input frames, speed 2, pitch 1 gives (1000 / 2 + 0) / 1 + 0.5,
    // which truncates to 500.
    int expectedOutputFrames =
        stream.r + (int) ((inputFrames / (streamSpeed / streamPitch) + stream.s) / streamPitch + 0.5f);

    // pad the remaining input with silence so that all of it gets processed
    stream.b(stream.e * 2 + inputFrames);
    for (int i = 0; i < stream.e * 2 * stream.b; i++) {
      stream.h[stream.b * inputFrames + i] = 0;
    }
    stream.q = stream.e * 2 + stream.q;
    stream.a();
    // The clamp keeps the silence padding from lengthening the output.
    if (stream.r > expectedOutputFrames) {
      stream.r = expectedOutputFrames;
    }
    stream.q = 0;
    stream.t = 0;
    stream.s = 0;
    ended = true;
  }

  @Override
  public boolean r() {
    // Done only after end of input, once no output is left in the stream.
    return ended && (stream == null || stream.r == 0);
  }

  @Override
  public ByteBuffer b() {
    ByteBuffer output = this.output;
    // Each output buffer is handed out once; later calls get qia.a until new output arrives.
    this.output = qia.a;
    return output;
  }

  @Override
  public void flush() {
    // Drops queued audio and starts a new stream with the current format, speed and pitch.
    stream = new SonicStream(sampleRate, channelCount);
    stream.o = speed;
    stream.p = pitch;

    output = qia.a;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }

  @Override
  public void reset() {
    stream = null;
    buffer = qia.a;
    shortBuffer = buffer.asShortBuffer();
    output = qia.a;
    channelCount = -1;
    sampleRate = -1;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }

}
