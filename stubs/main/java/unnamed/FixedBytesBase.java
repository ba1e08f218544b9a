// Plain stand-in for the library's base of byte-array keys: keeps the fixed-length head it is given.
package unnamed;

public abstract class FixedBytesBase {
    public final byte[] head;

    protected FixedBytesBase(byte[] head) {
        this.head = head;
    }

    public abstract byte[] getBytes();
}
