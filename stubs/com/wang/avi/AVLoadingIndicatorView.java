// Stand-in for the AVLoadingIndicatorView library view: it draws the app's own three-dot
// CircleIndicator and runs its animation while the view is shown, stopping it when hidden.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.loader.indicator.CircleIndicator;

public class AVLoadingIndicatorView extends View {

    private final CircleIndicator indicator = new CircleIndicator();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setCallback(this);
    }

    public CircleIndicator getIndicator() {
        return indicator;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        indicator.setBounds(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.draw(canvas);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        runWhileShown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        runWhileShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        super.onDetachedFromWindow();
    }

    private void runWhileShown() {
        // onVisibilityChanged can come from View's constructor, before the field is set
        if (indicator == null) {
            return;
        }
        if (isShown()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }
}
