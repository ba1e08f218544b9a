package unnamed;

/**
 * OnConnectionFailedListener
 */
public final class ConnectionFailureListener implements cm.b {

  public final ConnectionHolder holder;
  public final FailureCallback callback;

  /**
   * @param holder ConnectionHolder
   * @param callback FailureCallback
   */
  public ConnectionFailureListener(ConnectionHolder holder, FailureCallback callback) {
    this.holder = holder;
    this.callback = callback;
  }

  @Override
  public final void a(Pl pl) {
    // Reports under the holder.d monitor. The Pl argument is ignored, so every failure gets the
    // same message.
    synchronized (holder.d) {
      callback.a(new RuntimeException("Connection failed."));
    }
  }
}
