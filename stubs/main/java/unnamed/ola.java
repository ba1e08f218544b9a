// Plain stand-in for the audio library's helper that keeps a speed or pitch within its range.
package unnamed;

public final class ola {
    public static float a(float value) {
        return Math.max(0.1f, Math.min(value, 8f));
    }
}
