// Plain stand-in for the measurement service's remote interface.
package unnamed;

public interface RemoteService {
}
