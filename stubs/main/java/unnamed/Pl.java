// Plain stand-in for the Play services connection result.
package unnamed;

public final class Pl {
}
