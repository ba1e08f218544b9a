package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * OnConnectionFailedListener
 */
public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {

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
  public final void onConnectionFailed(ConnectionResult result) {
    // Reports under the holder.lock monitor. The ConnectionResult is ignored, so every failure gets
    // the same message.
    synchronized (holder.lock) {
      callback.setException(new RuntimeException("Connection failed."));
    }
  }
}
