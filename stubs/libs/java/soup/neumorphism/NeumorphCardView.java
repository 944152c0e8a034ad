// Stand-in for the neumorphism library (soup.neumorphism), which is not served here.
// NeumorphCardView is a FrameLayout card: without a background of its own it gets a plain rounded
// light card with a small elevation shadow in place of the library's soft neumorphic shadows.
package soup.neumorphism;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {

    public NeumorphCardView(Context context) {
        this(context, null);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeumorphCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFF0F0F3);
            card.setCornerRadius(12 * density);
            setBackground(card);
            setElevation(4 * density);
        }
    }
}
