/*
 * Paints a filled, translucent circle in the theme's primary colour and builds property animators
 * that move it. Drawing uses centerX, centerY and radius plus the animated scale, translation and
 * alpha, not the drawable bounds. The enter animator grows the circle from nothing and fades it in
 * to the stored alpha. The exit and pulse animators start from the current scale and alpha, so
 * they can follow an enter or a pulse without a jump. Every setter invalidates the drawable so the
 * next frame repaints.
 */
package app.featurehighlight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.internal.zzbli;
import com.google.android.gms.internal.zzblj;
import com.norlafen.lockapps.R;

/**
 * Drawable representing the highlight circle for the {@link FeatureHighlightLayout}. It offers
 * animators specific to this view.
 */
public class HighlightCircleDrawable extends Drawable {
    public final Rect centerBounds = new Rect();
    public final Rect outerBounds = new Rect();
    public final Paint paint = new Paint();

    public final int centerThreshold;
    public final int centerHorizontalOffset;
    public float scale = 1f;
    public float translationX;
    public float translationY;
    public float centerX;
    public float centerY;
    public float radius;
    /**
     * Target alpha for the enter fade. setColor keeps it in step with the paint colour, so after
     * the constructor it is 0xF4.
     */
    public int alpha = 0xF4;
    public final int outerPadding;

    /**
     * Resolves colorPrimary from the context theme and forces its alpha to 0xF4, so even a fully
     * opaque theme colour draws slightly translucent.
     */
    public HighlightCircleDrawable(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, tv, true);
        setColor(ColorUtils.setAlphaComponent(tv.data, 0xF4));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        final Resources res = context.getResources();
        centerThreshold = res.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_center_threshold);
        centerHorizontalOffset = res.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_center_horizontal_offset);
        outerPadding = res.getDimensionPixelSize(
                R.dimen.cast_libraries_material_featurehighlight_outer_padding);
    }

    /**
     * Passes the centre and the four edges of the given rectangle to zzblj.zza and rounds the
     * result up to a whole pixel.
     */
    public final float calculateRadius(float centerX, float centerY, Rect compareRect) {
        return (float) Math.ceil(zzblj.zza(centerX, centerY,
                compareRect.left, compareRect.top, compareRect.right, compareRect.bottom));
    }

    /**
     * The given translation is the starting offset, and the circle slides from there back to its
     * centre. Over 350 ms, scale goes from 0 to 1 and alpha from 0 to the stored alpha.
     */
    public Animator createEnterAnimator(float translationX, float translationY) {
        Animator growAndFade = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scale", 0f, 1f),
                PropertyValuesHolder.ofFloat("translationX", translationX, 0f),
                PropertyValuesHolder.ofFloat("translationY", translationY, 0f),
                PropertyValuesHolder.ofInt("alpha", 0, alpha));
        growAndFade.setInterpolator(zzbli.zzUO());
        return growAndFade.setDuration(350);
    }

    public Animator createExitAnimator(float translationX, float translationY) {
        // Scale and alpha have only an end value, so the animator reads their start values through
        // getScale and getAlpha. Translation gives both ends because the class has no translation
        // getters.
        Animator fadeAndShrink = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scale", 0f),
                PropertyValuesHolder.ofFloat("translationX", 0f, translationX),
                PropertyValuesHolder.ofFloat("translationY", 0f, translationY),
                PropertyValuesHolder.ofInt("alpha", 0));
        fadeAndShrink.setInterpolator(zzbli.zzUP());
        return fadeAndShrink.setDuration(200);
    }

    /**
     * Grows the circle an eighth past its current size while fading it out over 200 ms; for
     * example, a 100 px radius at scale 1 ends at 112.5 px.
     */
    public Animator createPulseAnimator() {
        Animator pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scale", 1.125f),
                PropertyValuesHolder.ofInt("alpha", 0));
        pulse.setInterpolator(zzbli.zzUP());
        return pulse.setDuration(200);
    }

    /**
     * Also updates the alpha field, so a later enter animation fades up to this colour's own alpha
     * rather than the previous one.
     */
    public void setColor(int color) {
        paint.setColor(color);
        alpha = paint.getAlpha();
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    /**
     * Reads the live paint alpha, which the animators change, not the stored alpha field.
     */
    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setAlpha(int a) {
        paint.setAlpha(a);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void draw(final Canvas canvas) {
        // Draws from centerX, centerY and radius, not from getBounds(). Scale only multiplies the
        // radius; the translation moves the centre.
        canvas.drawCircle(centerX + translationX, centerY + translationY, radius * scale, paint);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        invalidateSelf();
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        invalidateSelf();
    }
}
