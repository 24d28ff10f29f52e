/*
 * Holds the three dot scale factors, all starting at full size.
 */
package app.loader.indicator;

import app.loader.IndicatorDrawable;

public class CircleIndicator extends IndicatorDrawable
{
    public float[] scales;
    
    public CircleIndicator() {
        this.scales = new float[] { 1.0f, 1.0f, 1.0f };
    }
}
