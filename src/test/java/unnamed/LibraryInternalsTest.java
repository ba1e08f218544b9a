/*
 * Exercises five library classes on the plain JVM: an audio speed processor, a NAL start-code
 * helper, a fixed-length byte key, annotated model fields and a connection-failure listener. Each
 * test builds the object directly, feeds it known input and checks the output or the reflected
 * metadata.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;

import com.google.android.gms.common.ConnectionResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// The copied library internals in unnamed (plain JUnit: no Android runtime needed).
public class LibraryInternalsTest {

    @Test
    public void playbackSpeedProcessorAtSpeedTwoGivesHalfTheFrames() throws Exception {
        PlaybackSpeedProcessor processor = new PlaybackSpeedProcessor();
        // 44100 Hz, two channels, 16-bit samples: each frame is 4 bytes.
        assertTrue(processor.configure(44100, 2, AudioFormat.ENCODING_PCM_16BIT));
        processor.setSpeed(2f);
        processor.flush();
        assertTrue(processor.isActive());
        long frames = 0;
        for (int chunk = 0; chunk < 20; chunk++) {
            // One chunk holds 4410 frames × 4 bytes = 17640 bytes, 0.1 s of audio; 20 chunks give
            // 88200 frames (2 s).
            ByteBuffer in = ByteBuffer.allocateDirect(4410 * 4).order(ByteOrder.nativeOrder());
            for (int i = 0; i < 4410 * 2; i++) {
                // i / 2 is the frame index, so both channels of a frame get the same sample; an
                // amplitude of 8000 stays inside the short range.
                in.putShort((short) (8000 * Math.sin((chunk * 4410 + i / 2) * 0.05)));
            }
            // flip sets the limit to the bytes written and the position to 0, so the processor
            // reads the chunk from its start.
            in.flip();
            processor.queueInput(in);
            // Output bytes divided by 4 gives stereo 16-bit frames; the output is taken after
            // every chunk and summed.
            frames += processor.getOutput().remaining() / 4;
        }
        processor.queueEndOfStream();
        // After end of stream an empty input is queued so the last buffered frames come out in the
        // final getOutput.
        processor.queueInput(AudioProcessor.EMPTY_BUFFER);
        frames += processor.getOutput().remaining() / 4;
        assertTrue(processor.isEnded());
        // 88200 input frames at speed 2 give about 44100 output frames; a tolerance of 100 frames
        // is allowed.
        assertEquals(44100, frames, 100);
    }

    @Test
    public void withStartCodePutsTheStartCodeBeforeTheUnitsBytes() {
        NalBuffer nal = new NalBuffer(new byte[] {9, 9, 0x65, 7, 8});
        // Position 2 skips the two leading 9s, leaving 0x65, 7, 8 as the unit's bytes.
        nal.position = 2;
        // The result is the four-byte start code 0, 0, 0, 1 followed by the three bytes from the
        // position onward.
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x65, 7, 8}, StartCodeUtil.withStartCode(nal));
        // No bytes left afterwards shows withStartCode consumed the buffer up to its end.
        assertEquals(0, nal.bytesLeft());
    }

    @Test
    public void fixedBytesHandsItsBaseA25ByteZeroPaddedCopy() {
        byte[] bytes = {1, 2, 3};
        FixedBytes fixed = new FixedBytes(bytes);
        // The expected head is 25 bytes: the three given bytes followed by 22 zeros.
        byte[] head = new byte[25];
        head[0] = 1;
        head[1] = 2;
        head[2] = 3;
        assertArrayEquals(head, fixed.head);
        // assertSame shows getBytes returns the very array passed in, not a copy.
        assertSame(bytes, fixed.getBytes());
    }

    @Test
    public void componentParamNeedsLabelAndClassNameButNotParameter() throws Exception {
        // getField finds only public fields, and the annotation is visible here because
        // AnnotatedBase.Field has runtime retention.
        AnnotatedBase.Field className = ComponentParam.class.getField("className").getAnnotation(AnnotatedBase.Field.class);
        AnnotatedBase.Field parameter = ComponentParam.class.getField("parameter").getAnnotation(AnnotatedBase.Field.class);
        assertEquals("class_name", className.name());
        assertTrue(className.required());
        assertTrue(ComponentParam.class.getField("label").getAnnotation(AnnotatedBase.Field.class).required());
        assertFalse(parameter.required());
        // A new ComponentParam leaves the optional parameter field null.
        assertNull(new ComponentParam().parameter);
    }

    @Test
    public void connectionFailureListenerReportsConnectionFailedUnderTheHoldersMonitor() {
        ConnectionHolder holder = new ConnectionHolder();
        List<String> got = new ArrayList<>();
        // The callback records the failure message followed by whether the calling thread holds
        // holder.lock, so "Connection failed.true" shows both the message and that the report is
        // made while holding that lock.
        new ConnectionFailureListener(holder, e -> got.add(e.getMessage() + Thread.holdsLock(holder.lock)))
                .onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
        assertEquals("[Connection failed.true]", got.toString());
    }
}
