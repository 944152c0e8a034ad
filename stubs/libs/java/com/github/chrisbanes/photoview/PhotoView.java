// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which is not served here.
// An ImageView that zooms its image with a pinch (1x to 4x, around the pinch point), pans the
// zoomed image with one finger and goes back to 1x on a double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                zoom.reset();
                apply();
                return true;
            }
        });
    }

    /** Fits the drawable in the view, centred, like FIT_CENTER. */
    private void fit() {
        Drawable d = getDrawable();
        base.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || vw <= 0 || vh <= 0) return;
        float s = Math.min((float) vw / d.getIntrinsicWidth(), (float) vh / d.getIntrinsicHeight());
        base.postScale(s, s);
        base.postTranslate((vw - d.getIntrinsicWidth() * s) / 2f, (vh - d.getIntrinsicHeight() * s) / 2f);
    }

    private void apply() {
        shown.set(base);
        shown.postConcat(zoom);
        setImageMatrix(shown);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        if (zoom != null) {
            zoom.reset();
            fit();
            apply();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
