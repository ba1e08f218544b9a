/*
 * Final ActivityBase subclass that hands the given Activity to its superclass constructor.
 */
package unnamed;

import android.app.Activity;

/**
 * Wraps Activity
 */
@ActivityAnnotation
public final class ActivityWrapper extends ActivityBase {

  public ActivityWrapper(Activity activity) {
    super(activity);
  }

}
