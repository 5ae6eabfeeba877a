package app.featurehighlight;

import android.view.View;

/**
 * A view that shows the text of a feature highlight.
 */
public interface FeatureHighlightView {
    /**
     * Returns the underlying view.
     */
    View asView();
    /**
     * Sets the highlight text.
     */
    void setText(CharSequence title, CharSequence description);
}
