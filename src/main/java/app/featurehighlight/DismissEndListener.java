package app.featurehighlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets the visibility of the given view to {@link View#GONE} on animation end and runs an optional
 * action.
 */
public class DismissEndListener extends AnimatorListenerAdapter {
    public final FeatureHighlightLayout view;
    public final Runnable endAction;

    public DismissEndListener(FeatureHighlightLayout view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // endAction runs last and may be null; by then the view is GONE and currentAnimator no
        // longer points at the finished animator.
        view.setVisibility(View.GONE);
        view.currentAnimator = null;
        if (endAction != null) {
            endAction.run();
        }
    }
}
