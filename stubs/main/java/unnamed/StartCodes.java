// Plain stand-in for the video library's NAL start code table.
package unnamed;

public final class StartCodes {
    public static final byte[] a = {0, 0, 0, 1};
}
