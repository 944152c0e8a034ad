// Stand-in for ShapedImageView (io.woong.shapedimageview), which is not served here.
// FormulableImageView shows its image clipped to a superellipse |x|^4 + |y|^4 = 1 that fills the
// view, in place of the library's shape formulas.
package io.woong.shapedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * onSizeChanged rebuilds the 96-point outline for each new size and onDraw clips the image to it;
 * until the first size change the path is empty, so onDraw draws unclipped.
 */
public class FormulableImageView extends AppCompatImageView {

    private static final double EXPONENT = 4.0;
    private static final int POINTS = 96;
    private final Path shape = new Path();

    public FormulableImageView(Context context) {
        this(context, null);
    }

    public FormulableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormulableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.reset();
        float a = w / 2f;
        float b = h / 2f;
        for (int i = 0; i < POINTS; i++) {
            double t = 2 * Math.PI * i / POINTS;
            double c = Math.cos(t);
            double s = Math.sin(t);
            float x = (float) (a + a * Math.signum(c) * Math.pow(Math.abs(c), 2.0 / EXPONENT));
            float y = (float) (b + b * Math.signum(s) * Math.pow(Math.abs(s), 2.0 / EXPONENT));
            if (i == 0) shape.moveTo(x, y);
            else shape.lineTo(x, y);
        }
        shape.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(shape);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
