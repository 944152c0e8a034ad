// Stand-in for OtpView (in.aabhasjindal.otptextview), which is not served here.
// Callbacks of an OtpTextView: any typing, and a code typed to its full length.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
