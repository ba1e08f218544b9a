// Plain stand-in for the audio library's "unhandled audio format" exception.
package unnamed;

public final class ria extends Exception {
    public ria(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding " + encoding);
    }
}
