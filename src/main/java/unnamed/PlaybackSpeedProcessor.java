package unnamed;

import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Passes 16-bit samples through a SonicStream to change speed and pitch.
 */
public final class PlaybackSpeedProcessor implements AudioProcessor {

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
    // -1 means no format has been set yet, so the first configure call returns true.
    channelCount = -1;
    sampleRate = -1;
    buffer = EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    output = EMPTY_BUFFER;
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
    this.speed = Util.constrainValue(speed);
    return this.speed;
  }

  /**
   * Sets the playback pitch.
   *
   * @param pitch The requested new pitch.
   * @return The requested pitch.
   */
  public float setPitch(float pitch) {
    this.pitch = Util.constrainValue(pitch);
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
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public int getOutputEncoding() {
    return AudioFormat.ENCODING_PCM_16BIT;
  }

  @Override
  public boolean configure(int sampleRate, int channelCount, int encoding)
                                          throws UnhandledFormatException {
    // Only 16-bit PCM is accepted. Returns false when the sample rate and channel count are
    // unchanged.
    if (encoding != AudioFormat.ENCODING_PCM_16BIT) {
      throw new UnhandledFormatException(sampleRate, channelCount, encoding);
    }
    if (this.sampleRate == sampleRate && this.channelCount == channelCount) {
      return false;
    }
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;

    return true;
  }

  @Override
  public boolean isActive() {
    // Active when speed or pitch differs from 1 by at least 0.01, so 1.005 counts as no change.
    return Math.abs(speed - 1f) >= 0.01f || Math.abs(pitch - 1f) >= 0.01f;
  }

  @Override
  public void queueInput(ByteBuffer input) {
    if (input.hasRemaining()) {
      ShortBuffer shortBuffer = input.asShortBuffer();
      int inputSize = input.remaining();
      inputBytes += inputSize;

      stream.queueInput(shortBuffer);
      // All remaining input is marked consumed in one step.
      input.position(input.position() + inputSize);
    }

    // Two bytes per sample. For example, 1024 frames of stereo give 4096 bytes.
    int outputSize = stream.outputFrameCount * channelCount * 2;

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
      stream.getOutput(shortBuffer);
      outputBytes += outputSize;
      buffer.limit(outputSize);
      output = buffer;
    }
  }

  @Override
  public void queueEndOfStream() {
    int inputFrames = stream.inputFrameCount;
    float streamSpeed = stream.speed;
    float streamPitch = stream.pitch;
    // Example: no output or pitch frames yet, 1000 input frames, speed 2, pitch 1 gives
    // (1000 / 2 + 0) / 1 + 0.5, which truncates to 500.
    int expectedOutputFrames = stream.outputFrameCount
        + (int) ((inputFrames / (streamSpeed / streamPitch) + stream.pitchFrameCount) / streamPitch + 0.5f);

    // pad the remaining input with silence so that all of it gets processed
    stream.enlargeInputBufferIfNeeded(stream.maxRequiredFrameCount * 2 + inputFrames);
    for (int i = 0; i < stream.maxRequiredFrameCount * 2 * stream.channelCount; i++) {
      stream.inputBuffer[stream.channelCount * inputFrames + i] = 0;
    }
    stream.inputFrameCount = stream.maxRequiredFrameCount * 2 + stream.inputFrameCount;
    stream.processStreamInput();
    // The clamp keeps the silence padding from lengthening the output.
    if (stream.outputFrameCount > expectedOutputFrames) {
      stream.outputFrameCount = expectedOutputFrames;
    }
    stream.inputFrameCount = 0;
    stream.remainingInputToCopyFrameCount = 0;
    stream.pitchFrameCount = 0;
    ended = true;
  }

  @Override
  public boolean isEnded() {
    // Done only after end of input, once no output is left in the stream.
    return ended && (stream == null || stream.outputFrameCount == 0);
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer output = this.output;
    // Each output buffer is handed out once; later calls get EMPTY_BUFFER until new output arrives.
    this.output = EMPTY_BUFFER;
    return output;
  }

  @Override
  public void flush() {
    // Drops queued audio and starts a new stream with the current format, speed and pitch.
    stream = new SonicStream(sampleRate, channelCount);
    stream.speed = speed;
    stream.pitch = pitch;

    output = EMPTY_BUFFER;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }

  @Override
  public void reset() {
    stream = null;
    buffer = EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    output = EMPTY_BUFFER;
    channelCount = -1;
    sampleRate = -1;
    inputBytes = 0;
    outputBytes = 0;
    ended = false;
  }

}
