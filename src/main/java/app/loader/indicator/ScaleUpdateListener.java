/*
 * Copies one animator's current value into the slot of a CircleIndicator's scales array chosen by
 * index, then invalidates the indicator so draw picks it up.
 */
package app.loader.indicator;

import android.animation.ValueAnimator;

public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final CircleIndicator indicator;
    public final int index;
    
    public ScaleUpdateListener(final CircleIndicator indicator, final int index) {
        this.indicator = indicator;
        this.index = index;
    }
    
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.indicator.scales[this.index] = (float) valueAnimator.getAnimatedValue();
        this.indicator.invalidateSelf();
    }
}
