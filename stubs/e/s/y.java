/* Stand-in for the ad SDK, which no registry serves: there is no ad server, so no ad is ever loaded. */
package e.s;

import android.content.Context;
import android.util.Log;

import f.c.b.a.a.x.b;
import f.c.b.a.a.x.c;

public final class y {
    /** Initializes the ad service and reports the status to the listener. */
    public static void M(Context context, c listener) {
        g3("Mobile ads initialized.");
        if (listener != null) {
            listener.a(new b());
        }
    }

    public static void c3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void g3(String message) {
        Log.i("Ads", message);
    }
}
