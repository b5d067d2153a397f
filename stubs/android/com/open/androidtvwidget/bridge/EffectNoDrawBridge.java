package com.open.androidtvwidget.bridge;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for EffectNoDrawBridge of AndroidTVWidget (com.open.androidtvwidget), which no
 * registry here serves: it draws MainUpView's focus frame, sliding it to each new place over the
 * translation time.
 */
public class EffectNoDrawBridge {
    private int tranDurAnimTime = 300;
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EffectNoDrawBridge() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFFE65100);
    }

    public void setTranDurAnimTime(int time) {
        tranDurAnimTime = time;
    }

    /** Slides the frame to target; the first frame appears there at once. */
    public void moveFrame(final View host, final RectF target) {
        if (frame.isEmpty()) {
            frame.set(target);
            host.invalidate();
            return;
        }
        final RectF from = new RectF(frame);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(tranDurAnimTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                frame.set(from.left + (target.left - from.left) * f, from.top + (target.top - from.top) * f,
                        from.right + (target.right - from.right) * f, from.bottom + (target.bottom - from.bottom) * f);
                host.invalidate();
            }
        });
        animator.start();
    }

    public void drawFrame(Canvas canvas) {
        if (!frame.isEmpty()) {
            canvas.drawRect(frame, paint);
        }
    }
}
