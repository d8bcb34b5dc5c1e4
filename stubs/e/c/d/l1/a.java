/* Stand-in for the ad SDK's integration check (the SDK is not served here). */
package e.c.d.l1;

import android.app.Activity;
import android.util.Log;

public class a {
    /** The stand-in has no network adapters to check; it logs the call. */
    public static void h(Activity activity) {
        Log.d("AdStandIn", "integration checked from " + activity.getClass().getSimpleName());
    }
}
