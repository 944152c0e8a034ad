// Stand-in for OtpView (in.aabhasjindal.otptextview), which is not served here.
// A one-line numeric EditText for a one-time code. Each change calls the listener's
// onInteractionListener and clears a shown error; when android:maxLength is set and the code
// reaches it, onOTPComplete gets the code. showError draws the field red until the next change.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpTextView extends AppCompatEditText {

    private OTPListener otpListener;
    private ColorStateList normalColors;
    private boolean showingError;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setGravity(Gravity.CENTER);
        // room for a code when the layout gives no width of its own
        if (getMinEms() == -1 && getMinWidth() <= 0) setMinEms(5);
        normalColors = getTextColors();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                resetState();
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                int length = maxLength();
                if (length > 0 && s.length() == length) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
    }

    private int maxLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 0;
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener listener) {
        otpListener = listener;
    }

    /** The code typed so far. */
    public String getOtp() {
        Editable text = getText();
        return text == null ? null : text.toString();
    }

    public void setOTP(CharSequence otp) {
        setText(otp);
        setSelection(length());
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public void requestFocusOTP() {
        requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showError() {
        showingError = true;
        setTextColor(Color.RED);
        setBackgroundTintList(ColorStateList.valueOf(Color.RED));
    }

    public void resetState() {
        if (!showingError) return;
        showingError = false;
        setTextColor(normalColors);
        setBackgroundTintList(null);
    }
}
