// A stand-in for the onion-diagram module (com.puskal.oniondiagram), which is not served.
package com.puskal.oniondiagram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the place of the module's OnionDiagramView: one ring per value (a percentage), outermost
 * first, each in its colour and filled as far as its value; with raw data shown, the values are
 * written in the middle.
 */
public class OnionDiagramView extends View {
    private List<Float> values = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private boolean showRawData;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OnionDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueList(List<Float> values) {
        this.values = new ArrayList<>(values);
        invalidate();
    }

    public void setColorList(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
        invalidate();
    }

    public void setShowRawData(boolean showRawData) {
        this.showRawData = showRawData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (values.isEmpty() || size <= 0) return;
        float ring = size / 2f / (values.size() + 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring * 0.8f);
        for (int i = 0; i < values.size(); i++) {
            float inset = ring * (i + 0.5f);
            paint.setColor(i < colors.size() ? colors.get(i) : 0xFF888888);
            canvas.drawArc(inset, inset, size - inset, size - inset, -90f, 3.6f * values.get(i), false, paint);
        }
        if (showRawData) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF000000);
            paint.setTextSize(ring * 0.6f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(values.toString(), size / 2f, size / 2f, paint);
        }
    }
}
