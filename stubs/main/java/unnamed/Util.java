// Plain stand-in for the audio library's helper that keeps a speed or pitch within its range.
package unnamed;

public final class Util {
    public static float constrainValue(float value) {
        // Bounds fixed at 0.1 and 8; the library's version takes min and max.
        return Math.max(0.1f, Math.min(value, 8f));
    }
}
