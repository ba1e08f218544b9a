// Plain stand-in for the audio library's Sonic stream: overlap-add changes the speed, linear resampling the pitch.
package unnamed;

import java.nio.ShortBuffer;
import java.util.Arrays;

public final class SonicStream {
    // channel count
    public final int b;
    // input frames one step needs
    public final int e;
    // queued input, q frames
    public short[] h;
    // speed and pitch
    public float o = 1f;
    public float p = 1f;
    // queued input frames, ready output frames
    public int q;
    public int r;
    // frames waiting for the pitch resampler
    public int s;
    // input frames still to skip
    public int t;

    // output frames per step: half a window
    private final int hop;
    // faded-out second half of the last window, added to the next step
    private final float[] tail;
    private short[] pitchFrames = new short[0];
    private short[] out = new short[0];
    private float hopRest;
    private double pitchPosition;

    public SonicStream(int sampleRate, int channelCount) {
        b = channelCount;
        hop = Math.max(1, sampleRate / 100);
        e = 2 * hop;
        h = new short[e * b];
        tail = new float[hop * b];
    }

    // queues the buffer's samples and processes them
    public void a(ShortBuffer input) {
        int frames = input.remaining() / b;
        b(frames);
        input.get(h, q * b, frames * b);
        q += frames;
        a();
    }

    // hands out as many ready frames as fit
    public void b(ShortBuffer output) {
        int frames = Math.min(output.remaining() / b, r);
        output.put(out, 0, frames * b);
        r -= frames;
        System.arraycopy(out, frames * b, out, 0, r * b);
    }

    // makes room in h for that many more frames
    public void b(int frames) {
        h = grow(h, q + frames);
    }

    // runs every step the queued input allows: each reads a window of e frames, puts out hop frames and
    // moves on hop * speed / pitch input frames
    public void a() {
        int start = 0;
        while (true) {
            int skip = Math.min(t, q - start);
            start += skip;
            t -= skip;
            if (q - start < e) {
                break;
            }
            pitchFrames = grow(pitchFrames, s + hop);
            for (int i = 0; i < hop; i++) {
                float w = (float) i / hop;
                for (int c = 0; c < b; c++) {
                    int k = i * b + c;
                    int in = (start + i) * b + c;
                    pitchFrames[s * b + k] = (short) (tail[k] + w * h[in]);
                    tail[k] = (1 - w) * h[in + hop * b];
                }
            }
            s += hop;
            hopRest += hop * o / p;
            t = (int) hopRest;
            hopRest -= t;
        }
        q -= start;
        System.arraycopy(h, start * b, h, 0, q * b);
        resample();
    }

    // output frame k reads the pitch frames around k * pitch
    private void resample() {
        if (p == 1f) {
            out = grow(out, r + s);
            System.arraycopy(pitchFrames, 0, out, r * b, s * b);
            r += s;
            s = 0;
            return;
        }
        while (pitchPosition + 1 < s) {
            int i = (int) pitchPosition;
            float f = (float) (pitchPosition - i);
            out = grow(out, r + 1);
            for (int c = 0; c < b; c++) {
                out[r * b + c] = (short) (pitchFrames[i * b + c] * (1 - f) + pitchFrames[(i + 1) * b + c] * f);
            }
            r++;
            pitchPosition += p;
        }
        int used = Math.min((int) pitchPosition, s);
        s -= used;
        pitchPosition -= used;
        System.arraycopy(pitchFrames, used * b, pitchFrames, 0, s * b);
    }

    private short[] grow(short[] samples, int frames) {
        return samples.length >= frames * b ? samples : Arrays.copyOf(samples, 2 * frames * b);
    }
}
