// Plain stand-in for the audio library's Sonic stream: overlap-add changes the speed, linear resampling the pitch.
package unnamed;

import java.nio.ShortBuffer;
import java.util.Arrays;

public final class SonicStream {
    public final int channelCount;
    // input frames one step needs
    public final int maxRequiredFrameCount;
    // queued input, inputFrameCount frames
    public short[] inputBuffer;
    public float speed = 1f;
    public float pitch = 1f;
    // queued input frames, ready output frames
    public int inputFrameCount;
    public int outputFrameCount;
    // frames waiting for the pitch resampler
    public int pitchFrameCount;
    // input frames still to skip
    public int remainingInputToCopyFrameCount;

    // output frames per step: half a window
    private final int hop;
    // faded-out second half of the last window, added to the next step
    private final float[] tail;
    private short[] pitchFrames = new short[0];
    private short[] out = new short[0];
    private float hopRest;
    private double pitchPosition;

    public SonicStream(int sampleRate, int channelCount) {
        this.channelCount = channelCount;
        // Each step is a fixed hop of sampleRate / 100 frames (441 at 44100 Hz); Sonic instead
        // searches each window for a pitch period.
        hop = Math.max(1, sampleRate / 100);
        maxRequiredFrameCount = 2 * hop;
        inputBuffer = new short[maxRequiredFrameCount * channelCount];
        tail = new float[hop * channelCount];
    }

    // queues the buffer's samples and processes them
    public void queueInput(ShortBuffer input) {
        int frames = input.remaining() / channelCount;
        enlargeInputBufferIfNeeded(frames);
        input.get(inputBuffer, inputFrameCount * channelCount, frames * channelCount);
        inputFrameCount += frames;
        processStreamInput();
    }

    // hands out as many ready frames as fit
    public void getOutput(ShortBuffer output) {
        int frames = Math.min(output.remaining() / channelCount, outputFrameCount);
        output.put(out, 0, frames * channelCount);
        outputFrameCount -= frames;
        System.arraycopy(out, frames * channelCount, out, 0, outputFrameCount * channelCount);
    }

    // makes room in inputBuffer for that many more frames
    public void enlargeInputBufferIfNeeded(int frames) {
        inputBuffer = grow(inputBuffer, inputFrameCount + frames);
    }

    // runs every step the queued input allows: each reads a window of maxRequiredFrameCount frames, puts out hop frames and
    // moves on hop * speed / pitch input frames
    public void processStreamInput() {
        int start = 0;
        while (true) {
            int skip = Math.min(remainingInputToCopyFrameCount, inputFrameCount - start);
            start += skip;
            remainingInputToCopyFrameCount -= skip;
            if (inputFrameCount - start < maxRequiredFrameCount) {
                break;
            }
            pitchFrames = grow(pitchFrames, pitchFrameCount + hop);
            for (int i = 0; i < hop; i++) {
                float w = (float) i / hop;
                for (int c = 0; c < channelCount; c++) {
                    int k = i * channelCount + c;
                    int in = (start + i) * channelCount + c;
                    pitchFrames[pitchFrameCount * channelCount + k] = (short) (tail[k] + w * inputBuffer[in]);
                    tail[k] = (1 - w) * inputBuffer[in + hop * channelCount];
                }
            }
            pitchFrameCount += hop;
            hopRest += hop * speed / pitch;
            remainingInputToCopyFrameCount = (int) hopRest;
            hopRest -= remainingInputToCopyFrameCount;
        }
        inputFrameCount -= start;
        System.arraycopy(inputBuffer, start * channelCount, inputBuffer, 0, inputFrameCount * channelCount);
        resample();
    }

    // output frame k reads the pitch frames around k * pitch
    private void resample() {
        if (pitch == 1f) {
            out = grow(out, outputFrameCount + pitchFrameCount);
            System.arraycopy(pitchFrames, 0, out, outputFrameCount * channelCount, pitchFrameCount * channelCount);
            outputFrameCount += pitchFrameCount;
            pitchFrameCount = 0;
            return;
        }
        while (pitchPosition + 1 < pitchFrameCount) {
            int i = (int) pitchPosition;
            float f = (float) (pitchPosition - i);
            out = grow(out, outputFrameCount + 1);
            for (int c = 0; c < channelCount; c++) {
                out[outputFrameCount * channelCount + c] = (short) (pitchFrames[i * channelCount + c] * (1 - f) + pitchFrames[(i + 1) * channelCount + c] * f);
            }
            outputFrameCount++;
            pitchPosition += pitch;
        }
        int used = Math.min((int) pitchPosition, pitchFrameCount);
        pitchFrameCount -= used;
        pitchPosition -= used;
        System.arraycopy(pitchFrames, used * channelCount, pitchFrames, 0, pitchFrameCount * channelCount);
    }

    private short[] grow(short[] samples, int frames) {
        return samples.length >= frames * channelCount ? samples : Arrays.copyOf(samples, 2 * frames * channelCount);
    }
}
