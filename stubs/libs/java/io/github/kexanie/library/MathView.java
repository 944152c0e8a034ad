// Stand-in for MathView (io.github.kexanie.library), which is not served here.
// The library renders HTML with TeX formulas in a WebView; this TextView shows the same string
// with its HTML applied (HtmlCompat.fromHtml) and the TeX source of formulas left as plain text.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

public class MathView extends AppCompatTextView {

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String text) {
        super.setText(text == null ? "" : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }
}
