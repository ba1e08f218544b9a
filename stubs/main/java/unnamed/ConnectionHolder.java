// Plain stand-in for the Play services holder whose monitor lock guards failure reports.
package unnamed;

public final class ConnectionHolder {
    public final Object lock = new Object();
}
