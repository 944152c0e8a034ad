// Stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which is not served here.
// An attribution service is not rebuilt: setPushToken only stores the push token in the app's
// private preferences ("adtrace", key "push_token"); nothing is sent anywhere.
package io.adtrace.sdk;

import android.content.Context;

public final class AdTrace {

    private AdTrace() {
    }

    public static void setPushToken(String token, Context context) {
        context.getSharedPreferences("adtrace", Context.MODE_PRIVATE)
                .edit()
                .putString("push_token", token)
                .apply();
    }
}
