// Stand-in for the superellipse library (com.microdevrj.superellipse), which is not served here.
// Builds superellipse outlines |x/a|^n + |y/b|^n = 1 (n = 4) for a width and height and keeps
// them in a cache shared by the views; release() empties that cache.
package com.microdevrj.superellipse.performance;

import android.graphics.Path;

import java.util.HashMap;
import java.util.Map;

public final class SuperellipseLogic {

    private static final double EXPONENT = 4.0;
    private static final int POINTS = 96;
    private static final Map<Long, Path> CACHE = new HashMap<>();

    private SuperellipseLogic() {
    }

    /** The outline for a view of this size; callers must not change it. */
    public static synchronized Path path(int width, int height) {
        long key = ((long) width << 32) | (height & 0xffffffffL);
        Path cached = CACHE.get(key);
        if (cached != null) return cached;
        Path path = new Path();
        float a = width / 2f;
        float b = height / 2f;
        for (int i = 0; i < POINTS; i++) {
            double t = 2 * Math.PI * i / POINTS;
            double c = Math.cos(t);
            double s = Math.sin(t);
            float x = (float) (a + a * Math.signum(c) * Math.pow(Math.abs(c), 2.0 / EXPONENT));
            float y = (float) (b + b * Math.signum(s) * Math.pow(Math.abs(s), 2.0 / EXPONENT));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        CACHE.put(key, path);
        return path;
    }

    public static synchronized void release() {
        CACHE.clear();
    }
}
