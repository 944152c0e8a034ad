// Stand-in for the superellipse library (com.microdevrj.superellipse), which is not served here.
// SuperellipseImageView is an ImageView whose content is clipped to a superellipse ("squircle")
// filling the view; the outline comes from SuperellipseLogic's cache.
package com.microdevrj.superellipse.custom_superellipse_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.microdevrj.superellipse.performance.SuperellipseLogic;

public class SuperellipseImageView extends AppCompatImageView {

    public SuperellipseImageView(Context context) {
        this(context, null);
    }

    public SuperellipseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperellipseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(SuperellipseLogic.path(getWidth(), getHeight()));
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
