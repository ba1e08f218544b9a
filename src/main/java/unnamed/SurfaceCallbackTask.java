package unnamed;

import android.view.Surface;

/**
 * Passes a surface on when run.
 */
public final class SurfaceCallbackTask implements Runnable {
  public final SurfaceHolderWrapper wrapper;
  public final Surface surface;

  /**
   * @param wrapper A reference to {@link SurfaceHolderWrapper}
   * @param surface Surface to pass on
   */
  public SurfaceCallbackTask(SurfaceHolderWrapper wrapper, Surface surface) {
    this.wrapper = wrapper;
    this.surface = surface;
  }

  @Override
  public final void run() {
    // Hands the surface on, on whichever thread runs this task.
    wrapper.listener.onSurface(surface);
  }
}
