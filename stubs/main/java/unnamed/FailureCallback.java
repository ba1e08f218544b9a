// Plain stand-in for the Play services task result that takes a failure.
package unnamed;

public interface FailureCallback {
    void setException(Exception e);
}
