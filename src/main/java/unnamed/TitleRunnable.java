/*
 * Holds the state and view so the wave can be started later, when run is called.
 */
package unnamed;

import com.fennolor.studio.photolab.splashtext.TitanicTextView;

/**
 * Starts the title's wave animation.
 */
public class TitleRunnable implements Runnable {

    public final TitanicAnimationState state;
    public final TitanicTextView textView;

    public TitleRunnable(TitanicAnimationState state, TitanicTextView textView) {
        this.state = state;
        this.textView = textView;
    }

    @Override
    public void run() {
        // start reads the view's height, so it must run after layout; at height 0 the level
        // animates from 0 to 0.
        state.start(textView);
    }
}
