// Plain stand-in for the audio library's "unhandled audio format" exception.
package unnamed;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding " + encoding);
    }
}
