package app.featurehighlight;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.zzbln;
import com.norlafen.lockapps.R;

public class TextPositioner {
    public final Rect textBounds = new Rect();
    public final FeatureHighlightLayout container;
    public final int innerRadius;
    public final int innerMargin;
    public final int textMaxWidth;
    public final int textHorizontalOffset;

    public TextPositioner(FeatureHighlightLayout container) {
        this.container = zzbln.zzw(container);
        final Resources resources = container.getResources();
        innerRadius = resources.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_inner_radius);
        // getDimensionPixelOffset truncates, unlike getDimensionPixelSize used for the other
        // dimensions, which rounds and turns any nonzero size into at least one pixel.
        innerMargin = resources.getDimensionPixelOffset(
                R.dimen.cast_libraries_material_featurehighlight_inner_margin);
        textMaxWidth = resources.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_text_max_width);
        textHorizontalOffset = resources.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_text_horizontal_offset);
    }

    /**
     * Determines the resulting x position of the given text: centered on the highlight center,
     * shifted by the horizontal offset towards the side with more space, and kept inside the
     * parent bounds including the text's margins.
     */
    public final int computeTextX(View text, int parentStartX, int parentEndX,
            int textWidth, int centerX) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        final int xOffset = textWidth / 2;
        final int distToLeft = centerX - parentStartX;
        final int distToRight = parentEndX - centerX;
        final boolean leftAlign = distToLeft <= distToRight;
        int result = centerX - xOffset;

        // Ties count as left, so the text shifts right when there is at least as much room on the
        // right. Example: parent 0 to 1000, center 300, width 200, offset 40 gives 200, then 240.
        result += leftAlign ? textHorizontalOffset : -textHorizontalOffset;
        // Only one edge is clamped, so text wider than the parent minus its margins can still
        // cross the other edge.
        if (result - params.leftMargin < parentStartX) {
            // Keep the text inside the parent on the left
            result = parentStartX + params.leftMargin;
        } else if (result + textWidth + params.rightMargin > parentEndX) {
            // Keep the text inside the parent on the right
            result = parentEndX - textWidth - params.rightMargin;
        }
        return result;
    }

    /**
     * Measures the given text with an exact width, limited by the parent width minus the text's
     * margins and by the maximum text width, and at most the given height.
     */
    public final void measureText(View text, int parentWidth, int parentHeight) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        // Example: parent 400 wide, margins 16 each, max width 320: min(368, 320) gives 320.
        final int textWidth = Math.min(
                parentWidth - params.leftMargin - params.rightMargin,
                textMaxWidth);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST);
        text.measure(widthSpec, heightSpec);
    }
}
