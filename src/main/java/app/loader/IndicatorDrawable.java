/*
 * Renders a three-dot loading indicator that pulses each dot's size in turn. start builds three
 * looping ValueAnimators once and pairs each one in updateListeners with a ScaleUpdateListener.
 * That listener writes the animated value into the CircleIndicator scales array and invalidates,
 * so draw reads the new scales on the next frame. stop detaches the listeners and ends the
 * animators, and a later start re-attaches them from the map and starts them again. The casts in
 * draw and start mean only a CircleIndicator can run them; any other subclass would throw
 * ClassCastException.
 */
package app.loader;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.loader.indicator.CircleIndicator;
import app.loader.indicator.ScaleUpdateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class IndicatorDrawable extends Drawable implements Animatable
{
    /**
     * Shared zero-size default, so bounds is never null before the first onBoundsChange.
     */
    public static final Rect emptyRect;
    /**
     * Null until the first start; start and stop both check for that.
     */
    public ArrayList<ValueAnimator> animators;
    public Paint paint;
    public boolean started;
    /**
     * Keeps each animator's listener so start can re-attach it after stop has removed all
     * listeners.
     */
    public HashMap<ValueAnimator, AnimatorUpdateListener> updateListeners;
    public int alpha;
    public Rect bounds;
    
    static {
        emptyRect = new Rect();
    }
    
    public IndicatorDrawable() {
        this.updateListeners = new HashMap<ValueAnimator, AnimatorUpdateListener>();
        this.alpha = 255;
        this.bounds = IndicatorDrawable.emptyRect;
        (this.paint = new Paint()).setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }
    
    // Draws three dots side by side, each scaled by its own animated factor
    public void draw(final Canvas canvas) {
        final Paint paint = this.paint;
        final CircleIndicator circleIndicator = (CircleIndicator)this;
        final float size = (float)Math.min(circleIndicator.bounds.width(), circleIndicator.bounds.height());
        // Three diameters plus two 4-pixel gaps fill the shorter side, so 6r + 8 = size. With
        // 100x60 bounds, size is 60 and the radius is 52/6, about 8.67.
        final float radius = (size - 8.0f) / 6.0f;
        final float centerX = (float)(circleIndicator.bounds.width() / 2);
        final float diameter = radius * 2.0f;
        // Puts the first centre one diameter plus one gap left of the middle, so the second dot
        // lands on centerX. For 100x60 this is 50 - (17.33 + 4) = 28.67, which gives centres at
        // 28.67, 50 and 71.33.
        final float startX = centerX - (diameter + 4.0f);
        final int height = circleIndicator.bounds.height();
        int i = 0;
        final float centerY = (float)(height / 2);
        while (i < 3) {
            // save and restore stop each dot's translate and scale from adding up across
            // iterations.
            canvas.save();
            final float position = (float)i;
            canvas.translate(position * 4.0f + (diameter * position + startX), centerY);
            final float[] scales = circleIndicator.scales;
            // Scaling about the translated origin shrinks the dot around its own centre, so it
            // stays in place while it pulses.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0.0f, 0.0f, radius, paint);
            canvas.restore();
            ++i;
        }
    }
    
    @Override
    public int getAlpha() {
        return this.alpha;
    }
    
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
    
    @Override
    public boolean isRunning() {
        final Iterator<ValueAnimator> iterator = this.animators.iterator();
        return iterator.hasNext() && iterator.next().isRunning();
    }
    
    @Override
    public void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        // Copies the values into a new Rect rather than keeping the argument.
        this.bounds = new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
    
    @Override
    public void setAlpha(final int alpha) {
        this.alpha = alpha;
    }
    
    public void setColorFilter(final ColorFilter colorFilter) {
    }
    
    @Override
    public void start() {
        if (!this.started) {
            final CircleIndicator circleIndicator = (CircleIndicator)this;
            final ArrayList<ValueAnimator> animators = new ArrayList<>();
            // Staggered start delays make the dots pulse one after another, left to right.
            final int[] delays = { 120, 240, 360 };
            for (int i = 0; i < 3; ++i) {
                // Each cycle shrinks a dot to 30% and back over 750 ms, repeated without end.
                final ValueAnimator animator = ValueAnimator.ofFloat(new float[] { 1.0f, 0.3f, 1.0f });
                animator.setDuration(750L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setStartDelay((long)delays[i]);
                final ScaleUpdateListener scaleUpdateListener = new ScaleUpdateListener(circleIndicator, i);
                circleIndicator.updateListeners.put(animator, scaleUpdateListener);
                animators.add(animator);
            }
            this.animators = animators;
            this.started = true;
        }
        final ArrayList<ValueAnimator> current = this.animators;
        if (current == null) {
            return;
        }
        final Iterator<ValueAnimator> iterator = current.iterator();
        final boolean hasNext = iterator.hasNext();
        boolean started = false;
        // Only the first animator is checked, since the loop below starts all three together; a
        // repeated start while they run returns here.
        if (hasNext) {
            started = iterator.next().isStarted();
        }
        if (started) {
            return;
        }
        // Listeners are attached again here because stop removes them all; without this step a
        // restarted indicator would animate without updating scales.
        for (int j = 0; j < this.animators.size(); ++j) {
            final ValueAnimator valueAnimator = this.animators.get(j);
            final AnimatorUpdateListener animatorUpdateListener = this.updateListeners.get(valueAnimator);
            if (animatorUpdateListener != null) {
                valueAnimator.addUpdateListener(animatorUpdateListener);
            }
            valueAnimator.start();
        }
        this.invalidateSelf();
    }
    
    @Override
    public void stop() {
        final ArrayList<ValueAnimator> animators = this.animators;
        if (animators != null) {
            for (final ValueAnimator valueAnimator : animators) {
                if (valueAnimator != null && valueAnimator.isStarted()) {
                    // Listeners are removed before end(), so the value end() reports is not
                    // written into scales and each dot keeps its last scale.
                    valueAnimator.removeAllUpdateListeners();
                    valueAnimator.end();
                }
            }
        }
    }
}
