package unnamed;

import com.fennolor.studio.photolab.splashtext.TitanicTextView;

/**
 * Runs the start runnable once the title view knows its size.
 */
public class AnimationCallback implements TitanicTextView.AnimationSetupCallback {

    public final TitanicAnimationState state;
    public final Runnable runnable;

    public AnimationCallback(TitanicAnimationState state, Runnable runnable) {
        this.state = state;
        this.runnable = runnable;
    }

    @Override
    public void onSetupAnimation(TitanicTextView target) {
        // the runnable holds the same state and view
        runnable.run();
    }
}
