package com.open.androidtvwidget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;

/**
 * Stand-in for MainUpView of AndroidTVWidget (com.open.androidtvwidget), which no registry here
 * serves: laid over a grid, it scales the focused cell and has its bridge draw a frame around it.
 */
public class MainUpView extends View {
    private EffectNoDrawBridge effectBridge;
    private final Rect upRectPadding = new Rect();

    public MainUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectBridge(EffectNoDrawBridge effectBridge) {
        this.effectBridge = effectBridge;
    }

    public EffectNoDrawBridge getEffectBridge() {
        return effectBridge;
    }

    /** How far the frame reaches beyond the focused view on each side, in px. */
    public void setDrawUpRectPadding(Rect padding) {
        upRectPadding.set(padding);
    }

    /** Scales newView by scale, restores oldView to its size and moves the frame to newView. */
    public void setFocusView(View newView, View oldView, float scale) {
        if (oldView != null && oldView != newView) {
            oldView.setScaleX(1f);
            oldView.setScaleY(1f);
        }
        newView.setScaleX(scale);
        newView.setScaleY(scale);
        int[] view = new int[2];
        int[] self = new int[2];
        newView.getLocationInWindow(view);
        getLocationInWindow(self);
        // The window location is the scaled view's corner, so the frame spans its scaled size.
        float left = view[0] - self[0];
        float top = view[1] - self[1];
        RectF frame = new RectF(left - upRectPadding.left, top - upRectPadding.top,
                left + newView.getWidth() * scale + upRectPadding.right,
                top + newView.getHeight() * scale + upRectPadding.bottom);
        if (effectBridge != null) {
            effectBridge.moveFrame(this, frame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (effectBridge != null) {
            effectBridge.drawFrame(canvas);
        }
    }
}
