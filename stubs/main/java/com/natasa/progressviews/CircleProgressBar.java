// Stand-in for the progressviews library (com.natasa.progressviews, not served by any registry here):
// a ring track with a progress arc; progress is given in thousandths. Only the members the app calls.
package com.natasa.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private int start_degrees;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(Color.GRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setColor(Color.RED);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        arc.setColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        track.setColor(color);
        invalidate();
    }

    public void setStartPositionInDegrees(int degrees) {
        start_degrees = degrees;
        invalidate();
    }

    public void setRoundEdgeProgress(boolean round) {
        arc.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 16f;
        track.setStrokeWidth(stroke);
        arc.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawOval(bounds, track);
        canvas.drawArc(bounds, start_degrees, progress * 360f / 1000f, false, arc);
    }
}
