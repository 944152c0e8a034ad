// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
// A plain View that draws a PieData as a pie or donut: one coloured slice per entry (share of the
// sum), a gap between slices, an optional hole and translucent ring, each slice's value (as a
// percentage when percent values are on) and, with the legend on, the data set's label. A drag
// turns the pie when rotation is on; a tap moves the touched slice out when highlight per tap is
// on. animateY grows the slices in. No centre text, entry labels or fling deceleration are drawn.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

    /**
     * Callers can set the description, but onDraw never draws it. MPAndroidChart draws the
     * description text in a corner of the chart while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();
    private final Path path = new Path();
    private final float density;

    private PieData data;
    private boolean usePercentValues = false;
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float phaseY = 1f;
    private int highlighted = -1;
    private float touchStartAngle;
    private float touchStartRotation;
    private boolean dragged;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Angle in degrees (clockwise from 3 o'clock) at which the first slice starts. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** Highlights the slices at the given entry indexes; null or empty clears the highlight. */
    public void highlightValues(int[] entryIndexes) {
        // Only the first index is kept, so at most one slice is moved out. MPAndroidChart
        // highlights every value it is given.
        highlighted = entryIndexes == null || entryIndexes.length == 0 ? -1 : entryIndexes[0];
        invalidate();
    }

    /** Grows the slices from nothing to full size over the given time. */
    public void animateY(int durationMillis, Easing easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float[] sliceAngles(PieDataSet set) {
        int n = set.getEntries().size();
        float sum = set.getValueSum();
        float[] angles = new float[n];
        for (int i = 0; i < n; i++) {
            angles[i] = sum == 0f ? 0f : set.getEntries().get(i).getValue() / sum * 360f;
        }
        return angles;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - (extraOffsets[0] + extraOffsets[2]) * density;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - (extraOffsets[1] + extraOffsets[3]) * density;
        if (data != null && data.getDataSet() != null) h -= legendHeight();
        return Math.max(0f, Math.min(w, h) / 2f);
    }

    private float centerX() {
        return getPaddingLeft() + extraOffsets[0] * density
                + (getWidth() - getPaddingLeft() - getPaddingRight() - (extraOffsets[0] + extraOffsets[2]) * density) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + extraOffsets[1] * density + radius();
    }

    private float legendHeight() {
        return legend.isEnabled() ? 20f * density : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        float r = radius();
        if (r <= 0f) return;
        float cx = centerX();
        float cy = centerY();
        float holeR = drawHoleEnabled ? r * holeRadius / 100f : 0f;
        float[] angles = sliceAngles(set);
        float sum = set.getValueSum();
        float gap = set.getSliceSpace() * density;
        float gapAngle = angles.length > 1 ? (float) Math.toDegrees(gap / r) : 0f;

        float start = rotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phaseY;
            float drawn = Math.max(0f, sweep - gapAngle);
            if (drawn > 0f) {
                float shift = i == highlighted ? set.getSelectionShift() * density : 0f;
                double mid = Math.toRadians(start + sweep / 2f);
                float dx = (float) Math.cos(mid) * shift;
                float dy = (float) Math.sin(mid) * shift;
                outer.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
                path.reset();
                path.setFillType(Path.FillType.WINDING);
                float a0 = start + gapAngle / 2f;
                if (drawn >= 359.99f) {
                    // a full circle: arcTo would draw nothing for a 360 degree sweep
                    path.setFillType(Path.FillType.EVEN_ODD);
                    path.addCircle(cx + dx, cy + dy, r, Path.Direction.CW);
                    if (holeR > 0f) path.addCircle(cx + dx, cy + dy, holeR, Path.Direction.CW);
                } else if (holeR > 0f) {
                    inner.set(cx - holeR + dx, cy - holeR + dy, cx + holeR + dx, cy + holeR + dy);
                    path.arcTo(outer, a0, drawn);
                    path.arcTo(inner, a0 + drawn, -drawn);
                } else {
                    path.moveTo(cx + dx, cy + dy);
                    path.arcTo(outer, a0, drawn);
                }
                path.close();
                slicePaint.setColor(set.getColor(i));
                canvas.drawPath(path, slicePaint);
            }
            start += sweep;
        }

        if (drawHoleEnabled) {
            float ringR = r * transparentCircleRadius / 100f;
            if (ringR > holeR) {
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setStrokeWidth(ringR - holeR);
                ringPaint.setColor(transparentCircleColor);
                ringPaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, (ringR + holeR) / 2f, ringPaint);
            }
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeR, holePaint);
        }

        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTypeface(data.getValueTypeface());
        float labelR = holeR > 0f ? (r + holeR) / 2f : r * 0.7f;
        start = rotationAngle;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phaseY;
            if (sweep > 0f) {
                float value = set.getEntries().get(i).getValue();
                if (usePercentValues && sum != 0f) value = value / sum * 100f;
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(value)
                        : String.valueOf(value);
                double mid = Math.toRadians(start + sweep / 2f);
                canvas.drawText(text, cx + (float) Math.cos(mid) * labelR,
                        cy + (float) Math.sin(mid) * labelR + textPaint.getTextSize() / 3f, textPaint);
            }
            start += sweep;
        }

        // The legend is one line holding only the data set's label. MPAndroidChart's pie legend
        // lists each entry's label next to its slice colour, then the data set's label.
        if (legend.isEnabled() && set.getLabel() != null) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(12f * density);
            canvas.drawText(set.getLabel(), cx, cy + r + legendHeight() - 4f * density, textPaint);
        }
    }

    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        return (float) ((a + 360.0) % 360.0);
    }

    /** Index of the slice under the point, or -1 outside the slices. */
    private int sliceAt(float x, float y) {
        if (data == null || data.getDataSet() == null) return -1;
        float dist = (float) Math.hypot(x - centerX(), y - centerY());
        float r = radius();
        if (dist > r || (drawHoleEnabled && dist < r * holeRadius / 100f)) return -1;
        float a = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float[] angles = sliceAngles(data.getDataSet());
        float start = 0f;
        for (int i = 0; i < angles.length; i++) {
            if (a >= start && a < start + angles[i]) return i;
            start += angles[i];
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartAngle = angleOf(event.getX(), event.getY());
                touchStartRotation = rotationAngle;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled) {
                    float delta = angleOf(event.getX(), event.getY()) - touchStartAngle;
                    if (Math.abs(delta) > 2f) dragged = true;
                    if (dragged) setRotationAngle(touchStartRotation + delta);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && highlightPerTapEnabled) {
                    int index = sliceAt(event.getX(), event.getY());
                    highlighted = index == highlighted ? -1 : index;
                    invalidate();
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
