package app.featurehighlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the pulse animation of the given {@link FeatureHighlightLayout} once the preceding
 * animation ends.
 */
public class PulseStartListener extends AnimatorListenerAdapter {
    public final FeatureHighlightLayout highlightView;

    public PulseStartListener(FeatureHighlightLayout highlightView) {
        this.highlightView = highlightView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Replaces the finished animation in currentAnimator with the pulse before starting it, so
        // the field names the pulse while it runs.
        highlightView.currentAnimator = highlightView.highlightCircle.createPulseAnimator();
        highlightView.currentAnimator.start();
    }
}
