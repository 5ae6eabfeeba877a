/*
 * Owns one HighlightCircleDrawable and draws it on top of the layout's own content in onDraw.
 * show, hide and dismiss each build an animator from the circle and hand it to run with a
 * different end listener. run makes the layout visible, attaches the listener, records the
 * animator and starts it. Because the drawable's callback is this layout and verifyDrawable
 * accepts it, the circle's invalidations redraw the layout while it animates.
 */
package app.featurehighlight;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * The highlight overlay: draws its {@link HighlightCircleDrawable} and runs the circle's animators,
 * keeping the one that runs in {@link #currentAnimator}.
 */
public class FeatureHighlightLayout extends FrameLayout {
    public final HighlightCircleDrawable highlightCircle;
    public Animator currentAnimator;

    public FeatureHighlightLayout(Context context) {
        super(context);
        highlightCircle = new HighlightCircleDrawable(context);
        // Lets the circle's invalidateSelf reach this view; verifyDrawable below must accept the
        // circle for that to take effect.
        highlightCircle.setCallback(this);
        // FrameLayout skips onDraw by default, and the circle is drawn only there.
        setWillNotDraw(false);
    }

    /** Grows the circle in from the given offset, then pulses it. */
    public void show(float translationX, float translationY) {
        run(highlightCircle.createEnterAnimator(translationX, translationY), new PulseStartListener(this));
    }

    /** Shrinks the circle away toward the given offset, then hides the layout and runs endAction. */
    public void hide(float translationX, float translationY, Runnable endAction) {
        run(highlightCircle.createExitAnimator(translationX, translationY), new HideEndListener(this, endAction));
    }

    /** Shrinks the circle where it stands, then hides the layout and runs endAction. */
    public void dismiss(Runnable endAction) {
        // An offset of 0, 0 shrinks the circle in place.
        run(highlightCircle.createExitAnimator(0f, 0f), new DismissEndListener(this, endAction));
    }

    private void run(Animator animator, Animator.AnimatorListener endListener) {
        // Made visible first so the layout is shown while the animation runs.
        setVisibility(VISIBLE);
        animator.addListener(endListener);
        // Set before start, so the field already points at this animator when its listeners are
        // first called.
        currentAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        highlightCircle.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the circle is what lets its invalidations redraw this view; any other drawable
        // is left to FrameLayout.
        return who == highlightCircle || super.verifyDrawable(who);
    }
}
