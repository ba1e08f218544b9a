// Plain stand-in for the video library's parsable byte array holding a NAL unit.
package unnamed;

public final class NalBuffer {
    public final byte[] a;
    // read position
    public int b;

    public NalBuffer(byte[] data) {
        a = data;
    }

    // bytes left to read
    public int d() {
        return a.length - b;
    }

    // skips that many bytes
    public void b(int bytes) {
        b += bytes;
    }
}
