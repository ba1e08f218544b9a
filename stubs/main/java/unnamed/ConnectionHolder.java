// Plain stand-in for the Play services holder whose monitor d guards failure reports.
package unnamed;

public final class ConnectionHolder {
    public final Object d = new Object();
}
