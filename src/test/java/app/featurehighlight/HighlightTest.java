/*
 * Tests the feature highlight in three parts: how HighlightCircleDrawable sizes and draws its
 * circle, how the layout's show, hide and dismiss animations move the circle's scale, translation
 * and alpha, and how TextPositioner sizes and places the text. Animations are driven by hand
 * through playTo on whichever animator the layout currently holds. Each step therefore checks
 * state at a chosen time or after the end listeners have run.
 */
package app.featurehighlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighlightTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FeatureHighlightLayout layout = new FeatureHighlightLayout(context);
    private final HighlightCircleDrawable circle = layout.highlightCircle;

    /** Puts the running animator at the given time, or to its end. */
    private void playTo(long millis) {
        if (millis < 0) {
            // end jumps to the final values and runs the end listeners, which is how the tests see
            // the layout move on to its next animator or clear it.
            layout.currentAnimator.end();
        } else {
            ((ValueAnimator) layout.currentAnimator).setCurrentPlayTime(millis);
        }
    }

    @Test
    public void drawsCircleAtItsCentreInItsColour() {
        assertEquals(0xF4, circle.getAlpha());
        circle.setColor(Color.GREEN);
        circle.centerX = 30;
        circle.centerY = 40;
        // From the centre (30, 40), the far corner of the rect is (36, 48), 6 across and 8 down,
        // so the radius is 10.
        circle.radius = circle.calculateRadius(30, 40, new Rect(30, 40, 36, 48));
        assertEquals(10f, circle.radius, 0f);
        assertEquals(2f, circle.calculateRadius(0, 0, new Rect(0, 0, 1, 1)), 0f);

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(bitmap));
        assertEquals(Color.GREEN, bitmap.getPixel(30, 40));
        // (30, 48) is 8 from the centre, inside the radius of 10, while (30, 52) is 12 away and
        // outside it.
        assertEquals(Color.GREEN, bitmap.getPixel(30, 48));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(30, 52));

        circle.setTranslationX(20);
        circle.setScale(0.5f);
        bitmap.eraseColor(Color.TRANSPARENT);
        circle.draw(new Canvas(bitmap));
        // Translation 20 moves the centre to (50, 40) and scale 0.5 halves the radius to 5: (50,
        // 42) is 2 away and drawn, (50, 47) is 7 away and not drawn, and the old centre is left
        // empty.
        assertEquals(Color.GREEN, bitmap.getPixel(50, 42));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 47));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(30, 40));
    }

    @Test
    public void showGrowsAndMovesInThenPulses() {
        // The enter animation starts from the given offset and grows the circle from below full
        // size.
        layout.show(40f, -20f);
        Animator enter = layout.currentAnimator;
        playTo(100);
        assertTrue(circle.scale > 0f && circle.scale < 1f);
        assertTrue(circle.translationX > 0f && circle.translationX < 40f);
        assertTrue(circle.translationY < 0f && circle.translationY > -20f);
        playTo(-1);
        assertEquals(1f, circle.scale, 0f);
        assertEquals(0f, circle.translationX, 0f);
        // Ending the enter animation starts a second, already running animator for the pulse.
        assertNotSame(enter, layout.currentAnimator);
        assertTrue(layout.currentAnimator.isRunning());
        playTo(-1);
        // At the end of the pulse the circle is 1.125 times its size and fully transparent.
        assertEquals(1.125f, circle.scale, 0f);
        assertEquals(0, circle.getAlpha());
    }

    @Test
    public void hideAndDismissShrinkThenEndInTheirEndActions() {
        final List<String> ended = new ArrayList<>();
        // The end action records whether the layout was already GONE when the action ran.
        layout.hide(10f, 5f, () -> ended.add("hidden, gone=" + (layout.getVisibility() == View.GONE)));
        playTo(100);
        assertTrue(circle.scale > 0f && circle.scale < 1f);
        assertTrue(circle.getAlpha() < 0xF4);
        playTo(-1);
        assertEquals(0f, circle.scale, 0f);
        assertEquals(10f, circle.translationX, 0f);
        assertEquals(5f, circle.translationY, 0f);
        // A finished hide leaves no current animator.
        assertNull(layout.currentAnimator);

        circle.setScale(1f);
        // A null end action is accepted.
        layout.dismiss(null);
        playTo(-1);
        assertEquals(View.GONE, layout.getVisibility());
        assertNull(layout.currentAnimator);
        assertEquals(0f, circle.scale, 0f);
        layout.dismiss(() -> ended.add("dismissed"));
        playTo(-1);
        assertEquals(2, ended.size());
        assertEquals("hidden, gone=true", ended.get(0));
        assertEquals("dismissed", ended.get(1));
    }

    @Test
    public void textIsMeasuredAndPlacedBesideTheHighlightInsideItsParent() {
        TextPositioner positioner = new TextPositioner(layout);
        int max = positioner.textMaxWidth;
        int off = positioner.textHorizontalOffset;
        assertTrue(max > 0 && off > 0);
        TextView text = new TextView(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 100);
        params.leftMargin = 16;
        params.rightMargin = 16;
        text.setLayoutParams(params);
        // Offered 100 more than textMaxWidth, the text is still held to textMaxWidth.
        positioner.measureText(text, max + 100, 600);
        assertEquals(max, text.getMeasuredWidth());
        positioner.measureText(text, max, 600);
        // Offered exactly textMaxWidth, the text loses its two 16-pixel margins from it, leaving
        // max - 32.
        assertEquals(max - 32, text.getMeasuredWidth());

        // shifted toward the roomier side, then kept inside the parent with the margins
        assertEquals(300 - 100 + off, positioner.computeTextX(text, 0, 1000, 200, 300));
        assertEquals(700 - 100 - off, positioner.computeTextX(text, 0, 1000, 200, 700));
        // Near the left edge the raw x is 100 - off - 10 - 100 + off = -10, which is raised to the
        // left margin, 16; near the right edge it is 810, which is lowered to 1000 - 200 - 16 =
        // 784.
        assertEquals(16, positioner.computeTextX(text, 0, 1000, 200, 100 - off - 10));
        assertEquals(1000 - 200 - 16, positioner.computeTextX(text, 0, 1000, 200, 900 + off + 10));
    }
}
