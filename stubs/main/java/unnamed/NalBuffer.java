// Plain stand-in for the video library's parsable byte array holding a NAL unit.
package unnamed;

public final class NalBuffer {
    public final byte[] data;
    public int position;

    public NalBuffer(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }
}
