package app.featurehighlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets the visibility of the given view to {@link View#GONE} on animation end and runs an optional
 * action.
 */
public class HideEndListener extends AnimatorListenerAdapter {
    public final FeatureHighlightLayout view;
    public final Runnable endAction;

    public HideEndListener(FeatureHighlightLayout view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hides the view and clears currentAnimator before running endAction, so the action sees
        // the view already GONE with no animator recorded.
        view.setVisibility(View.GONE);
        view.currentAnimator = null;
        if (endAction != null) {
            endAction.run();
        }
    }
}
