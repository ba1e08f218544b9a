// Plain stand-in for the audio library's audio-processor interface that PlaybackSpeedProcessor implements.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface qia {
    // the empty buffer handed out when there is no output
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean a(int sampleRate, int channelCount, int encoding) throws ria;

    boolean e();

    int c();

    int d();

    void a(ByteBuffer input);

    void a();

    ByteBuffer b();

    boolean r();

    void flush();

    void reset();
}
