package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.fennolor.studio.photolab.splashtext.TitanicTextView;

/**
 * Holds the title's wave animation: the wave runs sideways without end while the water level
 * goes up and down.
 */
public class TitanicAnimationState {

    public AnimatorSet animatorSet;

    public void start(TitanicTextView textView) {
        textView.setSinking(true);

        // two wave periods (100 px each, see TitanicTextView) per second
        ObjectAnimator maskXAnimator = ObjectAnimator.ofFloat(textView, "maskX", 0, 200);
        maskXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        maskXAnimator.setDuration(1000);

        // water level from a quarter of the height to the top and back
        int height = textView.getHeight();
        // The height is read once at start, so the view must already be laid out. A height of 80
        // moves the level from 20 to -40. A height of 0 leaves it still.
        ObjectAnimator maskYAnimator = ObjectAnimator.ofFloat(textView, "maskY",
                height / 4f, -height / 2f);
        maskYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE, one 3 s run goes up and the next comes down.
        maskYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        maskYAnimator.setDuration(3000);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(maskXAnimator, maskYAnimator);
        // Linear so that the wave moves at an even speed.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }
}
